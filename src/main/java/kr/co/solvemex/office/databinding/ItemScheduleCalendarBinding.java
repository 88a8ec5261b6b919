/*
 * Binds a calendar settings row that holds both a group header part and a calendar part with a
 * colour and a name. bind requires all five children no matter which part a row will show, and it
 * throws on the first one absent. inflate always goes through bind, so both parts can be reached
 * through the fields of any binding.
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
 * A row of the calendar settings list: a group header or a calendar (project) with its colour and
 * name.
 */
public final class ItemScheduleCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The container and its text are both bound, so a caller can reach either the whole header or
   * only its text.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout projectView;

  /**
   * Plain View, found under colorView whatever its widget class.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView projectName;

  /**
   * Private; reached only from bind with non-null views.
   */
  private ItemScheduleCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerView,
      @NonNull TextView headerText,
      @NonNull LinearLayout projectView,
      @NonNull View colorView,
      @NonNull TextView projectName) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.headerText = headerText;
    this.projectView = projectView;
    this.colorView = colorView;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root, which bind needs; a requested attach
    // is then a separate addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleCalendarBinding bind(@NonNull View rootView) {
    // Header children are checked before project children, so a layout missing both reports
    // headerView.
    int id;
    missingId: {
      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.projectView;
      LinearLayout projectView = ViewBindings.findChildViewById(rootView, id);
      if (projectView == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      return new ItemScheduleCalendarBinding((LinearLayout) rootView, headerView, headerText, projectView, colorView, projectName);
    }
    // Resolves the failed id to its full name; for example, a missing projectName gives a message
    // ending in id/projectName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
