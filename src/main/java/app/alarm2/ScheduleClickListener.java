/*
 * One click listener serves three list adapters, and the int type decides how the stored owner and
 * item are cast when a click arrives. Type 0 passes an alarm to the alarm adapter's listener. Type
 * 1 passes a work plan's id and date to the work-plan listener. Any other value passes a schedule
 * to the schedule adapter's listener. Callers must pair each type with the matching adapter and
 * item, or the casts in onClick throw ClassCastException.
 */
package app.alarm2;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import java.util.Iterator;

import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan;
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm;
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.ScheduleAdapter;

import app.adapter.WorkPlanAdapter;

public final class ScheduleClickListener
implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object item;

    /**
     * Owner and item are kept as plain Object, so their real types are checked only by the casts
     * in onClick.
     */
    public ScheduleClickListener(ListAdapter adapter, Object item, int type) {
        this.type = type;
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AlarmAdapter alarmAdapter = (AlarmAdapter)this.owner;
                ResponseOfficeAlarm alarm = (ResponseOfficeAlarm)this.item;
                // Intrinsics.checkNotNullParameter throws if the adapter is null, so a missing
                // owner fails here rather than at the listener call.
                Intrinsics.checkNotNullParameter(alarmAdapter, "this$0");
                AlarmAdapter.AlarmListener alarmAdapterListener = alarmAdapter.listener;
                Intrinsics.checkNotNullExpressionValue(alarm, "item");
                alarmAdapterListener.onAlarmClick(alarm);
                return;
            }
            case 1: {
                WorkPlanAdapter workPlanAdapter = (WorkPlanAdapter)this.owner;
                RequestChangeWorkPlan.WorkPlan workPlan = (RequestChangeWorkPlan.WorkPlan)this.item;
                Intrinsics.checkNotNullParameter(workPlanAdapter, "this$0");
                WorkPlanAdapter.WorkPlanListener workPlanListener = workPlanAdapter.listener;
                String id = workPlan.getId();
                String workDate = workPlan.getWorkDate();
                // For example, with a list of A (no date), B (date d) and C (date e), a click on A
                // reports A's id with date d.
                if (workDate == null) {
                    // fall back to the first plan in the current list that has a work date
                    Iterable currentList = workPlanAdapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                    RequestChangeWorkPlan.WorkPlan datedPlan = null;
                    Iterator iterator = currentList.iterator();
                    while (iterator.hasNext()) {
                        RequestChangeWorkPlan.WorkPlan candidate = (RequestChangeWorkPlan.WorkPlan)iterator.next();
                        if (candidate.getWorkDate() != null) {
                            datedPlan = candidate;
                            break;
                        }
                    }
                    // If no plan in the list has a date, the listener gets the clicked plan's id
                    // with a null date.
                    if (datedPlan == null) {
                        workDate = null;
                    } else {
                        workDate = datedPlan.getWorkDate();
                    }
                }
                workPlanListener.onRuleClick(id, workDate);
                return;
            }
            // Every type other than 0 and 1 lands here, so an unexpected type is treated as a
            // schedule click.
            default: {
                ScheduleAdapter scheduleAdapter = (ScheduleAdapter)this.owner;
                ResponseSchedule schedule = (ResponseSchedule)this.item;
                // reading the static field forces initialization of the view holder class
                int initMarker = ScheduleAdapter.ScheduleViewHolder.initMarker;
                Intrinsics.checkNotNullParameter(scheduleAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(schedule, "$item");
                scheduleAdapter.listener.onScheduleClick(schedule);
                return;
            }
        }
    }
}
