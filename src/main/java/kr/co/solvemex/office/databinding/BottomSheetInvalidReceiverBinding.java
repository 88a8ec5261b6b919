/*
 * Binds the invalid-receiver sheet layout to typed fields: a nested title-bar binding, a
 * description TextView and a RecyclerView. Either inflate overload produces the root and defers to
 * bind. bind checks the three children in order and throws a NullPointerException naming the first
 * missing id. The fields are final and fixed at construction.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 잘못된 받는 사람 시트: 제목 줄, 안내 문구, 받는 사람 목록.
 */
public final class BottomSheetInvalidReceiverBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * The RecyclerView is only found here. Nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public BottomSheetInvalidReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleLayout, @NonNull TextView descriptionText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.descriptionText = descriptionText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInvalidReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvalidReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the new view, which bind needs. parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_invalid_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvalidReceiverBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Three lookups run: title, then description_text, then recycler_view. For a layout lacking
    // only recycler_view, the block ends on the third check and id names recycler_view.
    missingId: {
      id = R.id.layout_bottom_sheet_title;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      BottomSheetTitleLayoutBinding titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BottomSheetInvalidReceiverBinding((LinearLayout) rootView, titleLayout,
          descriptionText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
