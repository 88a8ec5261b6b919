/*
 * Routes clicks from several screens through one View.OnClickListener. The constructor stores a
 * target object and an index. On each click, onClick picks one static handler by that index and
 * casts the target to the type that handler takes. Each handler calls back into its target, which
 * is a fragment, activity, view holder or bottom sheet. Where a handler first reads state such as
 * a view model's value, it does nothing while that state is still null. A target of the wrong type
 * for its index is not caught when the listener is built; it fails with ClassCastException at
 * click time.
 */
package kr.co.solvemex.office;

import app.adapter.PayslipAdapter;
import app.approval.DocumentListFragment2;
import app.approval.DocumentReadFragment;
import app.approval.DocumentWriteFragment;
import app.approval.SelectDocumentFormFragment;
import app.approval2.ApprovalLineType;
import app.attendance.EditMode;
import app.board.model.MailItem;
import app.dialog.ChoiceDialog;
import app.file.action.FileListFragment;
import app.hr.DetailUserInfo;
import app.hr.ui.PayListFragment;
import app.hr.ui.PayPinResultHandler;
import app.hr.ui.WorkPlaceManagementFragment;
import app.hr.ui.WorkPlaceRegisterFragment;
import app.mail.select.BaseFragment;
import app.mail2.MailReadFragment;
import app.mediapicker.MediaSelectBottomSheet;
import app.repository.PayRepository;
import app.repository.PaymentTokenCallback;
import app.schedule.ui.SelectAlarmReceiverFragment;
import app.util3.TextUtils2;
import kotlin.text.StringsKt;
import ui.setting.MenuNameClickListener;
import ui.setting.UserInfoFragment;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.databinding.FragmentPayListBinding;
import kr.co.solvemex.office.network.model.common.BaseResponse;
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace;
import kr.co.solvemex.office.network.model.pay.RequestAccountVerity;
import kr.co.solvemex.office.network.model.pay.ResponsePaymentToken;
import kr.co.solvemex.office.network.model.pay.ResponsePayslip;
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel;
import kr.co.solvemex.office.ui.hr.PayListViewModel;

