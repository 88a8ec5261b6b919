/*
 * Routes clicks from four screens through one listener: the constructor stores a fragment and an
 * integer, and onClick casts the fragment to the type that integer selects and calls into it. The
 * branches open attachment options, select a repeat option by view id, start an account list
 * request behind a loading indicator, or turn three picker values into a LocalDate result and
 * close the dialog.
 */
package app.hr.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.LocalDate;

import app.pickers.SpinnerDatePickerDialog;
import app.schedule.ui.CustomRepeatBottomSheet;
import app.ixvomex.AccountListCallback;
import app.ixvomex.AccountListCallback2;
import app.ixvomex.IxvoMexListFragment;
import app.util3.FragmentActions;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.MainActivity;
import kr.co.solvemex.office.databinding.DialogSpinnerDatePickerBinding;
import kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel;

/** Click listener shared by several screens; {@code classId} selects the action. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Must match the runtime type of target, because each branch casts target unchecked and a
     * mismatch throws ClassCastException on click.
     */
    public final int classId;
    public final Object target;

    public ClickHandler(Fragment fragment, int i) {
        this.classId = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 is ChangeWorkCheckRequestFragment, 1 is CustomRepeatBottomSheet, 2 is
        // IxvoMexListFragment, and any other id is SpinnerDatePickerDialog.
        switch (this.classId) {
            case 0:
                ChangeWorkCheckRequestFragment changeWorkCheckRequestFragment = (ChangeWorkCheckRequestFragment) this.target;
                int i = 0;
                Intrinsics.checkNotNullParameter(changeWorkCheckRequestFragment, "this$0");
                changeWorkCheckRequestFragment.showAttachmentOptions();
                return;
            case 1:
                CustomRepeatBottomSheet customRepeatBottomSheet = (CustomRepeatBottomSheet) this.target;
                int repeatState = CustomRepeatBottomSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(customRepeatBottomSheet, "this$0");
                // Passes the clicked view's id, so one listener can serve every option view.
                customRepeatBottomSheet.selectOption(view.getId());
                return;
            case 2:
                IxvoMexListFragment ixvoMexListFragment = (IxvoMexListFragment) this.target;
                int i2 = IxvoMexListFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(ixvoMexListFragment, "this$0");
                FragmentActivity activity = ixvoMexListFragment.getActivity();
                MainActivity mainActivity = null;
                // The loading indicator appears only under a MainActivity host; the request is
                // sent either way.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
                IxvoMexListViewModel viewModel = ixvoMexListFragment.getViewModel();
                AccountListCallback2 accountListCallback2 = new AccountListCallback2(ixvoMexListFragment);
                // The request is enqueued, so onClick returns at once; its callback is built from
                // the view model and a fragment-bound AccountListCallback2.
                viewModel.getAccountRequester().enqueue(new AccountListCallback(viewModel, accountListCallback2));
                return;
            default:
                SpinnerDatePickerDialog spinnerDatePickerDialog = (SpinnerDatePickerDialog) this.target;
                int i3 = SpinnerDatePickerDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(spinnerDatePickerDialog, "this$0");
                String simpleName = SpinnerDatePickerDialog.class.getSimpleName();
                Bundle bundle = new Bundle();
                DialogSpinnerDatePickerBinding dialogSpinnerDatePickerBinding = spinnerDatePickerDialog.binding;
                // Each binding read is checked, so a click after the binding is cleared throws
                // NullPointerException instead of posting a result.
                Intrinsics.checkNotNull(dialogSpinnerDatePickerBinding);
                int value = dialogSpinnerDatePickerBinding.yearPicker.getValue();
                DialogSpinnerDatePickerBinding dialogSpinnerDatePickerBinding2 = spinnerDatePickerDialog.binding;
                Intrinsics.checkNotNull(dialogSpinnerDatePickerBinding2);
                int value2 = dialogSpinnerDatePickerBinding2.monthPicker.getValue();
                DialogSpinnerDatePickerBinding dialogSpinnerDatePickerBinding3 = spinnerDatePickerDialog.binding;
                Intrinsics.checkNotNull(dialogSpinnerDatePickerBinding3);
                // LocalDate.of throws DateTimeException for a combination that is not a real date,
                // for example year 2023, month 2, day 30.
                bundle.putSerializable("date", LocalDate.of(value, value2, dialogSpinnerDatePickerBinding3.dayPicker.getValue()));
                // Listeners must register under the class simple name and read the "date" entry;
                // dismissing comes after, so the result is set first.
                FragmentActions.setResult(spinnerDatePickerDialog, simpleName, bundle);
                spinnerDatePickerDialog.dismiss();
                return;
        }
    }
}
