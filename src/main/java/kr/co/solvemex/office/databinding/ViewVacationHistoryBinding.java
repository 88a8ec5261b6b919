package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the list. No bind or inflate method is defined here, so callers must pass
 * both views to the constructor.
 */
public final class ViewVacationHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  public ViewVacationHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
