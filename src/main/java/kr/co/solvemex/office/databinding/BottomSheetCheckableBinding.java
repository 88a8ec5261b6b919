/*
 * Binds the checkable item sheet's layout. inflate builds the views and hands the root to bind,
 * which looks up six child views by id in a fixed order and only then calls the constructor. Both
 * left buttons and the right text button are required, so a layout must hold all three. A missing
 * view makes bind throw a NullPointerException naming it.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 항목을 골라 체크하는 시트: 왼쪽 닫기 버튼 또는 글자 버튼, 제목, 오른쪽 글자 버튼, 설명, 목록.
 */
public final class BottomSheetCheckableBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton topLeftButton;

  @NonNull
  public final Button topLeftTextButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button topRightTextButton;

  @NonNull
  public final TextView checkableDescription;

  @NonNull
  public final RecyclerView recyclerView;

  public BottomSheetCheckableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton topLeftButton, @NonNull Button topLeftTextButton,
      @NonNull TextView title, @NonNull Button topRightTextButton,
      @NonNull TextView checkableDescription, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topLeftButton = topLeftButton;
    this.topLeftTextButton = topLeftTextButton;
    this.title = title;
    this.topRightTextButton = topRightTextButton;
    this.checkableDescription = checkableDescription;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckableBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // The header is searched first, then the description and the list. A layout lacking
      // checkable_description fails with that name even if recycler_view is missing too.
      id = R.id.top_left_button;
      ImageButton topLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (topLeftButton == null) {
        break missingId;
      }

      id = R.id.top_left_text_button;
      Button topLeftTextButton = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTextButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_right_text_button;
      Button topRightTextButton = ViewBindings.findChildViewById(rootView, id);
      if (topRightTextButton == null) {
        break missingId;
      }

      id = R.id.checkable_description;
      TextView checkableDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkableDescription == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. The arguments must keep the constructor's order, since
      // the two Buttons and the two TextViews could be swapped without a compile error.
      return new BottomSheetCheckableBinding((LinearLayout) rootView, topLeftButton,
          topLeftTextButton, title, topRightTextButton, checkableDescription, recyclerView);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
