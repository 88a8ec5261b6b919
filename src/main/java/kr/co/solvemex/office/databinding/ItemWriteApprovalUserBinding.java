/*
 * Binds the item_write_approval_user slot to typed fields for its nested layouts, its number,
 * name, rest and position texts, a drag handle and a delete button. inflate creates the slot from
 * the layout and passes it to bind, and bind can also be used alone on a slot that already exists.
 * bind checks ten ids in declaration order and builds the object only when each is found;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A user slot of an approval group: order number, name, rest and position tags, a drag handle and
 * a delete button.
 */
public final class ItemWriteApprovalUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child layout looked up by the id background; it is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView numberText;

  /**
   * Found after numberText and before nameText; bind resolves it separately from any views it may
   * contain.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  /**
   * restText and positionText are looked up from the row root, not through this layout.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView restText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * Private; only bind constructs it, after ten successful lookups.
   */
  private ItemWriteApprovalUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background,
      @NonNull LinearLayout rowLayout,
      @NonNull TextView numberText,
      @NonNull LinearLayout infoLayout,
      @NonNull TextView nameText,
      @NonNull LinearLayout tagLayout,
      @NonNull TextView restText,
      @NonNull TextView positionText,
      @NonNull ImageView dragHandle,
      @NonNull ImageButton deleteButton) {
    this.rootView = rootView;
    this.background = background;
    this.rowLayout = rowLayout;
    this.numberText = numberText;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.tagLayout = tagLayout;
    this.restText = restText;
    this.positionText = positionText;
    this.dragHandle = dragHandle;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteApprovalUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteApprovalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the slot itself, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_write_approval_user, parent, false);
    // Needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteApprovalUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; a slot layout with no child of this id fails here and reports
      // R.id.background.
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.restText;
      TextView restText = ViewBindings.findChildViewById(rootView, id);
      if (restText == null) {
        break missingId;
      }

      // Trace: if only positionText is missing, seven lookups succeed and the eighth exits the
      // block here with id equal to R.id.positionText.
      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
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

      // rootView must be a LinearLayout; otherwise this cast throws a ClassCastException.
      return new ItemWriteApprovalUserBinding((LinearLayout) rootView, background, rowLayout, numberText, infoLayout, nameText, tagLayout, restText, positionText, dragHandle, deleteButton);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
