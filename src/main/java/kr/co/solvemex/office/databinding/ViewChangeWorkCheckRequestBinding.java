/*
 * Holds typed references to the views of the work check change request layout, so callers reach
 * them without their own id lookups. Either inflate overload builds
 * R.layout.view_change_work_check_request and hands the new root to bind. bind looks up fourteen
 * child views by id in a fixed order. It returns a binding only when every one is found, and
 * otherwise throws an exception that names the first id it missed. All fields are final and are
 * set once in the private constructor, so a binding never holds a null view.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The content of the work check change request: the date, the day's records, the earlier requests,
 * the reason and its attachments.
 */
public final class ViewChangeWorkCheckRequestBinding implements ViewBinding {
  /**
   * The layout's top view and the value of getRoot; bind casts the passed root to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView changeDate;

  @NonNull
  public final Button applyChanges;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView addRequestWorkCheckButton;

  @NonNull
  public final TextView checkInTimeView;

  @NonNull
  public final TextView checkOutTimeView;

  @NonNull
  public final LinearLayout changeWorkCheckRequestListContainer;

  @NonNull
  public final TextView changeWorkCheckRequestCount;

  @NonNull
  public final TextView changeWorkCheckRequestPeriod;

  @NonNull
  public final RecyclerView changeWorkCheckRequestRecyclerView;

  /**
   * The only editable view in this binding; every other text field here is a plain TextView.
   */
  @NonNull
  public final EditText reason;

  @NonNull
  public final RecyclerView attachmentsOfReason;

  @NonNull
  public final Button request;

  /**
   * Private, so bindings come only from bind, after all lookups succeeded; the arguments follow
   * the order of the fields.
   */
  private ViewChangeWorkCheckRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeDate,
      @NonNull Button applyChanges,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyView,
      @NonNull TextView addRequestWorkCheckButton,
      @NonNull TextView checkInTimeView,
      @NonNull TextView checkOutTimeView,
      @NonNull LinearLayout changeWorkCheckRequestListContainer,
      @NonNull TextView changeWorkCheckRequestCount,
      @NonNull TextView changeWorkCheckRequestPeriod,
      @NonNull RecyclerView changeWorkCheckRequestRecyclerView,
      @NonNull EditText reason,
      @NonNull RecyclerView attachmentsOfReason,
      @NonNull Button request) {
    this.rootView = rootView;
    this.changeDate = changeDate;
    this.applyChanges = applyChanges;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.addRequestWorkCheckButton = addRequestWorkCheckButton;
    this.checkInTimeView = checkInTimeView;
    this.checkOutTimeView = checkOutTimeView;
    this.changeWorkCheckRequestListContainer = changeWorkCheckRequestListContainer;
    this.changeWorkCheckRequestCount = changeWorkCheckRequestCount;
    this.changeWorkCheckRequestPeriod = changeWorkCheckRequestPeriod;
    this.changeWorkCheckRequestRecyclerView = changeWorkCheckRequestRecyclerView;
    this.reason = reason;
    this.attachmentsOfReason = attachmentsOfReason;
    this.request = request;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeWorkCheckRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root's XML layout parameters have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeWorkCheckRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // the parent while leaving the view detached; attaching is done separately just below.
    View root = inflater.inflate(R.layout.view_change_work_check_request, parent, false);
    // When attachToParent is true, the root is added as the parent's last child before bind runs;
    // this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeWorkCheckRequestBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every lookup either falls through to the next one or breaks out of this block; only the full
    // sequence of fourteen reaches the return inside it.
    missingId: {
      id = R.id.changeDate;
      TextView changeDate = ViewBindings.findChildViewById(rootView, id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.applyChanges;
      Button applyChanges = ViewBindings.findChildViewById(rootView, id);
      if (applyChanges == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.addRequestWorkCheckButton;
      TextView addRequestWorkCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (addRequestWorkCheckButton == null) {
        break missingId;
      }

      id = R.id.checkInTimeView;
      TextView checkInTimeView = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeView == null) {
        break missingId;
      }

      id = R.id.checkOutTimeView;
      TextView checkOutTimeView = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTimeView == null) {
        break missingId;
      }

      id = R.id.changeWorkCheckRequestListContainer;
      LinearLayout changeWorkCheckRequestListContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeWorkCheckRequestListContainer == null) {
        break missingId;
      }

      id = R.id.changeWorkCheckRequestCount;
      TextView changeWorkCheckRequestCount = ViewBindings.findChildViewById(rootView, id);
      if (changeWorkCheckRequestCount == null) {
        break missingId;
      }

      id = R.id.changeWorkCheckRequestPeriod;
      TextView changeWorkCheckRequestPeriod = ViewBindings.findChildViewById(rootView, id);
      if (changeWorkCheckRequestPeriod == null) {
        break missingId;
      }

      id = R.id.changeWorkCheckRequestRecyclerView;
      RecyclerView changeWorkCheckRequestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (changeWorkCheckRequestRecyclerView == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.attachmentsOfReason;
      RecyclerView attachmentsOfReason = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsOfReason == null) {
        break missingId;
      }

      id = R.id.request;
      Button request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeeded, so a root that is not a LinearLayout
      // gives a ClassCastException here rather than the missing-view error below.
      return new ViewChangeWorkCheckRequestBinding((LinearLayout) rootView, changeDate, applyChanges, recyclerView, emptyView, addRequestWorkCheckButton, checkInTimeView, checkOutTimeView, changeWorkCheckRequestListContainer, changeWorkCheckRequestCount, changeWorkCheckRequestPeriod, changeWorkCheckRequestRecyclerView, reason, attachmentsOfReason, request);
    }
    // Example: if changeDate and applyChanges are found but recyclerView is not, the break leaves
    // id at R.id.recyclerView, and getResourceName turns it into a name in the form
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name, so the failure shows which
    // entry of the layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
