/*
 * Maps the schedule layout onto typed fields for a screen that shows month and week calendars, a
 * day pager, search suggestion and result lists, and an add button. inflate creates the layout and
 * passes its root to bind, the only source of instances because the constructor is private. bind
 * checks each child in field order. Two of them are included layouts, the top navigation bar and
 * the weekday legend, which are wrapped in their own bindings. A missing child stops binding with
 * an exception that names its id, so a returned binding always has every field set.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.InterceptVerticalScrollConstraintLayout;
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView;
import kr.co.solvemex.office.ui.views.calendar.weekcalendar.SolvemexWeekCalendarView;

/**
 * The schedule screen: top bar, weekday legend, month and week calendars, the day pager below
 * them, the search suggestions and results, and the add button.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a ViewTopNavigationBarBinding, not the sub navigation bar binding used by the other
   * screens.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBar;

  @NonNull
  public final SwipeRefreshLayout scheduleRefreshLayout;

  /**
   * The project's own layout class, found like any other view. Its scroll behaviour lives in that
   * class, not in this binding.
   */
  @NonNull
  public final InterceptVerticalScrollConstraintLayout scheduleInterceptLayout;

  /**
   * Nested binding for the weekday legend, built from the child found under
   * R.id.scheduleLegendContainer.
   */
  @NonNull
  public final ViewCalendarDayLegendContainerBinding scheduleLegendContainer;

  @NonNull
  public final FrameLayout scheduleCalendarContainer;

  /**
   * The month and week calendar views are both required, so bind fails if either one is absent
   * from the layout.
   */
  @NonNull
  public final SolvemexCalendarView scheduleCalendar;

  @NonNull
  public final SolvemexWeekCalendarView scheduleWeekCalendar;

  @NonNull
  public final ViewPager2 schedulePager;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * One of two separate RecyclerViews. This one holds search suggestions and scheduleList holds
   * the list, each inside its own LinearLayout container.
   */
  @NonNull
  public final RecyclerView searchSuggestionList;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Private, so only bind can build an instance, and only after every lookup has succeeded.
   */
  private FragmentScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBar,
      @NonNull SwipeRefreshLayout scheduleRefreshLayout,
      @NonNull InterceptVerticalScrollConstraintLayout scheduleInterceptLayout,
      @NonNull ViewCalendarDayLegendContainerBinding scheduleLegendContainer,
      @NonNull FrameLayout scheduleCalendarContainer,
      @NonNull SolvemexCalendarView scheduleCalendar,
      @NonNull SolvemexWeekCalendarView scheduleWeekCalendar,
      @NonNull ViewPager2 schedulePager,
      @NonNull LinearLayout searchContainer,
      @NonNull RecyclerView searchSuggestionList,
      @NonNull LinearLayout listContainer,
      @NonNull RecyclerView scheduleList,
      @NonNull FloatingActionButton addButton) {
    this.rootView = rootView;
    this.topNavigationBar = topNavigationBar;
    this.scheduleRefreshLayout = scheduleRefreshLayout;
    this.scheduleInterceptLayout = scheduleInterceptLayout;
    this.scheduleLegendContainer = scheduleLegendContainer;
    this.scheduleCalendarContainer = scheduleCalendarContainer;
    this.scheduleCalendar = scheduleCalendar;
    this.scheduleWeekCalendar = scheduleWeekCalendar;
    this.schedulePager = schedulePager;
    this.searchContainer = searchContainer;
    this.searchSuggestionList = searchSuggestionList;
    this.listContainer = listContainer;
    this.scheduleList = scheduleList;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that parent gives layout params only. The root is then added
    // by hand when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left through a break it holds the id that
    // was not found.
    missingId: {
      id = R.id.topNavigationBar;
      View topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before the remaining children are
      // looked up.
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBar);

      id = R.id.scheduleRefreshLayout;
      SwipeRefreshLayout scheduleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scheduleInterceptLayout;
      InterceptVerticalScrollConstraintLayout scheduleInterceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInterceptLayout == null) {
        break missingId;
      }

      id = R.id.scheduleLegendContainer;
      View scheduleLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLegendContainer == null) {
        break missingId;
      }
      // The second nested binding. It is checked and built in the same way as the navigation bar
      // above.
      ViewCalendarDayLegendContainerBinding binding_scheduleLegendContainer = ViewCalendarDayLegendContainerBinding.bind(scheduleLegendContainer);

      id = R.id.scheduleCalendarContainer;
      FrameLayout scheduleCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCalendarContainer == null) {
        break missingId;
      }

      id = R.id.scheduleCalendar;
      SolvemexCalendarView scheduleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCalendar == null) {
        break missingId;
      }

      id = R.id.scheduleWeekCalendar;
      SolvemexWeekCalendarView scheduleWeekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (scheduleWeekCalendar == null) {
        break missingId;
      }

      id = R.id.schedulePager;
      ViewPager2 schedulePager = ViewBindings.findChildViewById(rootView, id);
      if (schedulePager == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchSuggestionList;
      RecyclerView searchSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionList == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The cast is where a root that is not a LinearLayout fails. Arguments are positional, so
      // their order must match the constructor.
      return new FragmentScheduleBinding((LinearLayout) rootView, binding_topNavigationBarBinding, scheduleRefreshLayout, scheduleInterceptLayout, binding_scheduleLegendContainer, scheduleCalendarContainer, scheduleCalendar, scheduleWeekCalendar, schedulePager, searchContainer, searchSuggestionList, listContainer, scheduleList, addButton);
    }
    // Example: if the week calendar view is missing but the month view is present, id stays at
    // R.id.scheduleWeekCalendar. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
