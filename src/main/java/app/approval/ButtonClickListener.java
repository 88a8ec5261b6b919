/*
 * One View.OnClickListener class serves many screens. The constructor stores an action code and a
 * target object, and onClick switches on the code, casts the target to the type that branch
 * expects and runs one UI action on it. Codes 0 through 14 each have their own branch, and every
 * other code falls to the default branch, which treats the target as a ChangeMyInfoFragment.
 * Whoever creates the listener must pair the code with the right target, because a mismatch only
 * fails, with a ClassCastException, when the view is clicked. Case 1 and the default branch share
 * the static DialogHolder.dialog slot to show a blocking progress dialog before starting a
 * coroutine.
 */
package app.approval;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.co.solvemex.office.databinding.BottomSheetShareDirBinding;
import kr.co.solvemex.office.databinding.FragmentContactAddBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding;
import kr.co.solvemex.office.databinding.ViewChangeWorkPlanRequestBinding;
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment;
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace;
import kr.co.solvemex.office.network.model.pay.ResponsePayslip;
import kr.co.solvemex.office.ui.hr.PayDetailViewModel;

import kotlin.text.StringsKt;

import app.approval2.ApprovalLineType;
import app.approval2.OwnerType;
import app.approval.related.SelectableUserAdapter;
import app.attendance.EditMode;
import app.contact.ui.ContactAddFragment;
import app.file.action.ShareDirBottomSheet;
import app.hr.ui.PayDetailFragment;
import app.hr.ui.WorkPlanRequestFragment;
import app.hr.ui.WorkPlaceFragment;
import app.hr.ui.WorkPlaceRegisterFragment;
import app.mail.select.ApproverSelectFragment;
import app.mail.select.BaseBottomSheet;
import app.mail.select.BaseFragment;
import app.mail.select.BaseNavFragment;
import app.mail2.DialogChoiceListener;
import app.mail2.MailReadFragment;
import app.mediapicker.MediaPreviewFragment;
import app.pickers.DateTimePickerDialog;
import app.repository.OpenDocumentCallback;
import app.repository.PayRepository;
import app.schedule.ui.ScheduleAddFragment;
import app.schedule.ui.SelectAlarmSheet;
import app.schedule.ui.SelectRepeatBottomSheet;
import app.support2.CollectionUtil;
import app.support2.CollectionUtil2;
import app.util3.ActivityUtilsKt;
import app.util3.AppContextKt;
import app.util3.DownloadHandle;

import calendar.model.SendChannel;

import coroutines.core.CoroutineDispatchers;
import coroutines.core.DialogHolder;

import androidx.viewbinding.ViewBinding;

