/*
 * Wraps the work plan change request layout: a list, an action text, a nested time verification
 * section and a submit button. inflate builds R.layout.view_change_work_plan_request and passes
 * the root to bind. bind finds each child by id and fails on the first missing one. The time
 * verification part is one included view that is bound again by its own binding class, so its
 * children are reached through workTimeVerification rather than through fields here.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The content of the work plan change request: the plans, the add action, the time check and the
 * submit button.
 */
public final class ViewChangeWorkPlanRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionText;

  /**
   * A whole nested binding rather than a single view; its views are read through this object.
   */
  @NonNull
  public final ViewWorkTimeVerificationBinding workTimeVerification;

  @NonNull
  public final Button submitButton;

  private ViewChangeWorkPlanRequestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView actionText,
      @NonNull ViewWorkTimeVerificationBinding workTimeVerification,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
    this.workTimeVerification = workTimeVerification;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeWorkPlanRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeWorkPlanRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_change_work_plan_request, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeWorkPlanRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.workTimeVerification;
      // Found as a plain View, since only its presence is checked here before it is handed to the
      // nested binding.
      View workTimeVerification = ViewBindings.findChildViewById(rootView, id);
      if (workTimeVerification == null) {
        break missingId;
      }
      // The nested bind runs before submitButton is looked up, so anything it throws comes out of
      // this method ahead of a missing submit button.
      ViewWorkTimeVerificationBinding binding_workTimeVerification = ViewWorkTimeVerificationBinding.bind(workTimeVerification);

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Stores the nested binding object, not the raw included view; the root must be a
      // LinearLayout for the cast to succeed.
      return new ViewChangeWorkPlanRequestBinding((LinearLayout) rootView, recyclerView, actionText, binding_workTimeVerification, submitButton);
    }
    // id still holds the last id tried, so the message names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
