/*
 * Runs one of two jobs picked by p, using the two objects held in q and r. The non-zero branch
 * reads the view model's filter state. A Register state with both a schedule id and a date scrolls
 * straight to that schedule. An Idle state scans the list for the item whose start date is the
 * fewest days from the view model's today, either side. All three fields are set once in the
 * constructor, and run() only reads them.
 */
package io.sentry.android.core;

import io.sentry.ISpan;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule;
import kr.co.solvemex.office.ui.schedule.ScheduleViewModel;
import app.schedule.ui.ScheduleFragment;
import app.schedule.model.RegisterState;

/**
 * Runnable whose work is picked by p: 0 treats q and r as ActivityLifecycleIntegration and ISpan, and any other value
 * scrolls the ScheduleFragment in q using the list in r.
 */
public final class h_2 implements java.lang.Runnable {
    /**
     * Only 0 has its own case; every other value falls to the default branch.
     */
    public final int p;
    /**
     * Untyped so one class serves both branches; the object passed must fit the cast for the
     * chosen p, or run() throws ClassCastException.
     */
    public final java.lang.Object q;
    public final java.lang.Object r;

    /**
     * The int selector comes last: obj becomes q, obj2 becomes r.
     */
    public h_2(java.lang.Object obj, java.lang.Object obj2, int i) {
        this.p = i;
        this.q = obj;
        this.r = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                ActivityLifecycleIntegration transaction = (ActivityLifecycleIntegration)this.q;
                ISpan span = (ISpan)this.r;
                // Throws NullPointerException for a null q before the span is looked at; the
                // integration is not used further.
                Objects.requireNonNull(transaction);
                // finish() runs only for a non-null span that is not finished yet; a null span is
                // skipped.
                if (span != null && !span.isFinished()) {
                    span.finish();
                    return;
                }
                return;
            default:
                ScheduleFragment scheduleFragment = (ScheduleFragment)this.q;
                List<ResponseSchedule> list = (List)this.r;
                // Both Kotlin checks throw on a null fragment or list before the filter state is
                // read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$items");
                RegisterState registerState = scheduleFragment.getViewModel().getFilterType();
                // Scrolls only when both the schedule id and the date are present; otherwise it
                // returns without action.
                if (registerState instanceof RegisterState.Register) {
                    RegisterState.Register register = (RegisterState.Register)registerState;
                    Long l = register.getScheduleId();
                    if (l != null) {
                        java.lang.String str = register.getScheduleDate();
                        if (str != null) {
                            scheduleFragment.scrollToSchedule(l.longValue(), str);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (registerState instanceof RegisterState.Idle) {
                    ScheduleViewModel viewModel = scheduleFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Pick the schedule whose start date is closest to the view model's reference day
                    Iterator<ResponseSchedule> iterator = list.iterator();
                    ResponseSchedule nearest;
                    // An empty list leaves nearest null, so nothing is scrolled.
                    if (!iterator.hasNext()) {
                        nearest = null;
                    } else {
                        nearest = iterator.next();
                        // With a single item, it is chosen without computing any distance.
                        if (iterator.hasNext()) {
                            ResponseSchedule responseSchedule = nearest;
                            long abs = Math.abs(ChronoUnit.DAYS.between(viewModel.getToday(), responseSchedule.convertStartDate()));
                            do {
                                ResponseSchedule responseSchedule2 = iterator.next();
                                long abs2 = Math.abs(ChronoUnit.DAYS.between(viewModel.getToday(), responseSchedule2.convertStartDate()));
                                // The strict comparison keeps the earlier item on a tie. With
                                // today on day 10 and starts on days 7, 13 and 12, the distances
                                // are 3, 3 and 2: 13 does not replace 7, then 12 wins.
                                if (abs > abs2) {
                                    nearest = responseSchedule2;
                                    abs = abs2;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    ResponseSchedule responseSchedule3 = nearest;
                    if (responseSchedule3 != null) {
                        Long id = responseSchedule3.getId();
                        // If the nearest item has no id, no scroll happens; no other item is
                        // tried.
                        if (id != null) {
                            scheduleFragment.scrollToSchedule(id, responseSchedule3.getStartDate());
                        }
                    }
                }
                return;
        }
    }
}
