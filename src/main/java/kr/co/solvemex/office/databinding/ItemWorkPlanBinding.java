/*
 * Binds the item_work_plan row to its date, previous rule, new rule and description texts and its
 * delete button. inflate creates the row and sends it to bind, or bind can be called directly on
 * an existing row. bind resolves five ids in a fixed order and constructs the binding only after
 * every one is found, so no field is ever null.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A work plan row of the plan change request: date, previous and new rule, description and a
 * delete button.
 */
public final class ItemWorkPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView prevRuleView;

  @NonNull
  public final TextView ruleView;

  @NonNull
  public final TextView descriptionView;

  /**
   * The parameter order matches the order in which bind looks the views up.
   */
  private ItemWorkPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateView,
      @NonNull ImageButton deleteButton,
      @NonNull TextView prevRuleView,
      @NonNull TextView ruleView,
      @NonNull TextView descriptionView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.deleteButton = deleteButton;
    this.prevRuleView = prevRuleView;
    this.ruleView = ruleView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the row is attached in the next step
    // if asked.
    View root = inflater.inflate(R.layout.item_work_plan, parent, false);
    // Requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The delete button is checked second, before the rule texts, so a layout missing both it
      // and prevRuleView reports R.id.deleteButton.
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.prevRuleView;
      TextView prevRuleView = ViewBindings.findChildViewById(rootView, id);
      if (prevRuleView == null) {
        break missingId;
      }

      id = R.id.ruleView;
      TextView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the row root is not a LinearLayout.
      return new ItemWorkPlanBinding((LinearLayout) rootView, dateView, deleteButton, prevRuleView, ruleView, descriptionView);
    }
    // Turns the last tried id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
