/*
 * Binds the view_vacation_history layout, a ConstraintLayout around a single RecyclerView. The
 * inflate overloads inflate detached, optionally add the root to the parent, then call bind, which
 * requires R.id.list and casts the root.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ViewVacationHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVacationHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_vacation_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVacationHistoryBinding bind(@NonNull android.view.View rootView) {
    // With only one lookup, a failure always reports list. A ViewGroup root other than a
    // ConstraintLayout finds list and then throws ClassCastException at the cast.
    int id;
    missingId: {
      id = kr.co.solvemex.office.R.id.list;
      RecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ViewVacationHistoryBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
