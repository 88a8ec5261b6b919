/*
 * Wraps one inflated category row so that callers reach its name text, count text, arrow icon and
 * divider through final fields rather than repeated lookups. The inflate overloads build the view
 * from the category row layout and pass it to bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws. Callers that already hold an inflated row can
 * call bind directly, and getRoot returns the same LinearLayout that bind received.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A form category row of the form selection list: name, form count, arrow and divider.
 */
public final class ItemDocumentCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  private ItemDocumentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText,
      @NonNull TextView countText,
      @NonNull ImageView arrowIcon,
      @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.countText = countText;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so whoever adds the
    // row to a container later must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to addView below because inflating with attach set to true returns the parent rather
    // than the row, and bind needs the row.
    View root = inflater.inflate(R.layout.item_document_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentCategoryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemDocumentCategoryBinding((LinearLayout) rootView, nameText, countText, arrowIcon, divider);
    }
    // The numeric id becomes its full resource name for the message, so a row with no divider
    // reports the divider id by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
