/*
 * Routes Android activity results and LiveData emissions to one of several fragments, with the int
 * tag chosen at construction deciding which fragment the target is cast to and what is done with
 * the value. An activity result either attaches the picked file or files to a document-read screen
 * (tag 2) or goes to the mail-write gallery handler. An observed value refreshes a weekly work
 * summary, fills a mail draft, shows the week's start day or swaps an expand icon. Each observer
 * branch reads the fragment's view binding and asserts it is non-null, so the callback must only
 * fire while the fragment's view exists.
 */
package app.callbacks;

import app.approval.DocumentReadFragment;
import app.mail.MailWriteFragment;
import app.schedule.ui.SettingCalendarFragment;
import app.hr.ui.WorkCheckFragment;
import app.hr.ui.WorkRequestDetailFragment;
import app.mail2.BaseMailWriteFragment;
import app.mail.select.BindingFragment;
import app.adapter.WeeklyCalendarAdapter;
import app.hr.WeeklyWorkData;
import app.hr.Duration2;
import app.util3.TextUtils2;
import app.board.model.MailItem;
import app.support2.CollectionUtil;
import kotlin.collections.IntIterator;
import app.observers.ClipDataUtils;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

import android.content.ClipData;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.databinding.FragmentSettingCalendarBinding;
import kr.co.solvemex.office.databinding.FragmentWorkCheckBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding;
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday;
import kr.co.solvemex.office.network.model.hrwork.ResponseUserWorkData;
import kr.co.solvemex.office.ui.views.TwiceProgressBar;
import kr.co.solvemex.office.R;

/**
 * One instance serves one fragment and one purpose; target and tag are fixed together, and a tag
 * whose branch casts target to a different fragment type throws ClassCastException.
 */
public final class ActionDispatcher implements ActivityResultCallback, Observer {
    public final Object target;
    public final int tag;

