/*
 * Wraps the item_bottom_navigation layout, whose root is a FrameLayout holding a title text, a
 * badge text and an edit icon. inflate produces the view tree, and bind finds the three children
 * by id. bind hands them to the public constructor only when all exist; otherwise it throws with
 * the missing id's name. getRoot returns the FrameLayout type, so callers need no cast.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 하단 메뉴 한 칸: 아이콘이 붙은 이름, 알림 수, 편집 표시.
 */
public final class ItemBottomNavigationBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView editIcon;

  public ItemBottomNavigationBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull TextView badge, @NonNull ImageView editIcon) {
    this.rootView = rootView;
    this.title = title;
    this.badge = badge;
    this.editIcon = editIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned FrameLayout is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with false so layout parameters come from it while attaching stays under
    // this method's control; a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomNavigationBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If title was found but badge is missing, id is R.id.badge at the break and the error names
      // badge.
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout root type; a different root throws
      // ClassCastException.
      return new ItemBottomNavigationBinding((FrameLayout) rootView, title, badge, editIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
