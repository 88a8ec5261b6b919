/*
 * Binds the view_payslip_history layout, a ConstraintLayout containing a section title, a Group,
 * an icon and a RecyclerView. The inflate overloads inflate detached, optionally add the root to
 * the parent, then call bind. bind requires all four children in a fixed order before building the
 * binding, so a layout lacking the title or the icon still fails to bind.
 */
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
 * Keeps the root, the payslipsHistoryEmptyGroup and the list. The section title and the icon are accepted but not
 * stored.
 */
public final class ViewPayslipHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group payslipsHistoryEmptyGroup;

  @NonNull
  public final RecyclerView payslipsHistoryRecyclerView;

  /**
   * Arguments are positional: root, sectionTitle, the Group, historyIcon, then the RecyclerView.
   */
  public ViewPayslipHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionTitle, @NonNull Group payslipsHistoryEmptyGroup, @NonNull ImageView historyIcon,
      @NonNull RecyclerView payslipsHistoryRecyclerView) {
    this.rootView = rootView;
    this.payslipsHistoryEmptyGroup = payslipsHistoryEmptyGroup;
    this.payslipsHistoryRecyclerView = payslipsHistoryRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayslipHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayslipHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. attachToParent true
    // with a null parent throws at addView.
    android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_payslip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayslipHistoryBinding bind(@NonNull android.view.View rootView) {
    // id tracks the current lookup, so a break leaves it on the first missing child. If the Group
    // and the RecyclerView are both missing, the Group is reported because it is checked earlier.
    int id;
    missingId: {
      id = kr.co.solvemex.office.R.id.sectionTitle;
      TextView sectionTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = kr.co.solvemex.office.R.id.payslipsHistoryEmptyGroup;
      Group payslipsHistoryEmptyGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payslipsHistoryEmptyGroup == null) {
        break missingId;
      }

      id = kr.co.solvemex.office.R.id.historyIcon;
      ImageView historyIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = kr.co.solvemex.office.R.id.payslipsHistoryRecyclerView;
      RecyclerView payslipsHistoryRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payslipsHistoryRecyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a ViewGroup root of another type passes every lookup and then
      // throws ClassCastException here.
      return new ViewPayslipHistoryBinding((ConstraintLayout) rootView, sectionTitle, payslipsHistoryEmptyGroup, historyIcon, payslipsHistoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
