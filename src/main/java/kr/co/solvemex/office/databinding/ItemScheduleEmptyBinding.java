package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an empty schedule state. It nests an ItemScheduleMoreRequestBinding, so the included
 * layout is reached through moreRequest.
 */
public final class ItemScheduleEmptyBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemScheduleMoreRequestBinding moreRequest;

  public ItemScheduleEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemScheduleMoreRequestBinding moreRequest) {
    this.rootView = rootView;
    this.moreRequest = moreRequest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
