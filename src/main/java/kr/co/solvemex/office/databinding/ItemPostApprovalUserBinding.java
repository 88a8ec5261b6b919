/*
 * Binds one user row of the post approval list. The inflate overloads build the view from the
 * approval user layout, and bind resolves the check box, name text and position text by id in that
 * order. Any missing child stops binding with a NullPointerException naming its id. The bound
 * views stay in final fields, and the LinearLayout root is returned by getRoot.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A user row of the post approval list: a check box, the name and the position.
 */
public final class ItemPostApprovalUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  private ItemPostApprovalUserBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull TextView nameText,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostApprovalUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back unattached, and its root layout_ attributes apply only after a caller
    // adds it with layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostApprovalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields params sized for that parent while
    // returning the row itself to bind.
    View root = inflater.inflate(R.layout.item_post_approval_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostApprovalUserBinding bind(@NonNull View rootView) {
    int id;
    // The check box is looked up first, so a row missing both checkBox and positionText reports
    // checkBox.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ItemPostApprovalUserBinding((LinearLayout) rootView, checkBox, nameText, positionText);
    }
    // The exception message carries the missing id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
