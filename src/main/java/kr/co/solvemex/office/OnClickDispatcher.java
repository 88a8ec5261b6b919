/*
 * Routes a click to one of several screens, choosing which by the action number stored at
 * construction, with the matching screen object held as target. Each case casts target to its
 * expected type, checks it is non-null, and then dismisses a sheet, toggles a document favorite,
 * submits survey input, clears a field, acts on selected files, confirms device registration,
 * opens a date picker, returns a chosen project, or forwards an employee tree click. The action
 * number and the target's type must agree, or the cast fails with a ClassCastException.
 */
package kr.co.solvemex.office;

import app.approval.DocumentFavoriteToggle;
import app.approval.DocumentReadFragment;
import app.approval.SetFavoriteFlagAction;
import app.mail.select.BaseBottomSheet;
import app.ui.PostReaderSheet;
import app.ui.SurveyWriteFragment;
import app.calendar3.CalendarDayItem;
import app.contact.ui.SelectContactTagBottomSheet;
import app.file.action.FileListFragment;
import app.filebrowser.FileListAdapter;
import app.hr.ui.ReloadOnCompleteAction;
import app.hr.ui.SetWorkCheckDeviceFragment;
import app.pickers.SpinnerDatePickerDialog;
import app.schedule.ui.ProjectSelectSheet;
import app.schedule.ui.ScheduleFragment;
import app.selection.SelectAdapter;
import app.ixvomex.AccountSelectSheet;
import app.sidemenu2.ChildTreeViewHolder;
import app.tree.TreeItem;
import app.tree.TreeNode;
import app.util3.ActivityUtilsKt;
import app.util3.FragmentActions;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.co.solvemex.office.databinding.BottomSheetSelectContactTagBinding;
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding;
import kr.co.solvemex.office.databinding.FragmentFileListBinding;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.network.model.board.RequestPostSurvey;
import kr.co.solvemex.office.network.model.schedule.ResponseProject;
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel;
import kr.co.solvemex.office.ui.board.PostWriteViewModel;

/**
 * One listener class serves many screens, so a caller must pair each action number with an object
 * of the type that case casts to. Numbers 0 to 9 pick the named cases, and every other value,
 * including negatives, falls to the tree-row case.
 */
public final class OnClickDispatcher implements View.OnClickListener {
    public final int action;
    /**
     * This is typed Object and is only narrowed inside the chosen case. It is never null-checked
     * until after the cast.
     */
    public final Object target;

