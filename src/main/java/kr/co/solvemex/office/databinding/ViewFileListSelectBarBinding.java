/*
 * Binds the selection bar of a file list: a count text and a second text view used as a button.
 * inflate builds R.layout.view_file_list_select_bar, optionally attaches it, and passes it to
 * bind. bind finds both children by id and either returns the binding or throws with the name of
 * the first missing one.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 파일 선택 막대: 선택 개수와 휴지통 비우기 버튼.
 */
public final class ViewFileListSelectBarBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectCountText;

  @NonNull
  public final TextView selectAllButton;

  /**
   * Public, so callers may pass in views they already have; bind is the path that verifies the two
   * ids exist under the root.
   */
  public ViewFileListSelectBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectCountText, @NonNull TextView selectAllButton) {
    this.rootView = rootView;
    this.selectCountText = selectCountText;
    this.selectAllButton = selectAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileListSelectBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileListSelectBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_file_list_select_bar, parent, false);
    // With attachToParent true the bar is appended to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFileListSelectBarBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // Ids here are snake_case (select_count_text, select_all_button), while the fields are
      // camelCase.
      id = R.id.select_count_text;
      TextView selectCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectCountText == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after both lookups succeeded.
      return new ViewFileListSelectBarBinding((LinearLayout) rootView, selectCountText,
          selectAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
