/*
 * Binds the item_write_approval_empty_user slot to its count text, add layout and hint text.
 * inflate creates the slot from the layout and passes it to bind. bind finds the three views by id
 * and either returns a binding or throws a NullPointerException that names the first missing id.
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
 * An empty slot of an approval group: its number, an add area and a hint.
 */
public final class ItemWriteApprovalEmptyUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Private; reached only from bind once all three views are found.
   */
  private ItemWriteApprovalEmptyUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText,
      @NonNull LinearLayout addLayout,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.countText = countText;
    this.addLayout = addLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteApprovalEmptyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteApprovalEmptyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the slot itself for bind.
    View root = inflater.inflate(R.layout.item_write_approval_empty_user, parent, false);
    // parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteApprovalEmptyUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      // If the layout keeps countText and addLayout but drops hintText, the block breaks here with
      // id set to R.id.hintText.
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The slot root must be a LinearLayout for the cast to succeed.
      return new ItemWriteApprovalEmptyUserBinding((LinearLayout) rootView, countText, addLayout, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
