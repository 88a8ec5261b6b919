/*
 * Binds one row of the item_document layout: a LinearLayout root holding two check boxes, six text
 * views and an attachIcon image. The inflate overloads produce the view tree and call bind. bind
 * looks up the nine children in a fixed order with ViewBindings.findChildViewById and constructs
 * the binding only when all nine are found. A missing child ends the lookups and raises a
 * NullPointerException whose message carries that child's resource name. The private constructor
 * means every instance comes through bind, so all fields are non-null and refer to views found
 * under rootView.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A document row of the approval list: selection and favorite check boxes, code, title, comment
 * count, writer, date and status.
 */
public final class ItemDocumentBinding implements ViewBinding {
  /**
   * The row's root view, returned by getRoot; the other fields were all found by searching beneath
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final TextView registerNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Looked up last, so a layout missing it still runs all eight earlier lookups before failing.
   */
  @NonNull
  public final CheckBox favoriteCheckBox;

  private ItemDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox selectCheckBox,
      @NonNull TextView codeText,
      @NonNull TextView titleText,
      @NonNull TextView commentCountText,
      @NonNull ImageView attachIcon,
      @NonNull TextView registerNameText,
      @NonNull TextView dateText,
      @NonNull TextView statusText,
      @NonNull CheckBox favoriteCheckBox) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.codeText = codeText;
    this.titleText = titleText;
    this.commentCountText = commentCountText;
    this.attachIcon = attachIcon;
    this.registerNameText = registerNameText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.favoriteCheckBox = favoriteCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached, without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row's LinearLayout as the inflate result; the attach step below runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the break leaves id naming the missing view. Example:
    // with attachIcon absent, the first four children resolve, the fifth lookup returns null, and
    // the error names attachIcon.
    missingId: {
      id = R.id.selectCheckBox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.commentCountText;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.attachIcon;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.registerNameText;
      TextView registerNameText = ViewBindings.findChildViewById(rootView, id);
      if (registerNameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.favoriteCheckBox;
      CheckBox favoriteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckBox == null) {
        break missingId;
      }

      // Only reached with all nine children found; the cast needs a LinearLayout root, else
      // ClassCastException.
      return new ItemDocumentBinding((LinearLayout) rootView, selectCheckBox, codeText, titleText, commentCountText, attachIcon, registerNameText, dateText, statusText, favoriteCheckBox);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
