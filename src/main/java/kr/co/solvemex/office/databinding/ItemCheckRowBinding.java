/*
 * Binds the item_check_row layout: a RelativeLayout row holding a checkbox and two TextViews.
 * inflate creates the row under the given parent and hands it to bind, which looks up the
 * check_box, primary_text and secondary_text children in that order. The constructor runs only
 * after all three lookups succeed, so the public fields are never null.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemCheckRowBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ItemCheckRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params, and the
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_check_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child, so when the checkbox and both
    // texts are absent the exception names check_box, the first one checked.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ItemCheckRowBinding((RelativeLayout) rootView, checkBox, primaryText,
          secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
