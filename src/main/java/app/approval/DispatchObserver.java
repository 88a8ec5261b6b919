/*
 * Reacts to LiveData updates for five screens, choosing the branch by the caseId given at
 * construction. Each branch casts both the stored target and the emitted value to the types it
 * expects, so a mismatched pair throws ClassCastException, and any caseId above 3 lands in the
 * schedule branch. The branches refresh a document's department section, switch a file dialog into
 * its delete state, fill a work request's member field, split schedule alarms by send channel, and
 * keep a schedule screen's month calendar, week calendar and day pager on the selected day.
 */
package app.approval;

import app.util.FormatsKt;
import app.util2.Utils;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.DayCellRenderer;
import app.calendar3.CalendarDayItem;
import app.calendar3.WeekDay;
import app.date.DateConverter;
import app.dialog.ChoiceDialog;
import app.hr.ui.BaseWorkRequestWriteFragment;
import app.hr.ui.DismissHandler;
import app.schedule.ui.ScheduleAddFragment;
import app.schedule.ui.ScheduleFragment;
import app.sharelink.FileDeleteDialog;
import app.util3.AppContextKt;
import app.util3.CalendarUtils;
import calendar.model.SendChannel;
import survey.ClickHandler;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.co.solvemex.office.databinding.DialogFileDeleteBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding;
import kr.co.solvemex.office.network.model.hr.ResponseMember;
import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm;
import kr.co.solvemex.office.ui.schedule.adapter.ScheduleBottomSheetAdapter;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView;
import kr.co.solvemex.office.ui.views.calendar.weekcalendar.SolvemexWeekCalendarView;
import kr.co.solvemex.office.R;

public final class DispatchObserver implements Observer {
   // Selects which fragment callback this observer runs.
   public final int caseId;
   public final Object target;