    public ActionDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Tag 2 handles a document file pick; every other tag hands the result unchanged to the
     * mail-write gallery handler.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.tag) {
            case 2:
                DocumentReadFragment this$0 = (DocumentReadFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultId = DocumentReadFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // -1 is Activity.RESULT_OK, so a cancelled or failed pick does nothing.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // unit stays null unless a single URI was found in the intent's data, and that
                    // null is what sends control to the multi-select ClipData path below, so one
                    // result never takes both paths.
                    Unit unit = null;
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // Both paths pass false as the second argument, so a single pick and a
                            // multiple pick are attached the same way.
                            this$0.attachFiles(CollectionsKt.listOf(data), false);
                            unit = Unit.INSTANCE;
                        }
                    }
                    if (unit == null) {
                        Intent intent2 = result.getData();
                        if (intent2 != null) {
                            ClipData clipData = intent2.getClipData();
                            if (clipData != null) {
                                // The range covers indices 0 to itemCount minus 1, e.g. three
                                // picked items give 0, 1 and 2. addItemUri receives the iterator
                                // itself and must take the next index, as nothing else advances
                                // the loop. An empty ClipData still calls attachFiles with an
                                // empty list.
                                IntRange range = RangesKt.until(0, clipData.getItemCount());
                                ArrayList arrayList = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(range, 10));
                                IntIterator it = range.iterator();
                                while (it.hasNext()) {
                                    ClipDataUtils.addItemUri(it, clipData, arrayList);
                                }
                                this$0.attachFiles(arrayList, false);
                            }
                        }
                    }
                }
                return;
            default:
                BaseMailWriteFragment.onGalleryResult((BaseMailWriteFragment) this.target, (ActivityResult) obj);
                return;
        }
    }

    /**
     * Tag 4 skips the whole if-chain and runs the expand-icon code at the end; 5 and 6 have their
     * own branches, and any other tag reaches the start-day branch with the value cast to Boolean.
     */
    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        int ordinal = this.tag;
        if (ordinal != 4) {
            if (ordinal == 5) {
                WorkCheckFragment this$0 = (WorkCheckFragment) this.target;
                WeeklyWorkData it = (WeeklyWorkData) obj;
                int defaultIndex = WorkCheckFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The total, regular and overtime sums are each decoded; if any decode gives null,
                // or the regular or overtime result has null hours, the method returns before
                // touching the view, so the progress bar, total text and calendar all keep their
                // previous values.
                Duration2 totalDuration2 = TextUtils2.decodeOrNull(it.workData.getSumTotalWorkHour());
                if (totalDuration2 != null) {
                    Duration2 workDuration = TextUtils2.decodeOrNull(it.workData.getSumWorkHour());
                    Integer num = workDuration == null ? null : workDuration.hours;
                    if (num != null) {
                        int intValue = num.intValue();
                        Duration2 overWorkDuration = TextUtils2.decodeOrNull(it.workData.getSumOverworkHour());
                        Integer num2 = overWorkDuration == null ? null : overWorkDuration.hours;
                        if (num2 != null) {
                            int intValue2 = num2.intValue();
                            ViewBinding binding = this$0.binding;
                            Intrinsics.checkNotNull(binding);
                            TwiceProgressBar twiceProgressBar = ((FragmentWorkCheckBinding) binding).progressBar;
                            Intrinsics.checkNotNullExpressionValue(twiceProgressBar, "");
                            int defaultFlags = TwiceProgressBar.defaultFlags;
                            // First progress is regular hours and second is overtime hours;
                            // minutes of these two are dropped, e.g. 37h50m regular shows as 37.
                            twiceProgressBar.setFirstProgress(intValue, true);
                            twiceProgressBar.setSecondProgress(intValue2, true);
                            // Only the total keeps both hours and minutes, formatted through the
                            // total_work_time_format string.
                            ViewBinding binding2 = this$0.binding;
                            Intrinsics.checkNotNull(binding2);
                            ((FragmentWorkCheckBinding) binding2).totalWorkTime.setText(this$0.getString(R.string.total_work_time_format, Integer.valueOf(totalDuration2.hours), Integer.valueOf(totalDuration2.minutes)));
                            ViewBinding binding3 = this$0.binding;
                            Intrinsics.checkNotNull(binding3);
                            RecyclerView.Adapter adapter = ((FragmentWorkCheckBinding) binding3).workCheckRecyclerCalendar.getAdapter();
                            // With no adapter or one of another type, the figures above are still
                            // shown but the calendar is left as it was.
                            WeeklyCalendarAdapter weeklyCalendarAdapter = adapter instanceof WeeklyCalendarAdapter ? (WeeklyCalendarAdapter) adapter : null;
                            if (weeklyCalendarAdapter != null) {
                                List<ResponseUserWorkData> userWorkData = it.workData.getUserWorkData();
                                List<ResponseHoliday> holidays = it.holidays;
                                Intrinsics.checkNotNullParameter(userWorkData, "userWorkData");
                                Intrinsics.checkNotNullParameter(holidays, "holidays");
                                // Both lists are replaced rather than merged, and
                                // notifyDataSetChanged redraws every cell since no finer change
                                // set is computed.
                                weeklyCalendarAdapter.userWorkData.clear();
                                weeklyCalendarAdapter.userWorkData.addAll(userWorkData);
                                weeklyCalendarAdapter.holidays.clear();
                                weeklyCalendarAdapter.holidays.addAll(holidays);
                                weeklyCalendarAdapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            } else if (ordinal == 6) {
                // Each emitted MailItem is copied into the draft form; a null emission fails the
                // not-null check with an exception instead of clearing the form.
                BaseMailWriteFragment this$02 = (MailWriteFragment) this.target;
                int defaultIndex = MailWriteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                MailItem it2 = (MailItem) obj;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                this$02.populateFromMail(it2);
                return;
            } else {
                BindingFragment this$03 = (SettingCalendarFragment) this.target;
                Boolean isStartSunday = (Boolean) obj;
                int initialIndex = SettingCalendarFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ViewBinding binding = this$03.binding;
                Intrinsics.checkNotNull(binding);
                // true shows Sunday as the first day of the week and false shows Monday; a null
                // value throws at the check below.
                TextView textView = ((FragmentSettingCalendarBinding) binding).startDayText;
                Intrinsics.checkNotNullExpressionValue(isStartSunday, "isStartSunday");
                textView.setText(isStartSunday.booleanValue() ? R.string.sunday : R.string.monday);
                return;
            }
        }
        BindingFragment this$04 = (WorkRequestDetailFragment) this.target;
        int defaultIndex = WorkRequestDetailFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$04, "this$0");
        Boolean isExpand = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(isExpand, "isExpand");
        // Expanded shows the expand-less icon and collapsed shows the expand-more icon.
        if (isExpand.booleanValue()) {
            ViewBinding binding = this$04.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentWorkRequestDetailBinding) binding).expandIcon.setImageResource(R.drawable.ic_expand_less);
        } else {
            ViewBinding binding = this$04.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentWorkRequestDetailBinding) binding).expandIcon.setImageResource(R.drawable.ic_expand_more);
        }
    }
}
