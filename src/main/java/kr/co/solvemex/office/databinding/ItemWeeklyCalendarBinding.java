/*
 * Binds the item_weekly_calendar row to its date, title and time texts. inflate creates the row
 * and calls bind. bind looks the three ids up in order and throws a NullPointerException naming
 * the first one it cannot find, so an instance always has all three views.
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
 * A day of the work check week: date, start and end of work.
 */
public final class ItemWeeklyCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView time;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemWeeklyCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date,
      @NonNull TextView title,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.title = title;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is returned rather than parent because attachToRoot is false, and bind needs the
    // row.
    View root = inflater.inflate(R.layout.item_weekly_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids date, title and time are searched from the row root, so the layout may nest those
      // views at any depth below it.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ItemWeeklyCalendarBinding((LinearLayout) rootView, date, title, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
