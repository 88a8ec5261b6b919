/*
 * Binds the folder share layout, handing its two user lists, search row and check boxes to callers
 * as final fields. Both inflate methods end in bind, which finds nine child ids in order and
 * builds the binding only when all of them exist; otherwise it throws. The constructor is public
 * as well, so a caller may assemble the binding from views it found itself.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 폴더 공유 시트: 공유 받은 사람 목록, 검색, 전체 선택, 공유 가능한 사람 목록.
 */
public final class BottomSheetShareDirBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetTitleLayoutBinding titleLayout;

  @NonNull
  public final RecyclerView sharedUserList;

  @NonNull
  public final LinearLayout searchViewContainer;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageButton clearButton;

  /**
   * checkBox and selectAllCheckBox are two distinct views with their own ids; nothing here links
   * their checked states.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final RecyclerView shareableUserList;

  /**
   * Assigns the views as given without null checks, so a direct caller takes over the guarantee
   * that bind gives.
   */
  public BottomSheetShareDirBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleLayout, @NonNull RecyclerView sharedUserList,
      @NonNull LinearLayout searchViewContainer, @NonNull EditText searchEdit,
      @NonNull ImageButton clearButton, @NonNull CheckBox checkBox,
      @NonNull LinearLayout layoutContainer, @NonNull CheckBox selectAllCheckBox,
      @NonNull RecyclerView shareableUserList) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.sharedUserList = sharedUserList;
    this.searchViewContainer = searchViewContainer;
    this.searchEdit = searchEdit;
    this.clearButton = clearButton;
    this.checkBox = checkBox;
    this.layoutContainer = layoutContainer;
    this.selectAllCheckBox = selectAllCheckBox;
    this.shareableUserList = shareableUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply, and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value; the parent, if any, only lends layout
    // params.
    View root = inflater.inflate(R.layout.bottom_sheet_share_dir, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareDirBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.layout_bottom_sheet_title;
      // The search covers the root's descendants, never the root itself.
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // The included title view is bound into its own binding before the lists are looked up.
      BottomSheetTitleLayoutBinding titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.shared_user_list;
      RecyclerView sharedUserList = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserList == null) {
        break missingId;
      }

      id = R.id.search_view_container;
      LinearLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.shareable_user_list;
      RecyclerView shareableUserList = ViewBindings.findChildViewById(rootView, id);
      if (shareableUserList == null) {
        break missingId;
      }

      // All nine views were found; the cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new BottomSheetShareDirBinding((LinearLayout) rootView, titleLayout, sharedUserList,
          searchViewContainer, searchEdit, clearButton, checkBox, layoutContainer,
          selectAllCheckBox, shareableUserList);
    }
    // For example, with search_edit missing, id is R.id.search_edit and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
