/*
 * Binds the approval dialog's title layout and exposes its two text views as final fields. inflate
 * creates the layout and passes it to bind, which finds both texts by id. It then either returns
 * the binding through the private constructor or throws, naming the first id that is missing.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The custom title of the approval action dialog: the user's status and a description of the
 * actions.
 */
public final class DialogApprovalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView descriptionText;

  private DialogApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the view itself is returned; a given parent only supplies layout
    // params, and attaching with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.dialog_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovalBinding bind(@NonNull View rootView) {
    // If statusText is missing, id stays R.id.statusText and descriptionText is never looked up.
    int id;
    missingId: {
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogApprovalBinding((LinearLayout) rootView, statusText, descriptionText);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
