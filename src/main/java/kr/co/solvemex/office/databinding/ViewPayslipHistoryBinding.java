package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, the group and the list. The section title and the icon are accepted but not
 * stored.
 */
public final class ViewPayslipHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView historyList;

  public ViewPayslipHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionTitle, @NonNull Group group, @NonNull ImageView historyIcon,
      @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.group = group;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
