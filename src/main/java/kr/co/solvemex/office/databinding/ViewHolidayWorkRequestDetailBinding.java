/*
 * Binds the holiday work part of a request detail, which has a ConstraintLayout root. inflate
 * builds R.layout.view_holiday_work_request_detail and passes it to bind. bind resolves six
 * children in order: a work rule group, its name and value texts, a divider, an overtime group and
 * its text. The Group fields let a caller show or hide each section as a unit, since a
 * ConstraintLayout Group applies its visibility to the views it references. bind fails on the
 * first missing id, so a binding only exists when both sections and the divider are present.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The holiday work part of a request detail: the work rule and the overtime rows.
 */
public final class ViewHolidayWorkRequestDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike most bindings here; bind's cast requires that root type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility changes that of every view it references.
   */
  @NonNull
  public final Group holidayWorkRequestDetailWorkRuleGroup;

  @NonNull
  public final TextView holidayWorkRequestDetailWorkRuleName;

  @NonNull
  public final TextView holidayWorkRequestDetailWorkRule;

  /**
   * Held as a plain View, because only its generic properties such as visibility are reachable
   * through this field.
   */
  @NonNull
  public final View holidayWorkRequestDetailDivider;

  /**
   * The second Group, controlled separately from the work rule group so each section can be hidden
   * on its own.
   */
  @NonNull
  public final Group holidayWorkRequestDetailOverWorkGroup;

  @NonNull
  public final TextView holidayWorkRequestDetailOverWork;

  /**
   * Private; argument order matches bind's lookup order and the field order.
   */
  private ViewHolidayWorkRequestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group holidayWorkRequestDetailWorkRuleGroup,
      @NonNull TextView holidayWorkRequestDetailWorkRuleName,
      @NonNull TextView holidayWorkRequestDetailWorkRule,
      @NonNull View holidayWorkRequestDetailDivider,
      @NonNull Group holidayWorkRequestDetailOverWorkGroup,
      @NonNull TextView holidayWorkRequestDetailOverWork) {
    this.rootView = rootView;
    this.holidayWorkRequestDetailWorkRuleGroup = holidayWorkRequestDetailWorkRuleGroup;
    this.holidayWorkRequestDetailWorkRuleName = holidayWorkRequestDetailWorkRuleName;
    this.holidayWorkRequestDetailWorkRule = holidayWorkRequestDetailWorkRule;
    this.holidayWorkRequestDetailDivider = holidayWorkRequestDetailDivider;
    this.holidayWorkRequestDetailOverWorkGroup = holidayWorkRequestDetailOverWorkGroup;
    this.holidayWorkRequestDetailOverWork = holidayWorkRequestDetailOverWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolidayWorkRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolidayWorkRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holiday_work_request_detail, parent, false);
    // Attaches only on request; parent has to be non-null on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolidayWorkRequestDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two groups are found the same way as ordinary views; a missing group stops the lookups
      // just as a missing text would.
      id = R.id.holidayWorkRequestDetailWorkRuleGroup;
      Group holidayWorkRequestDetailWorkRuleGroup = ViewBindings.findChildViewById(rootView, id);
      if (holidayWorkRequestDetailWorkRuleGroup == null) {
        break missingId;
      }

      id = R.id.holidayWorkRequestDetailWorkRuleName;
      TextView holidayWorkRequestDetailWorkRuleName = ViewBindings.findChildViewById(rootView, id);
      if (holidayWorkRequestDetailWorkRuleName == null) {
        break missingId;
      }

      id = R.id.holidayWorkRequestDetailWorkRule;
      TextView holidayWorkRequestDetailWorkRule = ViewBindings.findChildViewById(rootView, id);
      if (holidayWorkRequestDetailWorkRule == null) {
        break missingId;
      }

      id = R.id.holidayWorkRequestDetailDivider;
      View holidayWorkRequestDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (holidayWorkRequestDetailDivider == null) {
        break missingId;
      }

      id = R.id.holidayWorkRequestDetailOverWorkGroup;
      Group holidayWorkRequestDetailOverWorkGroup = ViewBindings.findChildViewById(rootView, id);
      if (holidayWorkRequestDetailOverWorkGroup == null) {
        break missingId;
      }

      id = R.id.holidayWorkRequestDetailOverWork;
      TextView holidayWorkRequestDetailOverWork = ViewBindings.findChildViewById(rootView, id);
      if (holidayWorkRequestDetailOverWork == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewHolidayWorkRequestDetailBinding((ConstraintLayout) rootView, holidayWorkRequestDetailWorkRuleGroup, holidayWorkRequestDetailWorkRuleName, holidayWorkRequestDetailWorkRule, holidayWorkRequestDetailDivider, holidayWorkRequestDetailOverWorkGroup, holidayWorkRequestDetailOverWork);
    }
    // Example: if both work rule texts are found but the divider is not, id is
    // R.id.holidayWorkRequestDetailDivider when this line runs, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
