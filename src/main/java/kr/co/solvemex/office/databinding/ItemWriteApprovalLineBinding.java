/*
 * Binds an item_write_approval_line row to typed fields for two parts. The first is an approver
 * card with its layout and four texts; the second is a group box with order and type texts, a
 * RecyclerView of users, a drag handle and a delete button. inflate builds the row and passes it
 * to bind, which resolves eleven ids in the order the fields are declared. The binding exists only
 * when every id resolves, and the first one that does not ends bind with a NullPointerException
 * naming it.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * An approval group of the write approval line: the current user's approver card and the group box
 * with order, type, drag handle, delete button and its users.
 */
public final class ItemWriteApprovalLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The approver card container; its four texts are fields of their own and are found from the row
   * root rather than through this layout.
   */
  @NonNull
  public final LinearLayout approverLayout;

  @NonNull
  public final TextView approverTypeText;

  @NonNull
  public final TextView approverNameText;

  @NonNull
  public final TextView approverPositionText;

  @NonNull
  public final TextView approverNodeText;

  /**
   * Container of the group box; like approverLayout, bind does not look its children up through
   * it.
   */
  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView typeText;

  /**
   * This binding only finds the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * Private; bind supplies every argument in this order, each after its null check.
   */
  private ItemWriteApprovalLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout approverLayout,
      @NonNull TextView approverTypeText,
      @NonNull TextView approverNameText,
      @NonNull TextView approverPositionText,
      @NonNull TextView approverNodeText,
      @NonNull LinearLayout groupLayout,
      @NonNull TextView orderText,
      @NonNull TextView typeText,
      @NonNull RecyclerView userList,
      @NonNull ImageView dragHandle,
      @NonNull ImageButton deleteButton) {
    this.rootView = rootView;
    this.approverLayout = approverLayout;
    this.approverTypeText = approverTypeText;
    this.approverNameText = approverNameText;
    this.approverPositionText = approverPositionText;
    this.approverNodeText = approverNodeText;
    this.groupLayout = groupLayout;
    this.orderText = orderText;
    this.typeText = typeText;
    this.userList = userList;
    this.dragHandle = dragHandle;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteApprovalLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteApprovalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attachToRoot false keeps the returned view the row, which
    // bind requires as its root.
    View root = inflater.inflate(R.layout.item_write_approval_line, parent, false);
    // Fails with a NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteApprovalLineBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the failed lookup, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.approverLayout;
      LinearLayout approverLayout = ViewBindings.findChildViewById(rootView, id);
      if (approverLayout == null) {
        break missingId;
      }

      id = R.id.approverTypeText;
      TextView approverTypeText = ViewBindings.findChildViewById(rootView, id);
      if (approverTypeText == null) {
        break missingId;
      }

      id = R.id.approverNameText;
      TextView approverNameText = ViewBindings.findChildViewById(rootView, id);
      if (approverNameText == null) {
        break missingId;
      }

      id = R.id.approverPositionText;
      TextView approverPositionText = ViewBindings.findChildViewById(rootView, id);
      if (approverPositionText == null) {
        break missingId;
      }

      id = R.id.approverNodeText;
      TextView approverNodeText = ViewBindings.findChildViewById(rootView, id);
      if (approverNodeText == null) {
        break missingId;
      }

      // Lookups move from the approver card to the group box here; a missing groupLayout is
      // reported only if all five approver lookups passed.
      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Example: with userList absent, the first eight lookups succeed and the message names
      // R.id.userList, not dragHandle or deleteButton, even if those are also absent.
      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new ItemWriteApprovalLineBinding((LinearLayout) rootView, approverLayout, approverTypeText, approverNameText, approverPositionText, approverNodeText, groupLayout, orderText, typeText, userList, dragHandle, deleteButton);
    }
    // getResourceName gives the full package:id/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
