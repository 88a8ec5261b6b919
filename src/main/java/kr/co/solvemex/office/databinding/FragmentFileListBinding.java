/*
 * Maps the drive file list layout onto typed fields. inflate builds R.layout.fragment_file_list
 * and calls bind. bind finds twenty-six children by their snake_case ids in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. Two included layouts,
 * the top navigation bar and the selection bar, are found as plain views and wrapped in their own
 * binding classes before being stored. Unlike the other bindings here, the constructor is public,
 * so code can assemble an instance from views it already holds.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.FlowLayout;

/**
 * 드라이브 파일 목록: 경로, 검색 조건, 정렬·보기 방식, 선택 막대, 새로고침 목록, 빈 목록·로딩 표시, 추가 버튼.
 */
public final class FragmentFileListBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind casts its argument to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included top bar, built by ViewTopNavigationBarBinding.bind from the view with
   * id view_top_navigation_bar.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final LinearLayout fileListNoticeLayout;

  @NonNull
  public final TextView fileListNoticeText;

  @NonNull
  public final LinearLayout fileListPathLayout;

  @NonNull
  public final ImageButton fileListPathHomeButton;

  @NonNull
  public final HorizontalScrollView fileListPathScrollView;

  @NonNull
  public final LinearLayout fileListPathContainer;

  /**
   * fileListFilterToggleButton and fileListSortButton are typed as TextView, so any TextView
   * subclass at these ids fits, including a Button.
   */
  @NonNull
  public final TextView fileListFilterToggleButton;

  @NonNull
  public final TextView fileListSortButton;

  /**
   * A RadioGroup, so at most one radio button directly inside it is checked at a time.
   */
  @NonNull
  public final RadioGroup fileListViewTypeGroup;

  @NonNull
  public final LinearLayout fileListSearchFilterLayout;

  /**
   * Both search flow layouts use the app's own FlowLayout class, so the layout must declare that
   * class at these ids or bind fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout fileListSearchTimeFlowLayout;

  @NonNull
  public final FlowLayout fileListSearchTypeFlowLayout;

  @NonNull
  public final TextView fileListSearchSubDirText;

  /**
   * android.widget.Switch, not an AppCompat switch, so the view at this id must be that platform
   * class or a subclass of it.
   */
  @NonNull
  public final Switch fileListSearchSubDirSwitch;

  @NonNull
  public final Button fileListFilterResetButton;

  @NonNull
  public final Button fileListSearchButton;

  @NonNull
  public final LinearLayout fileListSelectLayout;

  /**
   * Binding for the included selection bar, made from the view found at file_list_select_bar; that
   * bar's children are reached through this object.
   */
  @NonNull
  public final ViewFileListSelectBarBinding fileListSelectBar;

  @NonNull
  public final SwipeRefreshLayout fileListSwipeRefreshLayout;

  @NonNull
  public final RecyclerView fileListRecyclerView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageButton fileListAddButton;

  public FragmentFileListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull LinearLayout fileListNoticeLayout, @NonNull TextView fileListNoticeText,
      @NonNull LinearLayout fileListPathLayout, @NonNull ImageButton fileListPathHomeButton,
      @NonNull HorizontalScrollView fileListPathScrollView,
      @NonNull LinearLayout fileListPathContainer, @NonNull TextView fileListFilterToggleButton,
      @NonNull TextView fileListSortButton, @NonNull RadioGroup fileListViewTypeGroup,
      @NonNull LinearLayout fileListSearchFilterLayout,
      @NonNull FlowLayout fileListSearchTimeFlowLayout,
      @NonNull FlowLayout fileListSearchTypeFlowLayout, @NonNull TextView fileListSearchSubDirText,
      @NonNull Switch fileListSearchSubDirSwitch, @NonNull Button fileListFilterResetButton,
      @NonNull Button fileListSearchButton, @NonNull LinearLayout fileListSelectLayout,
      @NonNull ViewFileListSelectBarBinding fileListSelectBar,
      @NonNull SwipeRefreshLayout fileListSwipeRefreshLayout,
      @NonNull RecyclerView fileListRecyclerView, @NonNull LinearLayout emptyView,
      @NonNull ImageView emptyImageView, @NonNull TextView emptyTextView,
      @NonNull FrameLayout loadingView, @NonNull ImageButton fileListAddButton) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.fileListNoticeLayout = fileListNoticeLayout;
    this.fileListNoticeText = fileListNoticeText;
    this.fileListPathLayout = fileListPathLayout;
    this.fileListPathHomeButton = fileListPathHomeButton;
    this.fileListPathScrollView = fileListPathScrollView;
    this.fileListPathContainer = fileListPathContainer;
    this.fileListFilterToggleButton = fileListFilterToggleButton;
    this.fileListSortButton = fileListSortButton;
    this.fileListViewTypeGroup = fileListViewTypeGroup;
    this.fileListSearchFilterLayout = fileListSearchFilterLayout;
    this.fileListSearchTimeFlowLayout = fileListSearchTimeFlowLayout;
    this.fileListSearchTypeFlowLayout = fileListSearchTypeFlowLayout;
    this.fileListSearchSubDirText = fileListSearchSubDirText;
    this.fileListSearchSubDirSwitch = fileListSearchSubDirSwitch;
    this.fileListFilterResetButton = fileListFilterResetButton;
    this.fileListSearchButton = fileListSearchButton;
    this.fileListSelectLayout = fileListSelectLayout;
    this.fileListSelectBar = fileListSelectBar;
    this.fileListSwipeRefreshLayout = fileListSwipeRefreshLayout;
    this.fileListRecyclerView = fileListRecyclerView;
    this.emptyView = emptyView;
    this.emptyImageView = emptyImageView;
    this.emptyTextView = emptyTextView;
    this.loadingView = loadingView;
    this.fileListAddButton = fileListAddButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root typed as LinearLayout, as ViewBinding's getRoot requires.
    return rootView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called; when it
   * is false, parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // The block label shares the name missingId with the String declared after it; labels and
    // local variables live in separate namespaces, so both compile.
    missingId: {
      id = R.id.view_top_navigation_bar;
      // findChildViewById looks only below rootView, so rootView's own id never satisfies a
      // lookup.
      View topNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBindingView == null) {
        break missingId;
      }
      // The local holds a binding, not a view; the raw view variable ends in View to keep the two
      // apart.
      ViewTopNavigationBarBinding topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBindingView);

      id = R.id.file_list_notice_layout;
      LinearLayout fileListNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileListNoticeLayout == null) {
        break missingId;
      }

      id = R.id.file_list_notice_text;
      TextView fileListNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (fileListNoticeText == null) {
        break missingId;
      }

      id = R.id.file_list_path_layout;
      LinearLayout fileListPathLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileListPathLayout == null) {
        break missingId;
      }

      id = R.id.file_list_path_home_button;
      ImageButton fileListPathHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (fileListPathHomeButton == null) {
        break missingId;
      }

      id = R.id.file_list_path_scroll_view;
      HorizontalScrollView fileListPathScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fileListPathScrollView == null) {
        break missingId;
      }

      id = R.id.file_list_path_container;
      LinearLayout fileListPathContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileListPathContainer == null) {
        break missingId;
      }

      id = R.id.file_list_filter_toggle_button;
      TextView fileListFilterToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (fileListFilterToggleButton == null) {
        break missingId;
      }

      id = R.id.file_list_sort_button;
      TextView fileListSortButton = ViewBindings.findChildViewById(rootView, id);
      if (fileListSortButton == null) {
        break missingId;
      }

      id = R.id.file_list_view_type_group;
      RadioGroup fileListViewTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileListViewTypeGroup == null) {
        break missingId;
      }

      id = R.id.file_list_search_filter_layout;
      LinearLayout fileListSearchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileListSearchFilterLayout == null) {
        break missingId;
      }

      id = R.id.file_list_search_time_flow_layout;
      // findChildViewById's generic result is cast to FlowLayout at this assignment, so a view of
      // another class here throws ClassCastException rather than taking the missing-id branch.
      FlowLayout fileListSearchTimeFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileListSearchTimeFlowLayout == null) {
        break missingId;
      }

      id = R.id.file_list_search_type_flow_layout;
      FlowLayout fileListSearchTypeFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileListSearchTypeFlowLayout == null) {
        break missingId;
      }

      id = R.id.file_list_search_sub_dir_text;
      TextView fileListSearchSubDirText = ViewBindings.findChildViewById(rootView, id);
      if (fileListSearchSubDirText == null) {
        break missingId;
      }

      id = R.id.file_list_search_sub_dir_switch;
      Switch fileListSearchSubDirSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fileListSearchSubDirSwitch == null) {
        break missingId;
      }

      id = R.id.file_list_filter_reset_button;
      Button fileListFilterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (fileListFilterResetButton == null) {
        break missingId;
      }

      id = R.id.file_list_search_button;
      Button fileListSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fileListSearchButton == null) {
        break missingId;
      }

      id = R.id.file_list_select_layout;
      LinearLayout fileListSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileListSelectLayout == null) {
        break missingId;
      }

      id = R.id.file_list_select_bar;
      // Found as a plain View and handed whole to the nested binding, the same two-step pattern
      // used for the top bar above.
      View fileListSelectBarView = ViewBindings.findChildViewById(rootView, id);
      if (fileListSelectBarView == null) {
        break missingId;
      }
      // Created before the remaining seven lookups, so it is built even if a later view is missing
      // and the method then throws.
      ViewFileListSelectBarBinding fileListSelectBar = ViewFileListSelectBarBinding.bind(fileListSelectBarView);

      id = R.id.file_list_swipe_refresh_layout;
      SwipeRefreshLayout fileListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileListSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.file_list_recycler_view;
      RecyclerView fileListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileListRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_image_view;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.file_list_add_button;
      ImageButton fileListAddButton = ViewBindings.findChildViewById(rootView, id);
      if (fileListAddButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast needs a
      // LinearLayout.
      return new FragmentFileListBinding((LinearLayout) rootView, topNavigationBarBinding,
          fileListNoticeLayout, fileListNoticeText, fileListPathLayout, fileListPathHomeButton,
          fileListPathScrollView, fileListPathContainer, fileListFilterToggleButton,
          fileListSortButton, fileListViewTypeGroup, fileListSearchFilterLayout,
          fileListSearchTimeFlowLayout, fileListSearchTypeFlowLayout, fileListSearchSubDirText,
          fileListSearchSubDirSwitch, fileListFilterResetButton, fileListSearchButton,
          fileListSelectLayout, fileListSelectBar, fileListSwipeRefreshLayout, fileListRecyclerView,
          emptyView, emptyImageView, emptyTextView, loadingView, fileListAddButton);
    }
    // For example, if only loading_view is absent, the first 24 lookups succeed, id is
    // R.id.loading_view, and the message ends in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout whose ids do not match fails as soon as bind runs, and the message carries the
    // resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
