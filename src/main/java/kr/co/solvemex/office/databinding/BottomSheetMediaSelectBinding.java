/*
 * Connects the media-select sheet layout to three typed children under a LinearLayout root: the
 * included title bar as its own binding, a RecyclerView and a Button. inflate creates the view
 * tree and hands it to bind. bind resolves the ids in order and fails fast with a
 * NullPointerException naming the first absent one.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 사진 선택 시트: 제목 줄, 사진 격자, 선택 버튼.
 */
public final class BottomSheetMediaSelectBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The same kind of nested binding that the sibling sheets call titleLayout. The id looked up is
   * still layout_bottom_sheet_title.
   */
  @NonNull
  public final BottomSheetTitleLayoutBinding titleBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found through the id button, so the layout must use exactly that id for this child.
   */
  @NonNull
  public final Button button;

  public BottomSheetMediaSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleBinding, @NonNull RecyclerView recyclerView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the inflated root. Adding it to parent afterwards
    // still leaves root as what bind receives.
    View root = inflater.inflate(R.layout.bottom_sheet_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMediaSelectBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.layout_bottom_sheet_title;
      View titleBindingView = ViewBindings.findChildViewById(rootView, id);
      if (titleBindingView == null) {
        break missingId;
      }
      BottomSheetTitleLayoutBinding titleBinding = BottomSheetTitleLayoutBinding.bind(titleBindingView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Built only after all three lookups returned non-null views. A root that is not a
      // LinearLayout fails the cast here.
      return new BottomSheetMediaSelectBinding((LinearLayout) rootView, titleBinding, recyclerView,
          button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