    public OnClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // These start as null so that each case's instanceof step leaves them null when the view
        // state does not hold the expected type, and the following null check then skips the
        // action.
        TreeItem.EmployeeTreeItem employeeItem = null;
        ResponseProject project = null;
        FileListAdapter fileAdapter = null;
        Boolean favorite = null;
        switch (action) {
            case 0:
                {
                    // Case 0 simply hands the click back to the share-solution activity.
                    SelectShareSolutionActivity owner = (SelectShareSolutionActivity) target;
                    int value = SelectShareSolutionActivity.DEFAULT_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.handleClick();
                    return;
                }
            case 1:
                {
                    DocumentReadFragment owner = (DocumentReadFragment) target;
                    int defaultId = DocumentReadFragment.DEFAULT_ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The favorite request is sent only when the current document has both an id
                    // and a favorite flag. The flag is inverted before sending: a document marked
                    // favorite (true) is sent as false. SetFavoriteFlagAction receives the view
                    // model and the toggle to handle the result.
                    DocumentReadViewModel model = owner.getViewModel();
                    DocumentFavoriteToggle toggle = new DocumentFavoriteToggle(owner);
                    Objects.requireNonNull(model);
                    // If the document is absent, nullableId stays null and nothing is sent.
                    ResponseDocument document = model.mutableDocument.getValue();
                    Long nullableId;
                    if (document == null) {
                        nullableId = null;
                    } else {
                        nullableId = document.getId();
                    }
                    if (nullableId != null) {
                        long documentId = nullableId;
                        // The document is read a second time for the flag. It could differ from
                        // the one that supplied the id if the live value changed in between.
                        ResponseDocument currentDocument = model.mutableDocument.getValue();
                        if (currentDocument != null) {
                            favorite = currentDocument.isFavorite();
                        }
                        if (favorite != null) {
                            boolean isFavorite = favorite;
                            model.repository.setDocumentFavorite(documentId, !isFavorite,
                                    new SetFavoriteFlagAction(model, toggle));
                        }
                    }
                    return;
                }
            case 2:
                {
                    com.google.android.material.bottomsheet.BottomSheetDialogFragment owner = (PostReaderSheet) target;
                    int value = PostReaderSheet.NO_REQUEST_FLAGS;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.dismiss();
                    return;
                }
            case 3:
                {
                    SurveyWriteFragment owner = (SurveyWriteFragment) target;
                    int value = SurveyWriteFragment.INITIAL_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The survey title and option texts come from the fragment as a pair. Options
                    // that are empty or only whitespace are dropped before the request is built.
                    // For example, ["Yes", "  ", "No"] becomes ["Yes", "No"].
                    kotlin.Pair pair = owner.getSurveyInput();
                    String title = (String) pair.getFirst();
                    Iterable items = (List) pair.getSecond();
                    PostWriteViewModel model = owner.getViewModel();
                    ArrayList list = new ArrayList();
                    for (Object item : items) {
                        Object value2;
                        Object kept = value2 = item;
                        if (!((String) value2).isBlank()) {
                            list.add(kept);
                        }
                    }
                    Objects.requireNonNull(model);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                    // Publishing the request on the view model's live value is how the survey
                    // reaches the post being written. The sheet is dismissed only after the
                    // request has been set.
                    model.surveyRequest.setValue(new RequestPostSurvey(title, list));
                    owner.dismiss();
                    return;
                }
            case 4:
                {
                    BaseBottomSheet owner = (SelectContactTagBottomSheet) target;
                    int value = SelectContactTagBottomSheet.INITIAL_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Every link from the binding to the text is null-checked, so a click after
                    // the view is gone does nothing.
                    BottomSheetSelectContactTagBinding binding = (BottomSheetSelectContactTagBinding) owner.binding;
                    if (binding != null) {
                        EditText editText = binding.editTagName;
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    FileListFragment owner = (FileListFragment) target;
                    int value = FileListFragment.START_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    androidx.viewbinding.ViewBinding binding = owner.binding;
                    // Unlike the other cases, a missing binding here throws instead of being
                    // skipped.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter = ((FragmentFileListBinding) binding).fileListRecyclerView.getAdapter();
                    // An adapter that is not a FileListAdapter leaves fileAdapter null, and the
                    // click is ignored.
                    if (adapter instanceof FileListAdapter) {
                        fileAdapter = (FileListAdapter) adapter;
                    }
                    if (fileAdapter != null) {
                        // An empty selection shows a notice if the fragment still has an activity.
                        // Otherwise the trash view offers a restore dialog and any other view
                        // downloads the selected items.
                        if (fileAdapter.selectedItems.isEmpty()) {
                            FragmentActivity host = owner.getActivity();
                            if (host != null) {
                                ActivityUtilsKt.showSnackbar(host, R.string.notice_message_no_selected);
                            }
                        } else if (owner.getFileListViewModel().isTrash()) {
                            owner.showRestoreDialog(fileAdapter.selectedItems);
                        } else {
                            owner.downloadItems(fileAdapter.selectedItems);
                        }
                    }
                    return;
                }
            case 6:
                {
                    SetWorkCheckDeviceFragment owner = (SetWorkCheckDeviceFragment) target;
                    int value = SetWorkCheckDeviceFragment.DEFAULT_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    Object[] args = new Object[1];
                    Objects.requireNonNull(OfficeApp.Companion);
                    // The logged-in user's mail address is the only format argument of the
                    // registration question. The confirm dialog runs ReloadOnCompleteAction with
                    // the fragment.
                    args[0] = OfficeApp.loginUserData.mailAddress();
                    String message = owner.getString(R.string.question_register_device, args);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.quest\u2026serData.getMailAddress())");
                    owner.showConfirmDialog(message, true, new ReloadOnCompleteAction(owner));
                    return;
                }
            case 7:
                {
                    ScheduleFragment owner = (ScheduleFragment) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The picker opens only while the fragment is attached to an activity.
                    FragmentActivity host = owner.getActivity();
                    if (host != null) {
                        CalendarDayItem dayItem = owner.getViewModel().getViewTypeData().getValue();
                        LocalDate date;
                        // The initial date comes from the view-type data. When that data or its
                        // date is null, the fragment's current date is used instead.
                        if (dayItem == null) {
                            date = null;
                        } else {
                            date = dayItem.getDate();
                        }
                        if (date == null) {
                            date = owner.getCurrentDate();
                        }
                        LocalDate minDate = owner.getViewModel().getMinDate();
                        LocalDate maxDate = owner.getViewModel().getMaxDate();
                        // The minimum and maximum dates must be non-null or these checks throw
                        // before the dialog is built.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "initDate");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(minDate, "minDate");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxDate, "maxDate");
                        SpinnerDatePickerDialog picker = new SpinnerDatePickerDialog();
                        Bundle bundle = new Bundle();
                        // The picker receives its dates through these argument keys, so the picker
                        // must read the same key names.
                        bundle.putSerializable("KEY_INIT_DATE", date);
                        bundle.putSerializable("minDate", minDate);
                        bundle.putSerializable("maxDate", maxDate);
                        picker.setArguments(bundle);
                        picker.show(host.getSupportFragmentManager(), null);
                    }
                    return;
                }
            case 8:
                {
                    ProjectSelectSheet owner = (ProjectSelectSheet) target;
                    int value = ProjectSelectSheet.DEFAULT_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    BottomSheetSelectRowBinding binding = owner.binding;
                    RecyclerView.Adapter adapter;
                    RecyclerView recyclerView;
                    if (binding != null && (recyclerView = binding.recyclerView) != null) {
                        adapter = recyclerView.getAdapter();
                    } else {
                        adapter = null;
                    }
                    SelectAdapter selectAdapter;
                    if (adapter instanceof SelectAdapter) {
                        selectAdapter = (SelectAdapter) adapter;
                    } else {
                        selectAdapter = null;
                    }
                    Object selected;
                    if (selectAdapter == null) {
                        selected = null;
                    } else {
                        selected = selectAdapter.selectedItem;
                    }
                    // Only a ResponseProject selection sends the result and closes the sheet; any
                    // other selection leaves it open.
                    if (selected instanceof ResponseProject) {
                        project = (ResponseProject) selected;
                    }
                    if (project != null) {
                        // The class's simple name, "ProjectSelectSheet", is the result key, so a
                        // listener must register under that same key to receive the projectId.
                        String simpleName = ProjectSelectSheet.class.getSimpleName();
                        kotlin.Pair[] pairs = new kotlin.Pair[1];
                        long projectId = project.getId();
                        // The project id is sent as the result.
                        pairs[0] = new kotlin.Pair<>("projectId", projectId);
                        FragmentActions.setResult(owner, simpleName, androidx.core.os.BundleKt.bundleOf(pairs));
                        owner.dismiss();
                    }
                    return;
                }
            case 9:
                {
                    // Case 9 only dismisses the account sheet.
                    com.google.android.material.bottomsheet.BottomSheetDialogFragment owner = (AccountSelectSheet) target;
                    int value = 0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.dismiss();
                    return;
                }
            default:
                {
                    ChildTreeViewHolder owner = (ChildTreeViewHolder) target;
                    int value = ChildTreeViewHolder.DEFAULT_INDEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The row's node content is cast to TreeItem. A null node or any item other
                    // than an employee item leaves employeeItem null, so only employee rows reach
                    // the listener.
                    TreeNode node = owner.node;
                    TreeItem item;
                    if (node == null) {
                        item = null;
                    } else {
                        item = (TreeItem) node.content;
                    }
                    if (item instanceof TreeItem.EmployeeTreeItem) {
                        employeeItem = (TreeItem.EmployeeTreeItem) item;
                    }
                    if (employeeItem != null) {
                        owner.listener.onChildClick(employeeItem);
                    }
                    return;
                }
        }
    }
}
