package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root and the title. The reason argument is accepted but dropped.
 */
public final class ViewOverWorkRequestDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Both TextView arguments have the same type, so swapping reason and title at a call site
   * compiles silently.
   */
  public ViewOverWorkRequestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reason, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
