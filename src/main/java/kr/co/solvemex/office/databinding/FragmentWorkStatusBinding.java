/*
 * Binds the work status layout: a top navigation bar include, a row with close, month and button
 * views, and a CalendarView. It also binds title texts and a write button, description and daily
 * groups, and three RecyclerViews. bind finds each of these by ID in a fixed order and reports the
 * first missing one by resource name in a NullPointerException. The constructor then derives three
 * more fields outside that check. headerLayout and the ScrollView behind bottomLayout are found
 * with findViewById, and calendarLayout is requested from the calendar view after it is stored.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ui.CalendarView;
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView;
import kr.co.solvemex.office.R;

/**
 * The work status screen: the month bar, the month calendar, the day's title and status, and its
 * records and details.
 */
public final class FragmentWorkStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The nested binding of the included top navigation bar, built from the view under this ID.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton imageButtonOne;

  /**
   * The calendar view from the calendar.ui package. The constructor takes calendarLayout from it,
   * so bind must find it before construction.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextView workStatusDateTitle;

  @NonNull
  public final TextView workStatusTitle;

  @NonNull
  public final ImageButton workStatusWriteBtn;

  @NonNull
  public final TextView workStatusTitleAdditionalReference;

  @NonNull
  public final LinearLayout workStatusAbnormalDescriptionGroup;

  @NonNull
  public final LinearLayout workStatusDailyGroup;

  @NonNull
  public final TextView workStatusDailyWorkTypeSelector;

  /**
   * A ConstraintLayout Group: it controls the visibility of the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group workStatusDailyDataGroup;

  /**
   * This class sets no adapter or layout manager on this or the other two RecyclerViews.
   */
  @NonNull
  public final RecyclerView workStatusDetailStateRecyclerView;

  @NonNull
  public final RecyclerView workStatusParticularRecyclerView;

  @NonNull
  public final RecyclerView otherRecyclerview;

  /** The row above the calendar: close, month and today buttons. */
  @NonNull
  public final LinearLayout headerLayout;

  /** The day's panel below the calendar. */
  @NonNull
  public final ViewBinding bottomLayout;

  /** The paged month view inside calendar. */
  @NonNull
  public final SolvemexCalendarView calendarLayout;

  /**
   * Private: only bind calls it, with arguments already checked for null. The three derived fields
   * are filled after the plain assignments, so they can use rootView and calendar.
   */
  private FragmentWorkStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull ImageButton close,
      @NonNull LinearLayout layoutFour,
      @NonNull TextView date,
      @NonNull ImageButton imageButtonOne,
      @NonNull CalendarView calendar,
      @NonNull TextView workStatusDateTitle,
      @NonNull TextView workStatusTitle,
      @NonNull ImageButton workStatusWriteBtn,
      @NonNull TextView workStatusTitleAdditionalReference,
      @NonNull LinearLayout workStatusAbnormalDescriptionGroup,
      @NonNull LinearLayout workStatusDailyGroup,
      @NonNull TextView workStatusDailyWorkTypeSelector,
      @NonNull Group workStatusDailyDataGroup,
      @NonNull RecyclerView workStatusDetailStateRecyclerView,
      @NonNull RecyclerView workStatusParticularRecyclerView,
      @NonNull RecyclerView otherRecyclerview) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.close = close;
    this.layoutFour = layoutFour;
    this.date = date;
    this.imageButtonOne = imageButtonOne;
    this.calendar = calendar;
    this.workStatusDateTitle = workStatusDateTitle;
    this.workStatusTitle = workStatusTitle;
    this.workStatusWriteBtn = workStatusWriteBtn;
    this.workStatusTitleAdditionalReference = workStatusTitleAdditionalReference;
    this.workStatusAbnormalDescriptionGroup = workStatusAbnormalDescriptionGroup;
    this.workStatusDailyGroup = workStatusDailyGroup;
    this.workStatusDailyWorkTypeSelector = workStatusDailyWorkTypeSelector;
    this.workStatusDailyDataGroup = workStatusDailyDataGroup;
    this.workStatusDetailStateRecyclerView = workStatusDetailStateRecyclerView;
    this.workStatusParticularRecyclerView = workStatusParticularRecyclerView;
    this.otherRecyclerview = otherRecyclerview;
    // Uses findViewById, which searches rootView itself as well as its descendants. The lookup is
    // outside bind's labelled block, so this ID is not covered by the missing-view exception.
    this.headerLayout = rootView.findViewById(R.id.headerLayout);
    // Looked up once here and held in a local so the lambda below can capture it.
    ScrollView bottom = rootView.findViewById(R.id.bottomLayout);
    // ViewBinding has one abstract method, getRoot, so a lambda can implement it; every call
    // returns the same ScrollView captured above.
    this.bottomLayout = () -> bottom;
    // Read from calendar once and kept as is; the field does not follow any later change in what
    // calendar returns.
    this.calendarLayout = calendar.getCalendarContainer();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater never attaches, so bind gets
   * the layout's own root.
   */
  @NonNull
  public static FragmentWorkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkStatusBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id set to that view. For example, a
    // missing calendar stops before workStatusDateTitle and the message names calendar.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      // The nested bind runs before close is looked up, so a view missing inside the include
      // throws from that binding first.
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageButtonOne;
      ImageButton imageButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonOne == null) {
        break missingId;
      }

      id = R.id.calendar;
      // Cast to CalendarView at this assignment, so another view class under this ID fails with a
      // ClassCastException instead.
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.workStatusDateTitle;
      TextView workStatusDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (workStatusDateTitle == null) {
        break missingId;
      }

      id = R.id.workStatusTitle;
      TextView workStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (workStatusTitle == null) {
        break missingId;
      }

      id = R.id.workStatusWriteBtn;
      ImageButton workStatusWriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (workStatusWriteBtn == null) {
        break missingId;
      }

      id = R.id.workStatusTitleAdditionalReference;
      TextView workStatusTitleAdditionalReference = ViewBindings.findChildViewById(rootView, id);
      if (workStatusTitleAdditionalReference == null) {
        break missingId;
      }

      id = R.id.workStatusAbnormalDescriptionGroup;
      LinearLayout workStatusAbnormalDescriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (workStatusAbnormalDescriptionGroup == null) {
        break missingId;
      }

      id = R.id.workStatusDailyGroup;
      LinearLayout workStatusDailyGroup = ViewBindings.findChildViewById(rootView, id);
      if (workStatusDailyGroup == null) {
        break missingId;
      }

      id = R.id.workStatusDailyWorkTypeSelector;
      TextView workStatusDailyWorkTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (workStatusDailyWorkTypeSelector == null) {
        break missingId;
      }

      id = R.id.workStatusDailyDataGroup;
      Group workStatusDailyDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (workStatusDailyDataGroup == null) {
        break missingId;
      }

      id = R.id.workStatusDetailStateRecyclerView;
      RecyclerView workStatusDetailStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workStatusDetailStateRecyclerView == null) {
        break missingId;
      }

      id = R.id.workStatusParticularRecyclerView;
      RecyclerView workStatusParticularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workStatusParticularRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherRecyclerview;
      RecyclerView otherRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclerview == null) {
        break missingId;
      }

      // Builds the binding only after every lookup has passed. headerLayout, bottomLayout and
      // calendarLayout are filled inside the constructor, not here.
      return new FragmentWorkStatusBinding((LinearLayout) rootView, binding_topNavigationBarBinding, close, layoutFour, date, imageButtonOne, calendar, workStatusDateTitle, workStatusTitle, workStatusWriteBtn, workStatusTitleAdditionalReference, workStatusAbnormalDescriptionGroup, workStatusDailyGroup, workStatusDailyWorkTypeSelector, workStatusDailyDataGroup, workStatusDetailStateRecyclerView, workStatusParticularRecyclerView, otherRecyclerview);
    }
    // Resolves id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