   public DispatchObserver(Fragment fragment, int caseId) {
      this.caseId = caseId;
      this.target = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.caseId) {
      case 0: {
         DocumentReadFragment fragment = (DocumentReadFragment) this.target;
         Boolean expanded = (Boolean) value;
         FragmentDocumentReadBinding binding = (FragmentDocumentReadBinding) fragment.binding;
         ApprovalItemExpandLayout layout = binding.viewableDepartmentLayout;
         // The expand arrow follows the emitted flag, and then the album items are rebuilt from
         // the view model.
         layout.setExpandImage(expanded);
         fragment.getViewModel().updateAlbumItems();
         break;
      }
      case 1: {
         FileDeleteDialog dialog = (FileDeleteDialog) this.target;
         Boolean deleted = (Boolean) value;
         // A false value changes nothing. True retitles the dialog, recolours the message with the
         // delete colour, hides the hint and shows the action. Each view is reached through its
         // own null check on binding, so a dialog without a binding is left untouched.
         if (deleted) {
            DialogFileDeleteBinding binding = dialog.binding;
            if (binding != null) {
               TextView title = binding.title;
               if (title != null) {
                  title.setText(R.string.delete_file_title);
               }
            }

            DialogFileDeleteBinding messageBinding = dialog.binding;
            if (messageBinding != null) {
               TextView message = messageBinding.message;
               if (message != null) {
                  Context context = message.getContext();
                  message.setTextColor(AppContextKt.getThemeAttr(context, R.color.colorDelete));
               }
            }

            DialogFileDeleteBinding hintBinding = dialog.binding;
            TextView hint;
            if (hintBinding == null) {
               hint = null;
            } else {
               hint = hintBinding.hint;
            }
            if (hint != null) {
               hint.setVisibility(8);
            }

            DialogFileDeleteBinding actionBinding = dialog.binding;
            TextView action = null;
            if (actionBinding != null) {
               action = actionBinding.action;
            }
            if (action != null) {
               action.setVisibility(0);
            }
         }
         break;
      }
      case 2: {
         BaseWorkRequestWriteFragment fragment = (BaseWorkRequestWriteFragment) this.target;
         List list = (List) value;
         // An empty member list shows a dialog with the no-viewable-department message and a
         // DismissHandler as its callback. No dialog appears when the fragment has no context.
         if (list.isEmpty()) {
            Context context = fragment.getContext();
            if (context != null) {
               String message = fragment.getString(R.string.message_no_viewable_department);
               DismissHandler dismissHandler = new DismissHandler(fragment);
               new ChoiceDialog(context, null, null, message, null, 1, null, 0, null, 0, null, null, false, false,
                     null, null, dismissHandler, 57302).show();
            }
         } else {
            // The first member is always applied. With two or more members, the field gets a
            // ClickHandler over the whole list. With exactly one, it gets the plain item
            // background and loses its compound drawables.
            fragment.applyMember((ResponseMember) list.get(0));
            TextView memberView = ((FragmentWorkRequestWriteBinding) fragment.binding).memberView;
            if (list.size() > 1) {
               memberView.setOnClickListener(new ClickHandler(list, fragment, 2));
            } else {
               Context context = memberView.getContext();
               memberView.setBackgroundColor(AppContextKt.getThemeAttr(context, R.color.bg_item_main));
               memberView.setCompoundDrawables(null, null, null, null);
            }
         }
         break;
      }
      case 3: {
         ScheduleAddFragment fragment = (ScheduleAddFragment) this.target;
         // The same alarm array is filtered once per channel flag, so an alarm flagged for several
         // channels is bound in each matching row. For example, take two alarms, one flagged
         // messenger and SMS and one flagged mail. The messenger, mail and SMS lists then get one
         // alarm each.
         ScheduleAlarm[] alarms = (ScheduleAlarm[]) value;

         SendChannel messenger = SendChannel.Messenger;
         ArrayList<ScheduleAlarm> messengerAlarms = new ArrayList<>();
         for (ScheduleAlarm alarm : alarms) {
            if (alarm.isAlarmMessenger()) {
               messengerAlarms.add(alarm);
            }
         }
         RelativeLayout messengerLayout = ((FragmentScheduleAddBinding) fragment.binding).scheduleAddAlarmMessengerLayout;
         TextView messengerTime = ((FragmentScheduleAddBinding) fragment.binding).scheduleAddAlarmMessengerTime;
         // The messenger row has no separate text view, so null is passed where the mail and SMS
         // rows pass theirs.
         fragment.bindAlarmText(messenger, messengerAlarms, messengerLayout, null, messengerTime);

         SendChannel mail = SendChannel.Mail;
         ArrayList<ScheduleAlarm> mailAlarms = new ArrayList<>();
         for (ScheduleAlarm alarm : alarms) {
            if (alarm.isAlarmEmail()) {
               mailAlarms.add(alarm);
            }
         }
         RelativeLayout mailLayout = ((FragmentScheduleAddBinding) fragment.binding).scheduleAddAlarmMailLayout;
         TextView mailText = ((FragmentScheduleAddBinding) fragment.binding).scheduleAddAlarmMailText;
         TextView mailTime = ((FragmentScheduleAddBinding) fragment.binding).scheduleAddAlarmMailTime;
         fragment.bindAlarmText(mail, mailAlarms, mailLayout, mailText, mailTime);

         SendChannel sms = SendChannel.Sms;
         ArrayList<ScheduleAlarm> smsAlarms = new ArrayList<>();
         for (ScheduleAlarm alarm : alarms) {
            if (alarm.isAlarmSms()) {
               smsAlarms.add(alarm);
            }
         }
         RelativeLayout smsLayout = ((FragmentScheduleAddBinding) fragment.binding).scheduleAddAlarmSmsLayout;
         TextView smsText = ((FragmentScheduleAddBinding) fragment.binding).scheduleAddAlarmSmsText;
         TextView smsTime = ((FragmentScheduleAddBinding) fragment.binding).scheduleAddAlarmSmsTime;
         fragment.bindAlarmText(sms, smsAlarms, smsLayout, smsText, smsTime);
         break;
      }
      default: {
         ScheduleFragment fragment = (ScheduleFragment) this.target;
         CalendarDayItem selectDay = (CalendarDayItem) value;
         DayCellRenderer dayBinder = fragment.getDayBinder();
         // The day binder learns the new selection before any cell is redrawn. After that, the day
         // held in the view model's state (if any) is redrawn, and then the new day, so both cells
         // reflect the change.
         dayBinder.setSelectedDate(selectDay);
         CalendarDayItem previousDay = fragment.getViewModel().getViewState();
         if (previousDay != null) {
            fragment.updateSelectedDate(previousDay);
         }

         fragment.updateSelectedDate(selectDay);
         TextView subtitle = ((FragmentScheduleBinding) fragment.binding).topNavigationBar.subtitle;
         LocalDate date = selectDay.getDate();
         String format = fragment.getString(R.string.format_schedule_subtitle);
         // The subtitle shows the selected date formatted with the format_schedule_subtitle
         // pattern.
         subtitle.setText(FormatsKt.formatDate(date, format));
         YearMonth month = CalendarUtils.toYearMonth(selectDay.getDate());
         // The month calendar scrolls only when the selected day's month differs from the shown
         // month. The third scrollToDate argument is true only when the two months are at most 12
         // apart in either direction. A target 10 months away gives true; one 26 months away gives
         // false.
         if (!Objects.equals(month, ((FragmentScheduleBinding) fragment.binding).scheduleCalendar.getCurrentMonth())) {
            SolvemexCalendarView monthCalendar = ((FragmentScheduleBinding) fragment.binding).scheduleCalendar;
            LocalDate targetDate = selectDay.getDate();
            ChronoUnit unit = ChronoUnit.MONTHS;
            YearMonth targetMonth = CalendarUtils.toYearMonth(selectDay.getDate());
            monthCalendar.scrollToDate(targetDate, 350L,
                  Math.abs(unit.between(targetMonth,
                        ((FragmentScheduleBinding) fragment.binding).scheduleCalendar.getCurrentMonth())) <= 12L);
         }

         // The week calendar only moves when the selected day is outside the shown week.
         List<WeekDay> currentWeeklyDates = ((FragmentScheduleBinding) fragment.binding).scheduleWeekCalendar.getCurrentWeeklyDates();
         boolean inCurrentWeek = false;
         for (WeekDay weekDay : currentWeeklyDates) {
            if (Objects.equals(weekDay.getDate(), selectDay.getDate())) {
               inCurrentWeek = true;
               break;
            }
         }

         if (!inCurrentWeek) {
            SolvemexWeekCalendarView weekCalendar = ((FragmentScheduleBinding) fragment.binding).scheduleWeekCalendar;
            weekCalendar.scrollToDate(selectDay.getDate(), true);
         }

         // If the pager has no adapter, or one of another type, the pager is left where it is.
         RecyclerView.Adapter adapter = ((FragmentScheduleBinding) fragment.binding).schedulePager.getAdapter();
         ScheduleBottomSheetAdapter pagerAdapter;
         if (adapter instanceof ScheduleBottomSheetAdapter) {
            pagerAdapter = (ScheduleBottomSheetAdapter) adapter;
         } else {
            pagerAdapter = null;
         }

         if (pagerAdapter != null) {
            // The current page's item id is turned into a date and compared with the selection.
            // Only on a mismatch is the adapter read and type-checked again, and the selection's
            // position looked up. A null position, meaning an unknown date, leaves the page
            // unchanged.
            if (!Objects.equals(Utils.toLocalDate(pagerAdapter.getItemId(
                  ((FragmentScheduleBinding) fragment.binding).schedulePager.getCurrentItem())), selectDay.getDate())) {
               ViewPager2 pager = ((FragmentScheduleBinding) fragment.binding).schedulePager;
               RecyclerView.Adapter currentAdapter = ((FragmentScheduleBinding) fragment.binding).schedulePager.getAdapter();
               ScheduleBottomSheetAdapter currentPagerAdapter;
               if (currentAdapter instanceof ScheduleBottomSheetAdapter) {
                  currentPagerAdapter = (ScheduleBottomSheetAdapter) currentAdapter;
               } else {
                  currentPagerAdapter = null;
               }

               Integer position = null;
               if (currentPagerAdapter != null) {
                  position = currentPagerAdapter.getPositionOf(selectDay.getDate());
               }

               if (position != null) {
                  pager.setCurrentItem(position);
               }
            }
         }
         break;
      }
      }
   }
}
