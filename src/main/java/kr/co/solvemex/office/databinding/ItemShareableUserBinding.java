/*
 * Binds the item_shareable_user layout, a LinearLayout with primary_text and secondary_text
 * TextViews. inflate builds the tree and delegates to bind, which resolves both children in that
 * order and builds the binding only when both exist. A missing child produces a
 * NullPointerException naming its full resource id.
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

public final class ItemShareableUserBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ItemShareableUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ItemShareableUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the root layout params without attaching it; the addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shareable_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShareableUserBinding bind(View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // With both texts absent, the message names primary_text.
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
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShareableUserBinding((LinearLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
