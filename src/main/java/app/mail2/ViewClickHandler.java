/*
 * Dispatches a view click to one of seven screens by an action code fixed at construction, casting
 * the stored fragment to the type that code expects. Codes 0 to 5 open a menu dialog, drop input
 * focus, show a tag picker sheet, open a date picker, start a document download or load mail
 * boxes. Any other code selects an option in a repeat bottom sheet by the clicked view's id. Each
 * branch rejects a null fragment through a Kotlin null check before acting, and a fragment of the
 * wrong type fails its cast on click.
 */
package app.mail2;

import app.util3.FragmentActionsKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.mail.MailBoxSelectListener;

import app.ui.PostWriteFragment;
import app.ui.TagSelectAction;
import app.ui.ClearSelectionAction;
import app.ui.CloseTagSheetAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.board.model.MailItem;
import app.util3.ActivityUtilsKt;
import app.util3.FragmentActions;
import app.hr.ui.ChangeWorkCheckRequestFragment;
import app.hr.ui.VacationDetailFragment;
import app.repository.ApprovalRepository;
import app.mail.ReadReceiptFragment;
import app.schedule.ui.CustomRepeatBottomSheet;
import solvatra.CheckableBottomSheet;
import solvatra.CheckableBottomSheetParam;
import solvatra.TopLeftButtonType;

import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.network.model.board.ResponseTag;
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel;
import kr.co.solvemex.office.ui.mail.ReadReceiptViewModel;
import kr.co.solvemex.office.R;

public final class ViewClickHandler implements View.OnClickListener {
    public final Object fragment;
    /**
     * Branch selector. The constructor accepts any Fragment, so pairing the code with the right
     * fragment type is up to the caller.
     */
    public final int action;

    public ViewClickHandler(Fragment svc, int i) {
        action = i;
        fragment = svc;

    }

