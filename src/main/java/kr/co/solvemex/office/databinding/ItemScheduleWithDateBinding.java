/*
 * Binds a day page made of a date text, a holiday text with its divider, a RecyclerView for the
 * day's items and an empty-state layout. Both inflate overloads end in bind. bind finds the five
 * children in order and throws naming the first one absent, so a binding always holds both the
 * list and the empty layout. The caller decides which one shows, through the fields.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A day page of the schedule bottom sheet: the date and holiday, the day's schedules or an empty
 * text.
 */
public final class ItemScheduleWithDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemScheduleDate;

  /**
   * Plain View, so any widget class under this id passes the lookup.
   */
  @NonNull
  public final View itemScheduleHolidayDivider;

  @NonNull
  public final TextView itemScheduleHoliday;

  /**
   * Bound here without an adapter or a layout manager; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView itemScheduleRecyclerView;

  @NonNull
  public final LinearLayout itemScheduleEmptyLayout;

  /**
   * Private; bind passes the views in the order it found them.
   */
  private ItemScheduleWithDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemScheduleDate,
      @NonNull View itemScheduleHolidayDivider,
      @NonNull TextView itemScheduleHoliday,
      @NonNull RecyclerView itemScheduleRecyclerView,
      @NonNull LinearLayout itemScheduleEmptyLayout) {
    this.rootView = rootView;
    this.itemScheduleDate = itemScheduleDate;
    this.itemScheduleHolidayDivider = itemScheduleHolidayDivider;
    this.itemScheduleHoliday = itemScheduleHoliday;
    this.itemScheduleRecyclerView = itemScheduleRecyclerView;
    this.itemScheduleEmptyLayout = itemScheduleEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleWithDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters built for a parent; the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return is the page root bind expects; attaching is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_with_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleWithDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemScheduleDate;
      TextView itemScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleDate == null) {
        break missingId;
      }

      id = R.id.itemScheduleHolidayDivider;
      View itemScheduleHolidayDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleHolidayDivider == null) {
        break missingId;
      }

      id = R.id.itemScheduleHoliday;
      TextView itemScheduleHoliday = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleHoliday == null) {
        break missingId;
      }

      id = R.id.itemScheduleRecyclerView;
      // The generic lookup's return is assigned as RecyclerView, so a different view class under
      // this id throws ClassCastException here.
      RecyclerView itemScheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemScheduleEmptyLayout;
      LinearLayout itemScheduleEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleEmptyLayout == null) {
        break missingId;
      }

      return new ItemScheduleWithDateBinding((LinearLayout) rootView, itemScheduleDate, itemScheduleHolidayDivider, itemScheduleHoliday, itemScheduleRecyclerView, itemScheduleEmptyLayout);
    }
    // For example, a layout without the empty layout gives a message ending in
    // id/itemScheduleEmptyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
