/*
 * Wraps an item_vacation_calendar cell with typed references to its date, its top and bottom texts
 * and its progress bar. Callers either inflate a new cell, which runs bind on it, or call bind on
 * a cell they already hold, such as a recycled view. bind checks the four ids in the order the
 * fields are declared and constructs the binding only once each one resolves.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A day of the vacation request calendar: date, top and bottom texts and a progress bar.
 */
public final class ItemVacationCalendarBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemVacationCalendarDate;

  @NonNull
  public final TextView itemVacationCalendarTopText;

  @NonNull
  public final TextView itemVacationCalendarBottomText;

  @NonNull
  public final ProgressBar itemVacationCalendarProgressBar;

  /**
   * Stores the views as bind found them; nothing here checks them again.
   */
  private ItemVacationCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemVacationCalendarDate,
      @NonNull TextView itemVacationCalendarTopText,
      @NonNull TextView itemVacationCalendarBottomText,
      @NonNull ProgressBar itemVacationCalendarProgressBar) {
    this.rootView = rootView;
    this.itemVacationCalendarDate = itemVacationCalendarDate;
    this.itemVacationCalendarTopText = itemVacationCalendarTopText;
    this.itemVacationCalendarBottomText = itemVacationCalendarBottomText;
    this.itemVacationCalendarProgressBar = itemVacationCalendarProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacationCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the cell, so the cell's layout
    // size attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacationCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vacation_calendar, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacationCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemVacationCalendarDate;
      TextView itemVacationCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (itemVacationCalendarDate == null) {
        break missingId;
      }

      id = R.id.itemVacationCalendarTopText;
      TextView itemVacationCalendarTopText = ViewBindings.findChildViewById(rootView, id);
      if (itemVacationCalendarTopText == null) {
        break missingId;
      }

      id = R.id.itemVacationCalendarBottomText;
      TextView itemVacationCalendarBottomText = ViewBindings.findChildViewById(rootView, id);
      if (itemVacationCalendarBottomText == null) {
        break missingId;
      }

      // Example: a cell whose layout lost the progress bar passes the three text lookups and stops
      // here, reporting R.id.itemVacationCalendarProgressBar.
      id = R.id.itemVacationCalendarProgressBar;
      ProgressBar itemVacationCalendarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemVacationCalendarProgressBar == null) {
        break missingId;
      }

      return new ItemVacationCalendarBinding((LinearLayout) rootView, itemVacationCalendarDate, itemVacationCalendarTopText, itemVacationCalendarBottomText, itemVacationCalendarProgressBar);
    }
    // Reached only after a break; id then holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