import ui.setting.ChangeMyInfoFragment;
import ui.setting.EventHandlerCoroutine;
import kr.co.solvemex.office.R;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 to 14 each pick a specific branch, and any other
     * value reaches the default branch.
     */
    public final int action;
    /**
     * The object the chosen branch acts on; its runtime type must match the type that branch casts
     * it to.
     */
    public final Object target;

    public ButtonClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only by cases 6 and 9: it starts true and is cleared when the contact date label is
        // empty or when storage permission is not granted.
        boolean flag = true;
        switch (this.action) {
            case 0:
                ChangeApprovalLineFragment changeApprovalLineFragment = (ChangeApprovalLineFragment) this.target;
                int noGroup = ChangeApprovalLineFragment.NO_GROUP;
                changeApprovalLineFragment.applyApprovalType(ApprovalLineType.CC, 0);
                return;
            case 1:
                DocumentReadFragment documentReadFragment = (DocumentReadFragment) this.target;
                int defaultId = DocumentReadFragment.DEFAULT_ID;
                FragmentActivity readActivity = documentReadFragment.getActivity();
                // Any progress dialog left in the shared holder is dismissed and dropped first, so
                // only one blocking dialog is on screen and the holder never points at a stale
                // one.
                Dialog oldDialog = DialogHolder.dialog;
                if (oldDialog != null) {
                    oldDialog.dismiss();
                }
                DialogHolder.dialog = null;
                // Without an activity no dialog is shown, but the coroutine below is still
                // launched.
                if (readActivity != null) {
                    ProgressBar progressBar = new ProgressBar(readActivity);
                    progressBar.setBackgroundColor(AppContextKt.getThemeAttr(readActivity, R.color.white_transparent));
                    Dialog newDialog = new Dialog(readActivity);
                    newDialog.setContentView(progressBar);
                    // Not cancelable, so back or an outside tap cannot close it; it stays until
                    // code holding DialogHolder.dialog dismisses it.
                    newDialog.setCancelable(false);
                    Window backgroundWindow = newDialog.getWindow();
                    if (backgroundWindow != null) {
                        backgroundWindow.setBackgroundDrawableResource(R.color.white_transparent);
                    }
                    Window flagsWindow = newDialog.getWindow();
                    if (flagsWindow != null) {
                        // Flag value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so clearing
                        // it keeps the screen behind the spinner from being darkened.
                        flagsWindow.clearFlags(2);
                    }
                    newDialog.show();
                    // Stored in the shared holder so the coroutine started below, or a later
                    // click, can find and dismiss this dialog.
                    DialogHolder.dialog = newDialog;
                }
                // Runs on the background dispatcher inside the fragment's lifecycle scope, so the
                // work is cancelled when that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(documentReadFragment), CoroutineDispatchers.background, kotlinx.coroutines.CoroutineStart.DEFAULT, new DocumentReadDepartmentCoroutine(documentReadFragment, null));
                return;
            case 2:
                DocumentWriteFragment documentWriteFragment = (DocumentWriteFragment) this.target;
                int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
                // The keyboard is hidden before the selector screen is pushed on top.
                documentWriteFragment.hideKeyboard(null);
                Bundle bundle = new Bundle();
                bundle.putParcelableArray("treeNodeList", documentWriteFragment.getViewModel().getOrgTrees());
                bundle.putSerializable("type", OwnerType.DEPARTMENT);
                bundle.putString("title", documentWriteFragment.getString(R.string.viewable) + " " + documentWriteFragment.getString(R.string.department));
                // Stays null when the view model has no viewable department list, and in that case
                // a null array is stored under disableNoList.
                long[] disabledIds = null;
                Iterable<ResponseDocumentViewableDepartment> iterable = documentWriteFragment.getViewModel().viewableDepartments;
                if (iterable != null) {
                    // Each existing viewable department contributes its node id, so departments
                    // already in the list are handed to the selector under disableNoList.
                    ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(iterable, 10));
                    for (ResponseDocumentViewableDepartment documentViewableDepartment : iterable) {
                        arrayList.add(Long.valueOf(documentViewableDepartment.getNodeId()));
                    }
                    disabledIds = CollectionUtil2.toLongArray(arrayList);
                }
                bundle.putLongArray("disableNoList", disabledIds);
                Fragment approverSelectFragment = new ApproverSelectFragment();
                approverSelectFragment.setArguments(bundle);
                documentWriteFragment.showFragmentWithTag(approverSelectFragment);
                return;
            case 3:
                // The row click is passed on to the checkbox, so tapping the row acts exactly like
                // tapping the box, including the box's own listener; the holder must be a
                // SelectableUserViewHolder or the cast fails.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                ((SelectableUserAdapter.SelectableUserViewHolder) holder).binding.checkBox.performClick();
                return;
            case 4:
                MailReadFragment mailReadFragment = (MailReadFragment) this.target;
                int defaultFlags = MailReadFragment.DEFAULT_FLAGS;
                // With no context the click does nothing; otherwise a cancelable list dialog shows
                // the reply options, and a DialogChoiceListener with action 0 handles the chosen
                // item.
                if (mailReadFragment.getContext() != null) {
                    new AlertDialog.Builder(mailReadFragment.getContext(), R.style.CustomAlertDialog).setItems(mailReadFragment.getResources().getStringArray(R.array.mail_reply_options), new DialogChoiceListener(mailReadFragment, 0)).setCancelable(true).show();
                    return;
                }
                return;
            case 5:
                BaseNavFragment baseNavFragment = (BaseNavFragment) this.target;
                int defaultState = BaseNavFragment.DEFAULT_STATE;
                baseNavFragment.openSearchBar();
                return;
            case 6:
                ContactAddFragment contactAddFragment = (ContactAddFragment) this.target;
                int initialState = ContactAddFragment.INITIAL_STATE;
                FragmentActivity contactActivity = contactAddFragment.getActivity();
                if (contactActivity != null) {
                    Bundle pickerArgs = new Bundle();
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker
                    // starts at year 1990, month index 0, day 1 unless the label holds a date.
                    Calendar instance = Calendar.getInstance();
                    instance.set(1, 1990);
                    instance.set(2, 0);
                    instance.set(5, 1);
                    ViewBinding contactBinding = contactAddFragment.binding;
                    CharSequence text = ((FragmentContactAddBinding) contactBinding).dateText.getText();
                    // An empty label keeps that default; a non-empty label must split on '-' into
                    // at least three numeric parts.
                    if (text.length() <= 0) {
                        flag = false;
                    }
                    if (flag) {
                        List<String> parts = StringsKt.split(text, new String[]{"-"}, false, 0);
                        // Fewer than three parts end the click without opening the picker, and a
                        // part that is not an integer makes Integer.parseInt throw.
                        if (parts.size() >= 3) {
                            instance.set(1, Integer.parseInt(parts.get(0)));
                            // Calendar months are zero-based, so a second part of 7 is stored as
                            // month index 6.
                            instance.set(2, Integer.parseInt(parts.get(1)) - 1);
                            instance.set(5, Integer.parseInt(parts.get(2)));
                        } else {
                            return;
                        }
                    }
                    // The picker gets isAllDay true and the calendar built above, and it is shown
                    // through the activity's fragment manager with no tag.
                    pickerArgs.putBoolean("isAllDay", true);
                    pickerArgs.putSerializable("calendar", instance);
                    DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog();
                    dateTimePickerDialog.setArguments(pickerArgs);
                    dateTimePickerDialog.show(contactActivity.getSupportFragmentManager(), null);
                    return;
                }
                return;
            case 7:
                BaseBottomSheet shareDirBottomSheet = (ShareDirBottomSheet) this.target;
                int defaultPosition = ShareDirBottomSheet.DEFAULT_POSITION;
                BottomSheetShareDirBinding bottomSheetShareDirBinding = (BottomSheetShareDirBinding) shareDirBottomSheet.binding;
                // Clears the search field; if the binding, the field or its text is null, the
                // click is ignored.
                if (bottomSheetShareDirBinding != null) {
                    EditText editText = bottomSheetShareDirBinding.searchEdit;
                    if (editText != null) {
                        Editable inputText = editText.getText();
                        if (inputText != null) {
                            inputText.clear();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                WorkPlanRequestFragment workPlanRequestFragment = (WorkPlanRequestFragment) this.target;
                int initialIndex = 0;
                // The request is reset in order: submit is disabled, the view model's selection is
                // cleared with two nulls, and visibility 8 (View.GONE) removes the work time
                // verification view from layout.
                ViewBinding planBinding = workPlanRequestFragment.contentBinding;
                ((ViewChangeWorkPlanRequestBinding) planBinding).submitButton.setEnabled(false);
                workPlanRequestFragment.getViewModel().setSelection(null, null);
                ViewBinding selectionBinding = workPlanRequestFragment.contentBinding;
                ((ViewChangeWorkPlanRequestBinding) selectionBinding).workTimeVerification.getRoot().setVisibility(8);
                return;
            case 9:
                PayDetailFragment payDetailFragment = (PayDetailFragment) this.target;
                int initialPosition = PayDetailFragment.INITIAL_POSITION;
                FragmentActivity payActivity = payDetailFragment.getActivity();
                // flag becomes false only when an activity exists and requestStoragePermission
                // returns false; with no activity the branch goes on and later stops at its own
                // null activity checks.
                if (payActivity != null && !ActivityUtilsKt.requestStoragePermission(payActivity)) {
                    flag = false;
                }
                if (flag) {
                    Long payslipId = null;
                    ResponsePayslip payslip = payDetailFragment.getViewModel().getPayslipResult().getValue();
                    // Without a loaded payslip, an unknown-request snackbar is shown and nothing
                    // is downloaded.
                    if (payslip == null) {
                        FragmentActivity noPayslipActivity = payDetailFragment.getActivity();
                        if (noPayslipActivity != null) {
                            ActivityUtilsKt.showSnackbar(noPayslipActivity, R.string.error_unknown_request);
                            return;
                        }
                        return;
                    }
                    FragmentActivity downloadActivity = payDetailFragment.getActivity();
                    if (downloadActivity != null) {
                        ActivityUtilsKt.showSnackbar(downloadActivity, R.string.message_need_storage_permission);
                        PayDetailViewModel viewModel = payDetailFragment.getViewModel();
                        // The name joins payroll year and the year label, payroll month and the
                        // month label, the payslip label, and the user name, with '_' between
                        // these four groups; ".pdf" is added below.
                        StringBuilder fileName = new StringBuilder();
                        fileName.append(payslip.getPayroll().getPayrollYear());
                        fileName.append(payDetailFragment.getString(R.string.year));
                        fileName.append('_');
                        fileName.append(payslip.getPayroll().getPayrollMonth());
                        fileName.append(payDetailFragment.getString(R.string.month));
                        fileName.append('_');
                        fileName.append(payDetailFragment.getString(R.string.payslip_file));
                        fileName.append('_');
                        fileName.append(payslip.getUserName());
                        PayRepository payRepository = viewModel.getRepository();
                        // The id is read again from the live data value; if it is null, no
                        // download starts.
                        ResponsePayslip currentPayslip = viewModel.getPayslipResult().getValue();
                        if (currentPayslip != null) {
                            payslipId = currentPayslip.getId();
                        }
                        if (payslipId != null) {
                            long longValue = payslipId.longValue();
                            String pdfFileName = fileName + ".pdf";
                            // The handle returned by showDownloadStart goes to
                            // OpenDocumentCallback together with the activity, file name and
                            // repository context, and that callback receives the result of the
                            // enqueued PDF request.
                            DownloadHandle showDownloadStart = AppContextKt.showDownloadStart(downloadActivity, pdfFileName);
                            payRepository.getPayApi().downloadPayslipPdf(longValue).enqueue(new OpenDocumentCallback(downloadActivity, pdfFileName, showDownloadStart, payRepository.getContext()));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                WorkPlaceFragment workPlaceFragment = (WorkPlaceFragment) this.target;
                int zero = WorkPlaceFragment.ZERO;
                EditMode editMode = EditMode.MODIFY;
                ResponseWorkPlace workPlace = workPlaceFragment.getViewModel().workPlace.getValue();
                // A missing work place is replaced by an empty ResponseWorkPlace, so the register
                // screen always receives a workPlace argument.
                if (workPlace == null) {
                    workPlace = new ResponseWorkPlace();
                }
                Fragment workPlaceRegisterFragment = new WorkPlaceRegisterFragment();
                Bundle placeArgs = new Bundle();
                placeArgs.putSerializable("workPlaceViewType", editMode);
                placeArgs.putParcelable("workPlace", workPlace);
                workPlaceRegisterFragment.setArguments(placeArgs);
                // The tag joins the fragment's simple class name with the edit mode name, here
                // MODIFY, so entries opened in different modes get different tags.
                workPlaceFragment.showFragmentWithTag(workPlaceRegisterFragment, WorkPlaceRegisterFragment.class.getSimpleName() + editMode.name());
                return;
            case 11:
                MediaPreviewFragment mediaPreviewFragment = (MediaPreviewFragment) this.target;
                int defaultFlag = MediaPreviewFragment.DEFAULT_FLAG;
                // Closes the preview with a false result.
                mediaPreviewFragment.finishWithResult(false);
                return;
            case 12:
                ScheduleAddFragment scheduleAddFragment = (ScheduleAddFragment) this.target;
                int scheduleNoValue = ScheduleAddFragment.NO_VALUE;
                ViewBinding scheduleBinding = scheduleAddFragment.binding;
                // Hides every picker except the one whose id matches the binding's pickerView.
                scheduleAddFragment.hidePickersExcept(((FragmentScheduleAddBinding) scheduleBinding).pickerView.getId());
                return;
            case 13:
                SelectAlarmSheet selectAlarmSheet = (SelectAlarmSheet) this.target;
                int alarmDefaultIndex = SelectAlarmSheet.DEFAULT_INDEX;
                // Starts choosing shared members for the SMS send channel.
                selectAlarmSheet.pickSharedMembers(SendChannel.Sms);
                return;
            case 14:
                SelectRepeatBottomSheet selectRepeatBottomSheet = (SelectRepeatBottomSheet) this.target;
                int repeatNoValue = SelectRepeatBottomSheet.NO_VALUE;
                selectRepeatBottomSheet.hideKeyboard();
                // The keyboard is hidden before the view model's range is set to 0.
                selectRepeatBottomSheet.getViewModel().setRange(0);
                return;
            // Any action outside 0 to 14 lands here and needs a ChangeMyInfoFragment target; it
            // repeats case 1's progress dialog steps, but with the fragment's context instead of
            // its activity.
            default:
                ChangeMyInfoFragment changeMyInfoFragment = (ChangeMyInfoFragment) this.target;
                int noFlags = ChangeMyInfoFragment.NO_FLAGS;
                Context context = changeMyInfoFragment.getContext();
                Dialog oldInfoDialog = DialogHolder.dialog;
                if (oldInfoDialog != null) {
                    oldInfoDialog.dismiss();
                }
                DialogHolder.dialog = null;
                if (context != null) {
                    ProgressBar infoProgressBar = new ProgressBar(context);
                    infoProgressBar.setBackgroundColor(AppContextKt.getThemeAttr(context, R.color.white_transparent));
                    Dialog newInfoDialog = new Dialog(context);
                    newInfoDialog.setContentView(infoProgressBar);
                    newInfoDialog.setCancelable(false);
                    Window infoBackgroundWindow = newInfoDialog.getWindow();
                    if (infoBackgroundWindow != null) {
                        infoBackgroundWindow.setBackgroundDrawableResource(R.color.white_transparent);
                    }
                    Window infoFlagsWindow = newInfoDialog.getWindow();
                    if (infoFlagsWindow != null) {
                        infoFlagsWindow.clearFlags(2);
                    }
                    newInfoDialog.show();
                    DialogHolder.dialog = newInfoDialog;
                }
                // EmptyCoroutineContext adds nothing, so the coroutine runs on the lifecycle
                // scope's own main-thread dispatcher, unlike case 1, which uses the background
                // dispatcher.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(changeMyInfoFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EventHandlerCoroutine(changeMyInfoFragment, null));
                return;
        }
    }
}
