/*
 * Binds the item_contact_tag layout, a LinearLayout with extra_text and name_text TextViews. bind
 * requires both children to exist and passes both to the constructor, which keeps the root and the
 * name text as fields. inflate builds the tree and then relies on bind for the lookups.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemContactTagBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  public ItemContactTagBinding(@NonNull LinearLayout rootView, @NonNull TextView extraText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTagBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // No parent is given to the inflater, so parent is read only when attachToParent is true, and
    // must then not be null.
    View root = inflater.inflate(R.layout.item_contact_tag, null, false);
    // Asking to attach to the parent adds the row to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run extra_text first, so a row lacking both texts reports extra_text.
    missingId: {
      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemContactTagBinding((LinearLayout) rootView, extraText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
