/*
 * Holds the views of the screen that picks the side of the menu button: an included sub navigation
 * bar, then a left row and a right row, each with its own check box. Both inflate overloads build
 * fragment_navigation_menu_btn_position and pass its root to bind. bind looks the children up by
 * id in a fixed order, stops at the first one it cannot find, and throws a NullPointerException
 * that names that id.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 하단 메뉴 버튼 위치 설정: 왼쪽, 오른쪽.
 */
public final class FragmentNavigationMenuBtnPositionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included bar, built by its own bind from the view under
   * view_top_sub_navigation_bar. A child missing inside the bar fails in that call, before any row
   * here is searched.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final LinearLayout layoutLeft;

  /**
   * The left and right check boxes are separate views with no group, so nothing in this binding
   * keeps them exclusive.
   */
  @NonNull
  public final CheckBox cbLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final CheckBox cbRight;

  public FragmentNavigationMenuBtnPositionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull LinearLayout layoutLeft, @NonNull CheckBox cbLeft, @NonNull LinearLayout layoutRight,
      @NonNull CheckBox cbRight) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.layoutLeft = layoutLeft;
    this.cbLeft = cbLeft;
    this.layoutRight = layoutRight;
    this.cbRight = cbRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMenuBtnPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMenuBtnPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets a given parent supply the root's layout parameters
    // without attaching it. Attaching is done by hand next, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_navigation_menu_btn_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMenuBtnPositionBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.view_top_sub_navigation_bar;
      View viewTopSubNavigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBarView == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBarView);

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.cb_left;
      CheckBox cbLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.cb_right;
      CheckBox cbRight = ViewBindings.findChildViewById(rootView, id);
      if (cbRight == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new FragmentNavigationMenuBtnPositionBinding((LinearLayout) rootView,
          viewTopSubNavigationBar, layoutLeft, cbLeft, layoutRight, cbRight);
    }
    // Reached only through a break. getResourceName gives the form package:id/entry; for example,
    // with only cb_left absent the message ends in id/cb_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
