/*
 * Binds the vacation request layout's views to typed fields. inflate creates the layout and passes
 * its root to bind, which looks up each required child by id, fails on the first one that is
 * absent, and otherwise builds the binding in one constructor call. All fields are final and set
 * once, so a binding always holds the full set of views found under one root.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;

/**
 * The content of the vacation request: the summary, the calendar, the chosen days, details, the
 * comment and attachments.
 */
public final class ViewVacationRequestBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout. bind casts the given root to this type, so a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView vacationRequestSummary;

  @NonNull
  public final RecyclerView calendarList;

  @NonNull
  public final View vacationRequestDivider02;

  @NonNull
  public final RecyclerView submitVacationList;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final ItemExpandLayout attachmentLayout;

  @NonNull
  public final Button requestButton;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private ViewVacationRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vacationRequestSummary,
      @NonNull RecyclerView calendarList,
      @NonNull View vacationRequestDivider02,
      @NonNull RecyclerView submitVacationList,
      @NonNull TextView addButton,
      @NonNull RecyclerView detailList,
      @NonNull EditText commentEdit,
      @NonNull ImageButton attachButton,
      @NonNull ItemExpandLayout attachmentLayout,
      @NonNull Button requestButton) {
    this.rootView = rootView;
    this.vacationRequestSummary = vacationRequestSummary;
    this.calendarList = calendarList;
    this.vacationRequestDivider02 = vacationRequestDivider02;
    this.submitVacationList = submitVacationList;
    this.addButton = addButton;
    this.detailList = detailList;
    this.commentEdit = commentEdit;
    this.attachButton = attachButton;
    this.attachmentLayout = attachmentLayout;
    this.requestButton = requestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVacationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVacationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the addView below is the only way the view gets attached;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_vacation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Ends in bind, so both inflate forms run the same lookups.
    return bind(root);
  }

  @NonNull
  public static ViewVacationRequestBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still names the missing view for the
    // message below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw;
    // finishing every lookup returns from inside the block.
    missingId: {
      id = R.id.vacationRequestSummary;
      TextView vacationRequestSummary = ViewBindings.findChildViewById(rootView, id);
      if (vacationRequestSummary == null) {
        break missingId;
      }

      id = R.id.calendarList;
      RecyclerView calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.vacationRequestDivider02;
      View vacationRequestDivider02 = ViewBindings.findChildViewById(rootView, id);
      if (vacationRequestDivider02 == null) {
        break missingId;
      }

      id = R.id.submitVacationList;
      RecyclerView submitVacationList = ViewBindings.findChildViewById(rootView, id);
      if (submitVacationList == null) {
        break missingId;
      }

      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.detailList;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.attachButton;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      ItemExpandLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.requestButton;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ViewVacationRequestBinding((LinearLayout) rootView, vacationRequestSummary, calendarList, vacationRequestDivider02, submitVacationList, addButton, detailList, commentEdit, attachButton, attachmentLayout, requestButton);
    }
    // Turns the failing id into its resource name, in package:type/entry form, so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
