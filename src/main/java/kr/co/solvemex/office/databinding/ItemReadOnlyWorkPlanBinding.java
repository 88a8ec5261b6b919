/*
 * Holds the day, before plan, after plan and detail text views of a read-only work plan row.
 * Inflation goes through bind, which checks each child in turn. When one is absent, bind throws
 * NullPointerException with its resource name, so a returned binding never has null fields.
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
 * A read-only work plan change: the day, the plan before and after, and the plan details.
 */
public final class ItemReadOnlyWorkPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvYmdDay;

  @NonNull
  public final TextView tvBeforePlan;

  @NonNull
  public final TextView tvAfterPlan;

  @NonNull
  public final TextView tvWorkPlanDetail;

  /**
   * Private; the arguments match the order of the lookups in bind one to one.
   */
  private ItemReadOnlyWorkPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvYmdDay,
      @NonNull TextView tvBeforePlan,
      @NonNull TextView tvAfterPlan,
      @NonNull TextView tvWorkPlanDetail) {
    this.rootView = rootView;
    this.tvYmdDay = tvYmdDay;
    this.tvBeforePlan = tvBeforePlan;
    this.tvAfterPlan = tvAfterPlan;
    this.tvWorkPlanDetail = tvWorkPlanDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadOnlyWorkPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadOnlyWorkPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout parameters here; the view joins it
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_read_only_work_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadOnlyWorkPlanBinding bind(@NonNull View rootView) {
    // A labelled block stands in for early returns: any null lookup breaks out to the shared error
    // path below, and reaching the end returns the binding.
    int id;
    missingId: {
      id = R.id.tvYmdDay;
      TextView tvYmdDay = ViewBindings.findChildViewById(rootView, id);
      if (tvYmdDay == null) {
        break missingId;
      }

      id = R.id.tvBeforePlan;
      TextView tvBeforePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePlan == null) {
        break missingId;
      }

      id = R.id.tvAfterPlan;
      TextView tvAfterPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPlan == null) {
        break missingId;
      }

      id = R.id.tvWorkPlanDetail;
      TextView tvWorkPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPlanDetail == null) {
        break missingId;
      }

      return new ItemReadOnlyWorkPlanBinding((LinearLayout) rootView, tvYmdDay, tvBeforePlan, tvAfterPlan, tvWorkPlanDetail);
    }
    // getResources on the root resolves the id; the message carries the full name with its package
    // and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
