/*
 * Ties the fragment_alarm_list layout to typed fields: a nested top navigation bar binding, a
 * SwipeRefreshLayout, the alarm RecyclerView and an empty placeholder view. inflate builds the
 * layout and passes its root to bind. bind finds each child by id and returns the binding only if
 * every one exists. The exception it throws otherwise names the first missing id.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 알림 목록 화면: 상단 내비게이션 바, 새로고침 목록, 빈 목록 표시.
 */
public final class FragmentAlarmListBinding implements ViewBinding {

  /**
   * The inflated root, which bind requires to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the view with id view_top_navigation_bar. Its own children are
   * resolved by ViewTopNavigationBarBinding.bind.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found on its own by id. bind does not check that it sits inside swipeRefreshLayout.
   */
  @NonNull
  public final RecyclerView alarmRecyclerView;

  /**
   * Kept next to the list as a separate view. The binding does not switch between the list and
   * this view.
   */
  @NonNull
  public final LinearLayout emptyView;

  /**
   * Public and unchecked. Values are stored as passed, without the lookups bind performs.
   */
  public FragmentAlarmListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView alarmRecyclerView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.alarmRecyclerView = alarmRecyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result the layout root. Attaching, when asked for, follows with
    // addView.
    View root = inflater.inflate(R.layout.fragment_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmListBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // The lookup order is top bar, refresh layout, recycler view, empty view. The first one not
    // found ends the block.
    missingId: {
      id = R.id.view_top_navigation_bar;
      // The include is found first as a plain View. Only then is it wrapped by its own binding, so
      // a null here is reported under view_top_navigation_bar.
      View topNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBindingView == null) {
        break missingId;
      }
      ViewTopNavigationBarBinding topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBindingView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.alarm_recycler_view;
      RecyclerView alarmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // All four lookups succeeded.
      return new FragmentAlarmListBinding((LinearLayout) rootView, topNavigationBarBinding,
          swipeRefreshLayout, alarmRecyclerView, emptyView);
    }
    // A missing list, for example, produces "Missing required view with ID:
    // <package>:id/alarm_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
