/*
 * Binds a schedule row: a date header text above a schedule area with a colour bar, title and
 * date. Callers inflate through either overload, and both end in bind. bind demands all five
 * children and throws with the name of the first one missing, so a binding always holds both the
 * header and the schedule parts.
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
 * A schedule row: the date header, then the schedule with its colour bar, title and date.
 */
public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final LinearLayout scheduleLayout;

  /**
   * Plain View, so the lookup accepts any widget class under this id.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final TextView titleText;

  /**
   * Shares the dateText id with other row layouts; each binding searches only below its own root.
   */
  @NonNull
  public final TextView dateText;

  private ItemScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateHeader,
      @NonNull LinearLayout scheduleLayout,
      @NonNull View colorBar,
      @NonNull TextView titleText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
    this.scheduleLayout = scheduleLayout;
    this.colorBar = colorBar;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the row root; attaching follows
    // only when asked.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      // The schedule area is looked up after the header, so a layout missing both reports
      // dateHeader.
      id = R.id.scheduleLayout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast throws if the layout's root is
      // not a LinearLayout.
      return new ItemScheduleBinding((LinearLayout) rootView, dateHeader, scheduleLayout, colorBar, titleText, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
