/*
 * Handles item taps in two kinds of dialog list, chosen by which constructor built the listener.
 * Kind 0 takes the tapped record type, asks the repository for the current work info, and hands
 * the result to a status handler that wraps a WorkStatusCheckAction. Kind 1 maps the tapped
 * AttendanceRequestType to the matching request screen and opens it from WorkRequestListFragment.
 * In both kinds the tapped index selects an entry from items, so items must match the dialog's
 * list order.
 */
package app.hr.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.attendance.AttendanceRequestType;
import app.mail.select.BaseFragment;
import retrofit2.Call;
import app.repository.HrTimeCheckRepository;
import app.repository.WorkTimeCheckCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kr.co.solvemex.office.network.model.common.BaseResponse;
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseTimeTable;
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo;
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel;

public final class WorkCheckDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 for the work-check record dialog, 1 for the request-type dialog; the constructors set no
     * other value.
     */
    public final int kind;
    public final List items;
    /**
     * A WorkCheckFragment when kind is 0 and a WorkRequestListFragment when kind is 1; onClick
     * casts according to kind.
     */
    public final Object owner;

    @Override
    public final void onClick(@NonNull DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                WorkCheckFragment workCheckFragment = (WorkCheckFragment) owner;
                List list = items;
                Intrinsics.checkNotNullParameter(workCheckFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$recordTypes");
                WorkCheckViewModel viewModel6 = workCheckFragment.getViewModel();
                // The action keeps the list and the tapped index, so it can later tell which
                // record type was chosen.
                WorkStatusCheckAction action = new WorkStatusCheckAction(list, i, workCheckFragment);
                Objects.requireNonNull(viewModel6);
                HrTimeCheckRepository repository = viewModel6.getWorkRepository();
                WorkCheckStatusHandler handler = new WorkCheckStatusHandler(viewModel6, action);
                Objects.requireNonNull(repository);
                // The date is taken at tap time, not when the dialog was built.
                Date targetDate = Calendar.getInstance().getTime();
                // Starts empty and is handed to the callback as a shared holder for a time table.
                Ref.ObjectRef<ResponseTimeTable> objectRef = new Ref.ObjectRef<>();
                Call<BaseResponse<ResponseWorkInfo>> call = repository.getHrTimeCheckService().getWorkInfo();
                Context context = repository.getContext();
                // Asynchronous: the callback runs when the work info response arrives, carrying
                // the date, holder, handler and repository context.
                call.enqueue(new WorkTimeCheckCallback(targetDate, objectRef, handler, context));
                return;
            default:
                List list2 = items;
                WorkRequestListFragment workRequestListFragment = (WorkRequestListFragment) owner;
                Intrinsics.checkNotNullParameter(list2, "$requestableWorkTypes");
                Intrinsics.checkNotNullParameter(workRequestListFragment, "this$0");
                // For example, with items [OVER_WORK, HOLIDAY_WORK] and i = 1 this picks
                // HOLIDAY_WORK and opens HolidayWorkRequestFragment; an index outside the list
                // throws.
                AttendanceRequestType attendanceRequestType = (AttendanceRequestType) list2.get(i);
                switch (attendanceRequestType) {
                case CHANGE_WORK_PLAN:
                    workRequestListFragment.showFragmentWithTag(new WorkPlanRequestFragment());
                    break;
                case CHANGE_WORK_CHECK:
                    workRequestListFragment.showFragmentWithTag(new ChangeWorkCheckRequestFragment());
                    break;
                case OVER_WORK:
                    workRequestListFragment.showFragmentWithTag(new OverWorkRequestFragment());
                    break;
                case HOLIDAY_WORK:
                    workRequestListFragment.showFragmentWithTag(new HolidayWorkRequestFragment());
                    break;
                // Types without a case here, such as VACATION, open nothing.
                default:
                    break;
                }
                return;
        }
    }

    /**
     * The argument order, fragment first, is what selects kind 0.
     */
    public WorkCheckDialogClickListener(WorkCheckFragment owner, List recordTypes) {
        this.kind = 0;
        this.owner = owner;
        items = recordTypes;
    }

    /**
     * List first, then fragment, selects kind 1.
     */
    public WorkCheckDialogClickListener(List list, WorkRequestListFragment workRequestListFragment) {
        kind = 1;

        this.items = list;
        this.owner = workRequestListFragment;
    }
}