import retrofit2.Call;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the handler: each value from 0 to 9 picks a specific one, and every other value,
     * negatives included, falls to the UserInfoFragment handler.
     */
    public final int index;
    /**
     * Must be an instance of the type the chosen handler expects, since it is cast anew on every
     * click and never checked here.
     */
    public final Object target;

    public ActionClickListener(Object object, int i) {
        super();
        index = i;
        target = object;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                ActionClickListener.clickStart(((MainActivity) this.target), v);
                return;
            case 1:
                ActionClickListener.openDocumentForm(((DocumentListFragment2) this.target), v);
                return;
            case 2:
                ActionClickListener.toggleApprovalLines(((DocumentReadFragment) this.target), v);
                return;
            case 3:
                ActionClickListener.launchFinancialApproval(((DocumentWriteFragment) this.target), v);
                return;
            case 4:
                ActionClickListener.showMailAddressMenu(((MailReadFragment) this.target), v);
                return;
            case 5:
                ActionClickListener.verifyPassword(((PayListFragment) this.target), v);
                return;
            case 6:
                ActionClickListener.addWorkPlace(((WorkPlaceManagementFragment) this.target), v);
                return;
            case 7:
                ActionClickListener.openPayslip(((PayslipAdapter.PayslipViewHolder) this.target), v);
                return;
            case 8:
                ActionClickListener.openAppSettings(((MediaSelectBottomSheet) this.target), v);
                return;
            case 9:
                ActionClickListener.cancelAlarmReceiver(((SelectAlarmReceiverFragment) this.target), v);
                return;
            default:
                ActionClickListener.showUserMailMenu(((UserInfoFragment) this.target), v);
                return;
        }
    }

    private static final void clickStart(MainActivity mainActivity, View view) {
        // Intrinsics.checkNotNullParameter throws NullPointerException if the target is null; each
        // handler below opens with the same check.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Fragment fragment = mainActivity.getCurrentFragment();
        // Only a FileListFragment is touched, having its paste mode reset to NONE with an empty
        // item list; any other fragment, or none, leaves the click with no effect.
        if (fragment != null && fragment instanceof FileListFragment) {
            ((FileListFragment) fragment).setPasteMode(FileListFragment.PasteMode.NONE, java.util.Collections.emptyList());
        }
    }

    private static final void openDocumentForm(DocumentListFragment2 documentListFragment2, View view) {
        Intrinsics.checkNotNullParameter(documentListFragment2, "this$0");
        // The form picker is shown with its own class's simple name as its tag.
        documentListFragment2.showFragmentWithTag(new SelectDocumentFormFragment(), SelectDocumentFormFragment.class.getSimpleName());
    }

    private static final void toggleApprovalLines(DocumentReadFragment documentReadFragment, View view) {
        Intrinsics.checkNotNullParameter(documentReadFragment, "this$0");
        DocumentReadViewModel st = documentReadFragment.getViewModel();
        // Reads the current expanded flag and negates it, so each click toggles; the LiveData must
        // already hold a value or booleanValue() fails.
        boolean it = !documentReadFragment.getViewModel().expandedFlag.getValue().booleanValue();
        st.trimApprovalLines(it);
        // postValue delivers the new flag to observers later, on the main thread, whereas the
        // approval lines were already trimmed synchronously with the same value.
        st.expandedFlag.postValue(Boolean.valueOf(it));
    }

    private static final void launchFinancialApproval(DocumentWriteFragment documentWriteFragment, View view) {
        Intrinsics.checkNotNullParameter(documentWriteFragment, "this$0");
        documentWriteFragment.launchApproval(ApprovalLineType.FINANCIAL, 0);
    }

    private static final void showMailAddressMenu(MailReadFragment mailReadFragment, View view) {
        Intrinsics.checkNotNullParameter(mailReadFragment, "this$0");
        MailItem it = (MailItem) mailReadFragment.getViewModel().mail.getValue();
        // Until the mail is loaded the value is null and the click does nothing; otherwise the
        // sender address is passed to showAddressMenu.
        if (it != null) {
            mailReadFragment.showAddressMenu(it.getFromAddress());
        }
    }

    private static final void verifyPassword(PayListFragment payListFragment, View view) {
        Intrinsics.checkNotNullParameter(payListFragment, "this$0");
        ViewBinding binding = payListFragment.binding;
        // The binding must be non-null, meaning the fragment's view exists; checkNotNull throws
        // otherwise.
        Intrinsics.checkNotNull(binding);
        String password = ((FragmentPayListBinding) binding).passwordEditText.getText().toString();
        // Only the length is tested, so a password made of spaces is sent as typed.
        if (password.length() == 0) {
            Context context = payListFragment.getContext();
            // A detached fragment has no context; then no dialog is shown and nothing is sent.
            if (context != null) {
                String str = payListFragment.getString(R.string.hint_input_pwd);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.hint_input_pwd)");
                ChoiceDialog choiceDialog = new ChoiceDialog(context, null, null, str, null, 1, null, 0, null, 0, null, null, false, false, null, null, null, 131030);
                Window window = choiceDialog.getWindow();
                if (window != null) {
                    // Passing the same value as flags and mask turns on just that bit and leaves
                    // every other window flag unchanged.
                    window.setFlags(8, 8);
                }
                choiceDialog.show();
            }
        } else {
            PayListViewModel model = payListFragment.getViewModel();
            PayRepository repository = model.getPayManagerRepository();
            PayPinResultHandler handler = new PayPinResultHandler(model);
            // The request carries the typed password; enqueue returns at once, and the response
            // later reaches PayPinResultHandler, which holds the view model, through
            // PaymentTokenCallback.
            Call<BaseResponse<ResponsePaymentToken>> call = repository.getPayApi().verifyAccount(new RequestAccountVerity(password));
            Context context = repository.getContext();
            call.enqueue(new PaymentTokenCallback(handler, context));
        }
    }

    private static final void addWorkPlace(WorkPlaceManagementFragment workPlaceManagementFragment, View view) {
        Intrinsics.checkNotNullParameter(workPlaceManagementFragment, "this$0");
        // Opens the register screen in ADD mode with a freshly constructed, empty
        // ResponseWorkPlace as its starting data.
        WorkPlaceRegisterFragment.Launcher.launch(workPlaceManagementFragment, EditMode.ADD, new ResponseWorkPlace());
    }

    private static final void openPayslip(PayslipAdapter.PayslipViewHolder payslipViewHolder, View view) {
        Intrinsics.checkNotNullParameter(payslipViewHolder, "this$0");
        ResponsePayslip it = payslipViewHolder.payslip;
        // A holder not yet bound to a payslip ignores the click; otherwise only the payslip's id
        // is handed to the listener.
        if (it != null) {
            payslipViewHolder.listener.onPayslipClick(it.getId());
        }
    }

    private static final void openAppSettings(MediaSelectBottomSheet mediaSelectBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(mediaSelectBottomSheet, "this$0");
        Context context = mediaSelectBottomSheet.getContext();
        // Builds the package URI for the app-details settings screen, for example package name a.b
        // gives package:a.b; with no context, stringPlus yields package:null.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(Intrinsics.stringPlus("package:", context != null ? context.getPackageName() : null)));
        intent.addCategory("android.intent.category.DEFAULT");
        // setFlags replaces any flags already on the intent with this single value.
        intent.setFlags(268435456);
        mediaSelectBottomSheet.startActivity(intent);
    }

    private static final void cancelAlarmReceiver(SelectAlarmReceiverFragment selectAlarmReceiverFragment, View view) {
        Intrinsics.checkNotNullParameter(selectAlarmReceiverFragment, "this$0");
        selectAlarmReceiverFragment.isCancelBlocked();
    }

    private static final void showUserMailMenu(UserInfoFragment userInfoFragment, View view) {
        Intrinsics.checkNotNullParameter(userInfoFragment, "this$0");
        DetailUserInfo it = (DetailUserInfo) userInfoFragment.getViewModel().userInfo.getValue();
        if (it != null) {
            // The address built from the stored host may be null; it becomes an empty string so
            // the blank checks below can run.
            String str5 = it.buildEmail(OfficeApp.Companion.getPrefs().getHost());
            if (str5 == null) {
                str5 = "";
            }
            // A choice menu appears only when both the built address and the profile email are
            // non-blank; otherwise sendMail receives whichever value pickValue returns.
            if (!StringsKt.isBlank(str5) && !(it.email == null || StringsKt.isBlank(it.email))) {
                String name = it.name;
                // The menu lists the built address first and the profile email second, and the
                // same array is handed to MenuNameClickListener.
                String[] items = new String[2];
                items[0] = str5;
                items[1] = it.email;
                Context context = userInfoFragment.getContext();
                MenuNameClickListener menuNameClickListener = new MenuNameClickListener(userInfoFragment, name, items);
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
                // setCancelable(true) lets the back key dismiss the menu without a choice.
                builder.setItems(items, menuNameClickListener).setCancelable(true).show();
            } else {
                userInfoFragment.sendMail(it.name, userInfoFragment.pickValue(str5, it.email));
            }
        }
    }
}
