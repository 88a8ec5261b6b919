/*
 * Gives typed access to R.layout.fragment_mail_list. Its RelativeLayout root holds a top
 * navigation bar, a refreshable list, empty, search-empty and loading views, a search area with an
 * auto-complete list, and a write button. inflate always ends in bind, which looks up ten views in
 * an order that follows neither the field order nor the constructor order, then passes them by
 * position. Unlike the other fragment bindings here, the included bar is a
 * ViewTopNavigationBarBinding, not the sub-navigation one.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 메일 목록 화면: 상단 내비게이션 바, 새로고침 목록, 빈 목록·로딩 표시, 검색 자동완성, 쓰기 버튼.
 */
public final class FragmentMailListBinding implements ViewBinding {

  /**
   * Typed as RelativeLayout, so getRoot returns it without a cast and bind requires the inflated
   * root to be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout mailListRefreshLayout;

  @NonNull
  public final RecyclerView searchAutoCompleteRecyclerView;

  @NonNull
  public final LinearLayout highlightEmptyView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchInfoText;

  @NonNull
  public final ImageButton floatingButton;

  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  /**
   * Several parameters share a type: two LinearLayouts, two RelativeLayouts and two RecyclerViews.
   * Swapping arguments in bind therefore compiles but attaches the wrong views to fields, so check
   * each position against this list.
   */
  public FragmentMailListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull RelativeLayout loadingView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout mailListRefreshLayout,
      @NonNull RecyclerView searchAutoCompleteRecyclerView,
      @NonNull LinearLayout highlightEmptyView, @NonNull RelativeLayout searchLayout,
      @NonNull TextView searchInfoText, @NonNull ImageButton floatingButton,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.list = list;
    this.mailListRefreshLayout = mailListRefreshLayout;
    this.searchAutoCompleteRecyclerView = searchAutoCompleteRecyclerView;
    this.highlightEmptyView = highlightEmptyView;
    this.searchLayout = searchLayout;
    this.searchInfoText = searchInfoText;
    this.floatingButton = floatingButton;
    this.topNavigationBarBinding = topNavigationBarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailListBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // The bar comes from view_top_navigation_bar and is wrapped with
      // ViewTopNavigationBarBinding.bind before any other view is checked.
      id = R.id.view_top_navigation_bar;
      View topNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBindingView == null) {
        break missingId;
      }
      ViewTopNavigationBarBinding topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBindingView);

      id = R.id.mail_list_search_result_text;
      TextView searchInfoText = ViewBindings.findChildViewById(rootView, id);
      if (searchInfoText == null) {
        break missingId;
      }

      id = R.id.mail_list_refresh_layout;
      // The refresh layout and the list are each looked up by id from the root, so list is found
      // even if it sits inside the refresh layout.
      SwipeRefreshLayout mailListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mail_list_empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mail_list_search_empty_view;
      // Stored as highlightEmptyView although its id is mail_list_search_empty_view; code that
      // wants the search-empty view must use this field.
      LinearLayout highlightEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (highlightEmptyView == null) {
        break missingId;
      }

      id = R.id.mail_list_loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mail_list_search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.mail_list_search_auto_complete_recycler_view;
      RecyclerView searchAutoCompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchAutoCompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.mail_list_write_button;
      // The write button's id is mail_list_write_button, but the field is floatingButton.
      ImageButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // Argument order here is emptyView, loadingView, list, refresh layout, auto-complete list,
      // highlightEmptyView, searchLayout, searchInfoText, floatingButton and bar, which matches
      // the constructor, not the lookups above.
      return new FragmentMailListBinding((RelativeLayout) rootView, emptyView, loadingView,
          list, mailListRefreshLayout, searchAutoCompleteRecyclerView,
          highlightEmptyView, searchLayout, searchInfoText, floatingButton, topNavigationBarBinding);
    }
    // id holds the first missing view. For example, if the loading view is absent after the six
    // lookups before it pass, the message ends in "id/mail_list_loading_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
