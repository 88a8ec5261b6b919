/*
 * Connects the schedule add or edit layout to typed fields, one per required view, including the
 * nested navigation bar binding. inflate builds the layout and hands its root to bind, the only
 * place that creates an instance because the constructor is private. bind looks up 33 children in
 * field order and records each id before its lookup. It returns a complete binding or throws with
 * the name of the first id it could not find. Every field is final and non-null once built, so
 * callers never need null checks. Nothing here links the date and time text views to their pickers
 * or the switch to the time rows; that is left to the code using the binding.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The schedule add or edit screen: title, all-day switch, start and end date and time with their
 * pickers, repeat, alarms per channel, calendar (project) and memo.
 */
public final class FragmentScheduleAddBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to LinearLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding rather than a view. It is built in bind from the child found under
   * R.id.viewTopSubNavigationBar, so its own views are reached through it.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final LinearLayout pickerView;

  @NonNull
  public final EditText scheduleAddSubjectEdit;

  /**
   * The AppCompat SwitchCompat, not android.widget.Switch, so code that uses it must work with the
   * AppCompat type.
   */
  @NonNull
  public final SwitchCompat switchAllDay;

  @NonNull
  public final LinearLayout lytStartDateTime;

  @NonNull
  public final TextView scheduleAddStartDate;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView scheduleAddStartTime;

  /**
   * Despite its lyt prefix, this field is a DatePicker, not a layout. Its start-side TimePicker is
   * the next field; the end side repeats the pair as lytEndDate and scheduleAddEndTimePicker.
   */
  @NonNull
  public final DatePicker lytStartDate;

  @NonNull
  public final TimePicker scheduleAddStartTimePicker;

  /**
   * Sits between the start and end groups in the lookup order. Only its LinearLayout type is shown
   * here.
   */
  @NonNull
  public final LinearLayout continueTime;

  @NonNull
  public final TextView scheduleAddEndDate;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final TextView scheduleAddEndTime;

  @NonNull
  public final DatePicker lytEndDate;

  @NonNull
  public final TimePicker scheduleAddEndTimePicker;

  @NonNull
  public final TextView txtRepeat;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final LinearLayout lytNotification;

  @NonNull
  public final TextView txtNotification2nd;

  /**
   * Each alarm channel gets its own RelativeLayout row. Mail and SMS rows have a text and a time
   * view, while the messenger row has only a time view.
   */
  @NonNull
  public final RelativeLayout scheduleAddAlarmMessengerLayout;

  @NonNull
  public final TextView scheduleAddAlarmMessengerTime;

  @NonNull
  public final RelativeLayout scheduleAddAlarmMailLayout;

  @NonNull
  public final TextView scheduleAddAlarmMailText;

  @NonNull
  public final TextView scheduleAddAlarmMailTime;

  @NonNull
  public final RelativeLayout scheduleAddAlarmSmsLayout;

  @NonNull
  public final TextView scheduleAddAlarmSmsText;

  @NonNull
  public final TextView scheduleAddAlarmSmsTime;

  /**
   * Row for the chosen calendar. The colour image, name and share text follow it as separate
   * required views.
   */
  @NonNull
  public final LinearLayout selectedProject;

  @NonNull
  public final ImageView ivProjectColor;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView txtProjectShare;

  @NonNull
  public final EditText etMemo;

  /**
   * Private, so instances come only from bind and every field has passed its lookup check.
   * Argument order is positional and must match the fields.
   */
  private FragmentScheduleAddBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull LinearLayout pickerView,
      @NonNull EditText scheduleAddSubjectEdit,
      @NonNull SwitchCompat switchAllDay,
      @NonNull LinearLayout lytStartDateTime,
      @NonNull TextView scheduleAddStartDate,
      @NonNull LinearLayout startTimeLayout,
      @NonNull TextView scheduleAddStartTime,
      @NonNull DatePicker lytStartDate,
      @NonNull TimePicker scheduleAddStartTimePicker,
      @NonNull LinearLayout continueTime,
      @NonNull TextView scheduleAddEndDate,
      @NonNull LinearLayout endTimeLayout,
      @NonNull TextView scheduleAddEndTime,
      @NonNull DatePicker lytEndDate,
      @NonNull TimePicker scheduleAddEndTimePicker,
      @NonNull TextView txtRepeat,
      @NonNull TextView txtNotification,
      @NonNull LinearLayout lytNotification,
      @NonNull TextView txtNotification2nd,
      @NonNull RelativeLayout scheduleAddAlarmMessengerLayout,
      @NonNull TextView scheduleAddAlarmMessengerTime,
      @NonNull RelativeLayout scheduleAddAlarmMailLayout,
      @NonNull TextView scheduleAddAlarmMailText,
      @NonNull TextView scheduleAddAlarmMailTime,
      @NonNull RelativeLayout scheduleAddAlarmSmsLayout,
      @NonNull TextView scheduleAddAlarmSmsText,
      @NonNull TextView scheduleAddAlarmSmsTime,
      @NonNull LinearLayout selectedProject,
      @NonNull ImageView ivProjectColor,
      @NonNull TextView tvProjectName,
      @NonNull TextView txtProjectShare,
      @NonNull EditText etMemo) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.pickerView = pickerView;
    this.scheduleAddSubjectEdit = scheduleAddSubjectEdit;
    this.switchAllDay = switchAllDay;
    this.lytStartDateTime = lytStartDateTime;
    this.scheduleAddStartDate = scheduleAddStartDate;
    this.startTimeLayout = startTimeLayout;
    this.scheduleAddStartTime = scheduleAddStartTime;
    this.lytStartDate = lytStartDate;
    this.scheduleAddStartTimePicker = scheduleAddStartTimePicker;
    this.continueTime = continueTime;
    this.scheduleAddEndDate = scheduleAddEndDate;
    this.endTimeLayout = endTimeLayout;
    this.scheduleAddEndTime = scheduleAddEndTime;
    this.lytEndDate = lytEndDate;
    this.scheduleAddEndTimePicker = scheduleAddEndTimePicker;
    this.txtRepeat = txtRepeat;
    this.txtNotification = txtNotification;
    this.lytNotification = lytNotification;
    this.txtNotification2nd = txtNotification2nd;
    this.scheduleAddAlarmMessengerLayout = scheduleAddAlarmMessengerLayout;
    this.scheduleAddAlarmMessengerTime = scheduleAddAlarmMessengerTime;
    this.scheduleAddAlarmMailLayout = scheduleAddAlarmMailLayout;
    this.scheduleAddAlarmMailText = scheduleAddAlarmMailText;
    this.scheduleAddAlarmMailTime = scheduleAddAlarmMailTime;
    this.scheduleAddAlarmSmsLayout = scheduleAddAlarmSmsLayout;
    this.scheduleAddAlarmSmsText = scheduleAddAlarmSmsText;
    this.scheduleAddAlarmSmsTime = scheduleAddAlarmSmsTime;
    this.selectedProject = selectedProject;
    this.ivProjectColor = ivProjectColor;
    this.tvProjectName = tvProjectName;
    this.txtProjectShare = txtProjectShare;
    this.etMemo = etMemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant LinearLayout return lets callers use layout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attaching it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching happens by hand below. parent still supplies layout
    // params when given. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_schedule_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleAddBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so after any break it names the view that was
    // not found.
    int id;
    // Java keeps labels in their own namespace, so this label and the String of the same name
    // below do not clash.
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at once, before the other 32 lookups run.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.pickerView;
      LinearLayout pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.scheduleAddSubjectEdit;
      EditText scheduleAddSubjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddSubjectEdit == null) {
        break missingId;
      }

      id = R.id.switchAllDay;
      SwitchCompat switchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = R.id.lytStartDateTime;
      LinearLayout lytStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (lytStartDateTime == null) {
        break missingId;
      }

      id = R.id.scheduleAddStartDate;
      TextView scheduleAddStartDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddStartDate == null) {
        break missingId;
      }

      id = R.id.startTimeLayout;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.scheduleAddStartTime;
      TextView scheduleAddStartTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddStartTime == null) {
        break missingId;
      }

      // The id and local keep the lyt name, but the result is typed as DatePicker. A layout with
      // another view type under this id would not match the type.
      id = R.id.lytStartDate;
      DatePicker lytStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lytStartDate == null) {
        break missingId;
      }

      id = R.id.scheduleAddStartTimePicker;
      TimePicker scheduleAddStartTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddStartTimePicker == null) {
        break missingId;
      }

      id = R.id.continueTime;
      LinearLayout continueTime = ViewBindings.findChildViewById(rootView, id);
      if (continueTime == null) {
        break missingId;
      }

      id = R.id.scheduleAddEndDate;
      TextView scheduleAddEndDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddEndDate == null) {
        break missingId;
      }

      id = R.id.endTimeLayout;
      LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.scheduleAddEndTime;
      TextView scheduleAddEndTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddEndTime == null) {
        break missingId;
      }

      id = R.id.lytEndDate;
      DatePicker lytEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lytEndDate == null) {
        break missingId;
      }

      id = R.id.scheduleAddEndTimePicker;
      TimePicker scheduleAddEndTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddEndTimePicker == null) {
        break missingId;
      }

      id = R.id.txtRepeat;
      TextView txtRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeat == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.lytNotification;
      LinearLayout lytNotification = ViewBindings.findChildViewById(rootView, id);
      if (lytNotification == null) {
        break missingId;
      }

      id = R.id.txtNotification2nd;
      TextView txtNotification2nd = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification2nd == null) {
        break missingId;
      }

      // The alarm rows are checked as layout first, then its text and time views, channel by
      // channel: messenger, mail, SMS.
      id = R.id.scheduleAddAlarmMessengerLayout;
      RelativeLayout scheduleAddAlarmMessengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddAlarmMessengerLayout == null) {
        break missingId;
      }

      id = R.id.scheduleAddAlarmMessengerTime;
      TextView scheduleAddAlarmMessengerTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddAlarmMessengerTime == null) {
        break missingId;
      }

      id = R.id.scheduleAddAlarmMailLayout;
      RelativeLayout scheduleAddAlarmMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddAlarmMailLayout == null) {
        break missingId;
      }

      id = R.id.scheduleAddAlarmMailText;
      TextView scheduleAddAlarmMailText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddAlarmMailText == null) {
        break missingId;
      }

      id = R.id.scheduleAddAlarmMailTime;
      TextView scheduleAddAlarmMailTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddAlarmMailTime == null) {
        break missingId;
      }

      id = R.id.scheduleAddAlarmSmsLayout;
      RelativeLayout scheduleAddAlarmSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddAlarmSmsLayout == null) {
        break missingId;
      }

      id = R.id.scheduleAddAlarmSmsText;
      TextView scheduleAddAlarmSmsText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddAlarmSmsText == null) {
        break missingId;
      }

      id = R.id.scheduleAddAlarmSmsTime;
      TextView scheduleAddAlarmSmsTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAddAlarmSmsTime == null) {
        break missingId;
      }

      id = R.id.selectedProject;
      LinearLayout selectedProject = ViewBindings.findChildViewById(rootView, id);
      if (selectedProject == null) {
        break missingId;
      }

      id = R.id.ivProjectColor;
      ImageView ivProjectColor = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectColor == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.txtProjectShare;
      TextView txtProjectShare = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectShare == null) {
        break missingId;
      }

      id = R.id.etMemo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      // Arguments are positional. Many are TextViews, so swapping two of them would still compile
      // but bind the wrong views.
      return new FragmentScheduleAddBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, pickerView, scheduleAddSubjectEdit, switchAllDay, lytStartDateTime, scheduleAddStartDate, startTimeLayout, scheduleAddStartTime, lytStartDate, scheduleAddStartTimePicker, continueTime, scheduleAddEndDate, endTimeLayout, scheduleAddEndTime, lytEndDate, scheduleAddEndTimePicker, txtRepeat, txtNotification, lytNotification, txtNotification2nd, scheduleAddAlarmMessengerLayout, scheduleAddAlarmMessengerTime, scheduleAddAlarmMailLayout, scheduleAddAlarmMailText, scheduleAddAlarmMailTime, scheduleAddAlarmSmsLayout, scheduleAddAlarmSmsText, scheduleAddAlarmSmsTime, selectedProject, ivProjectColor, tvProjectName, txtProjectShare, etMemo);
    }
    // Example: if only etMemo is missing, all 32 earlier lookups succeed and id stays at
    // R.id.etMemo. The message then names that resource. If several views are missing, only the
    // earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