    @Override
    public final void onClick(View view) {
        int flag = action;

        switch (action) {
            case 0: {
                MailListFragment viewClickAction = (MailListFragment) fragment;

                int nothingChange = MailListFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewClickAction, "this$0");

                viewClickAction.showMenuDialog();
                return;
            }
            case 1: {
                BaseMailWriteFragment baseFragment = (BaseMailWriteFragment) fragment;

                int nothingChange = BaseMailWriteFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");

                Activity activity = baseFragment.getActivity();
                // Acts only when the activity has a focused view: showKeyboard(null) is called and
                // then that focus is cleared. With no activity or no focus, nothing happens.
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        baseFragment.showKeyboard(null);
                        currentFocus.clearFocus();
                    }
                }
                return;
            }
            case 2: {
                PostWriteFragment listener = (PostWriteFragment) fragment;

                int i = PostWriteFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "this$0");
                listener.showKeyboard(null);

                // The sheet's top-left button shows the unselect label in the primary text colour.
                TopLeftButtonType topLeftButtonType = new TopLeftButtonType.Text(R.string.unselect, R.color.textColorPrimary);

                ResponseTag obj = listener.getViewModel().getSelectedTagLiveData().getValue();

                // The current selected tag, which may be null, goes into the sheet parameter
                // together with the select, clear and close actions.
                TagSelectAction tagSelectAction = new TagSelectAction(listener);
                ClearSelectionAction clearSelectionAction = new ClearSelectionAction(listener);
                CloseTagSheetAction closeTagSheetAction = CloseTagSheetAction.INSTANCE;

                CheckableBottomSheetParam checkableBottomSheetParam = new CheckableBottomSheetParam<>(obj,
                        kotlin.collections.CollectionsKt.emptyList(), R.string.select_tag, R.string.ok, null, topLeftButtonType, tagSelectAction,
                        clearSelectionAction, closeTagSheetAction);


                List list = listener.getViewModel().getTagListLiveData().getValue();
                // A missing tag list becomes an empty one, so the sheet still opens, with no
                // items.
                if (list == null) {
                    list = kotlin.collections.CollectionsKt.emptyList();
                }

                CheckableBottomSheet checkableBottomSheet = new CheckableBottomSheet<>();

                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_PARAM", checkableBottomSheetParam);
                // The items are copied into an ArrayList because putParcelableArrayList accepts
                // only that type.
                bundle.putParcelableArrayList("KEY_ITEMS", new ArrayList(list));
                checkableBottomSheet.setArguments(bundle);

                // The parameter travels under KEY_PARAM and the items under KEY_ITEMS in the
                // sheet's arguments.
                FragmentActionsKt.showSheetOrScreen(listener, checkableBottomSheet);

                return;
            }
            case 3: {
                ChangeWorkCheckRequestFragment requestFragment = (ChangeWorkCheckRequestFragment) fragment;

                int nothingChange = ChangeWorkCheckRequestFragment.DEFAULT_VALUE2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestFragment, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // The picker is opened at the current time in milliseconds.
                requestFragment.showDatePicker(currentTimeMillis);

                return;
            }
            case 4: {
                VacationDetailFragment detailFragment = (VacationDetailFragment) fragment;

                int i = VacationDetailFragment.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailFragment, "this$0");

                FragmentActivity activity = detailFragment.getActivity();
                // Continues when there is no activity or requestStoragePermission returns true.
                // When the activity exists and that call returns false, the click ends here.
                if (!(activity != null && !ActivityUtilsKt.requestStoragePermission(activity))) {
                    FragmentActivity activity2 = detailFragment.getActivity();
                    if (activity2 != null) {
                        // With an activity present, the storage permission message is shown as a
                        // snackbar before the download starts.
                        ActivityUtilsKt.showSnackbar(activity2, R.string.message_need_storage_permission);
                    }

                    VacationDetailViewModel viewModel = detailFragment.getViewModel();
                    FragmentActivity requireActivity = detailFragment.getActivity();
                    // The download needs an activity; without one, nothing further happens.
                    if (requireActivity != null) {
                        Objects.requireNonNull(viewModel);
                        ApprovalRepository approvalRepository = viewModel.getApprovalRepository();
                        long j = viewModel.getDocumentId();
                        ResponseDocument d = viewModel.getDocumentLiveData().getValue();
                        String title = d != null ? d.getTitle() : null;
                        // stringPlus turns a null title into the text null. So a document with no
                        // title gives null.zip, while a title Leave gives Leave.zip.
                        String concat = kotlin.jvm.internal.Intrinsics.stringPlus(title, ".zip");
                        // The document id, the fixed string NORMAL and the zip name are passed to
                        // the repository's download.
                        approvalRepository.downloadFile(requireActivity, j, "NORMAL", concat);
                    }
                }
                return;
            }
            case 5: {
                ReadReceiptFragment fragment = (ReadReceiptFragment) this.fragment;

                int defaultIndex = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                MailItem item = fragment.getMail();
                // Without a mail nothing is requested. Otherwise its id goes to loadMailBox, with
                // a MailBoxSelectListener holding the fragment as the callback.
                if (item != null) {
                    ReadReceiptViewModel viewModel = fragment.getViewModel();
                    String str = item.getId();

                    MailBoxSelectListener listener = new MailBoxSelectListener(fragment);

                    Objects.requireNonNull(viewModel);
                    // Throws if the mail's id is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "mailNo");
                    viewModel.repository.loadMailBox(str, listener);
                }
                return;
            }
            default: {
                CustomRepeatBottomSheet bottomSheet = (CustomRepeatBottomSheet) fragment;

                int defaultIndex = CustomRepeatBottomSheet.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                // The clicked view's id picks the option; true and the DEFAULT_INDEX constant fill
                // the other two arguments.
                bottomSheet.selectOption(view.getId(), true, CustomRepeatBottomSheet.DEFAULT_INDEX);
                return;
            }
        }
    }
}
