/*
 * Binds the custom repeat layout, so sheet code can read its daily, weekly, monthly and yearly
 * views as final fields. The inflate methods create the layout and pass it to bind, and bind can
 * also be called on a view inflated elsewhere. The constructor is private, so bind is the only way
 * to get an instance. bind returns one only after finding all thirty child ids; the first id that
 * is missing stops it with an exception naming that id. The root has to be a LinearLayout.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The custom repeat sheet: daily, weekly (with weekdays), monthly and yearly rows, each with its
 * frequency input and options.
 */
public final class BottomSheetSelectCustomRepeatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included title layout, built by BottomSheetTitleLayoutBinding.bind from the
   * view with id title.
   */
  @NonNull
  public final BottomSheetTitleLayoutBinding title;

  @NonNull
  public final LinearLayout dailyLayout;

  @NonNull
  public final TextView daily;

  /**
   * Each period's EditText is held as found; the binding neither reads nor parses what is typed,
   * so any range or format check on the number is left to the code using it.
   */
  @NonNull
  public final EditText selectCustomRepeatDaysEdit;

  @NonNull
  public final LinearLayout weeklyLayout;

  @NonNull
  public final TextView weekly;

  @NonNull
  public final LinearLayout weekFreq;

  @NonNull
  public final EditText selectCustomRepeatWeeksEdit;

  /**
   * Container of the seven weekday views; the day views are still found from the root, not from
   * this container, so a view with the same id earlier in the layout would be returned instead.
   */
  @NonNull
  public final LinearLayout weekDays;

  /**
   * The seven weekdays run from sunday to saturday, the same order in which bind looks them up.
   */
  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final LinearLayout monthlyLayout;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final LinearLayout monthFreq;

  @NonNull
  public final EditText selectCustomRepeatMonthsEdit;

  /**
   * monthlyDate, monthlyWeek and monthlyLast are three separate TextViews; which of them counts as
   * chosen is not kept in this binding.
   */
  @NonNull
  public final TextView monthlyDate;

  @NonNull
  public final TextView monthlyWeek;

  @NonNull
  public final TextView monthlyLast;

  @NonNull
  public final LinearLayout yearlyLayout;

  @NonNull
  public final TextView yearly;

  @NonNull
  public final LinearLayout yearFreq;

  @NonNull
  public final EditText selectCustomRepeatYearsEdit;

  /**
   * The yearly row has the same three separate choices as the monthly row.
   */
  @NonNull
  public final TextView yearlyDate;

  @NonNull
  public final TextView yearlyWeek;

  @NonNull
  public final TextView yearlyLast;

  /**
   * Private: instances come only from bind, which has already found every argument.
   */
  private BottomSheetSelectCustomRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding title,
      @NonNull LinearLayout dailyLayout,
      @NonNull TextView daily,
      @NonNull EditText selectCustomRepeatDaysEdit,
      @NonNull LinearLayout weeklyLayout,
      @NonNull TextView weekly,
      @NonNull LinearLayout weekFreq,
      @NonNull EditText selectCustomRepeatWeeksEdit,
      @NonNull LinearLayout weekDays,
      @NonNull TextView sunday,
      @NonNull TextView monday,
      @NonNull TextView tuesday,
      @NonNull TextView wednesday,
      @NonNull TextView thursday,
      @NonNull TextView friday,
      @NonNull TextView saturday,
      @NonNull LinearLayout monthlyLayout,
      @NonNull TextView monthly,
      @NonNull LinearLayout monthFreq,
      @NonNull EditText selectCustomRepeatMonthsEdit,
      @NonNull TextView monthlyDate,
      @NonNull TextView monthlyWeek,
      @NonNull TextView monthlyLast,
      @NonNull LinearLayout yearlyLayout,
      @NonNull TextView yearly,
      @NonNull LinearLayout yearFreq,
      @NonNull EditText selectCustomRepeatYearsEdit,
      @NonNull TextView yearlyDate,
      @NonNull TextView yearlyWeek,
      @NonNull TextView yearlyLast) {
    this.rootView = rootView;
    this.title = title;
    this.dailyLayout = dailyLayout;
    this.daily = daily;
    this.selectCustomRepeatDaysEdit = selectCustomRepeatDaysEdit;
    this.weeklyLayout = weeklyLayout;
    this.weekly = weekly;
    this.weekFreq = weekFreq;
    this.selectCustomRepeatWeeksEdit = selectCustomRepeatWeeksEdit;
    this.weekDays = weekDays;
    this.sunday = sunday;
    this.monday = monday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.thursday = thursday;
    this.friday = friday;
    this.saturday = saturday;
    this.monthlyLayout = monthlyLayout;
    this.monthly = monthly;
    this.monthFreq = monthFreq;
    this.selectCustomRepeatMonthsEdit = selectCustomRepeatMonthsEdit;
    this.monthlyDate = monthlyDate;
    this.monthlyWeek = monthlyWeek;
    this.monthlyLast = monthlyLast;
    this.yearlyLayout = yearlyLayout;
    this.yearly = yearly;
    this.yearFreq = yearFreq;
    this.selectCustomRepeatYearsEdit = selectCustomRepeatYearsEdit;
    this.yearlyDate = yearlyDate;
    this.yearlyWeek = yearlyWeek;
    this.yearlyLast = yearlyLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectCustomRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectCustomRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated view itself comes back to be bound; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_select_custom_repeat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectCustomRepeatBinding bind(@NonNull View rootView) {
    // Each step sets this before searching, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.title;
      // Searches the root's descendants by id; the root itself is never matched.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is bound as its own binding before any other lookup runs.
      BottomSheetTitleLayoutBinding binding_title = BottomSheetTitleLayoutBinding.bind(title);

      id = R.id.dailyLayout;
      LinearLayout dailyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyLayout == null) {
        break missingId;
      }

      id = R.id.daily;
      TextView daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.selectCustomRepeatDaysEdit;
      EditText selectCustomRepeatDaysEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomRepeatDaysEdit == null) {
        break missingId;
      }

      id = R.id.weeklyLayout;
      LinearLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      id = R.id.weekly;
      TextView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      id = R.id.weekFreq;
      LinearLayout weekFreq = ViewBindings.findChildViewById(rootView, id);
      if (weekFreq == null) {
        break missingId;
      }

      id = R.id.selectCustomRepeatWeeksEdit;
      EditText selectCustomRepeatWeeksEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomRepeatWeeksEdit == null) {
        break missingId;
      }

      id = R.id.weekDays;
      LinearLayout weekDays = ViewBindings.findChildViewById(rootView, id);
      if (weekDays == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are missing, the one reported is the
      // earliest in this sequence; with both sunday and yearlyLast absent, id stops at R.id.sunday
      // and yearlyLast is never searched.
      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.monthlyLayout;
      LinearLayout monthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLayout == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthFreq;
      LinearLayout monthFreq = ViewBindings.findChildViewById(rootView, id);
      if (monthFreq == null) {
        break missingId;
      }

      id = R.id.selectCustomRepeatMonthsEdit;
      EditText selectCustomRepeatMonthsEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomRepeatMonthsEdit == null) {
        break missingId;
      }

      // Found straight from the root like the rest, not through monthFreq or monthlyLayout, so
      // moving these views between containers leaves bind unchanged as long as their ids stay.
      id = R.id.monthlyDate;
      TextView monthlyDate = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDate == null) {
        break missingId;
      }

      id = R.id.monthlyWeek;
      TextView monthlyWeek = ViewBindings.findChildViewById(rootView, id);
      if (monthlyWeek == null) {
        break missingId;
      }

      id = R.id.monthlyLast;
      TextView monthlyLast = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLast == null) {
        break missingId;
      }

      id = R.id.yearlyLayout;
      LinearLayout yearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLayout == null) {
        break missingId;
      }

      id = R.id.yearly;
      TextView yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      id = R.id.yearFreq;
      LinearLayout yearFreq = ViewBindings.findChildViewById(rootView, id);
      if (yearFreq == null) {
        break missingId;
      }

      id = R.id.selectCustomRepeatYearsEdit;
      EditText selectCustomRepeatYearsEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomRepeatYearsEdit == null) {
        break missingId;
      }

      id = R.id.yearlyDate;
      TextView yearlyDate = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDate == null) {
        break missingId;
      }

      id = R.id.yearlyWeek;
      TextView yearlyWeek = ViewBindings.findChildViewById(rootView, id);
      if (yearlyWeek == null) {
        break missingId;
      }

      id = R.id.yearlyLast;
      TextView yearlyLast = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLast == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly and are the non-null views
      // found above; the cast throws ClassCastException unless the root is a LinearLayout.
      return new BottomSheetSelectCustomRepeatBinding((LinearLayout) rootView, binding_title, dailyLayout, daily, selectCustomRepeatDaysEdit, weeklyLayout, weekly, weekFreq, selectCustomRepeatWeeksEdit, weekDays, sunday, monday, tuesday, wednesday, thursday, friday, saturday, monthlyLayout, monthly, monthFreq, selectCustomRepeatMonthsEdit, monthlyDate, monthlyWeek, monthlyLast, yearlyLayout, yearly, yearFreq, selectCustomRepeatYearsEdit, yearlyDate, yearlyWeek, yearlyLast);
    }
    // Reached only through a break; naming the id makes the message readable, and getResourceName
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
