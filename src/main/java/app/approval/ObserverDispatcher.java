/*
 * Serves as a single LiveData observer and swipe-refresh listener for many screens, with the
 * branch picked by an integer type fixed at construction. Each branch casts the stored fragment to
 * one screen and applies the observed value to its view binding. Type 0 reflects an approval
 * line's expand state, 1 fills document-writing header fields from a form, 2, 5 and the default
 * feed lists into adapters, 4 passes contact side-menu nodes, 6 can reveal a vacation cancel
 * button, 7 shows a project's color and name, and 8 builds schedule rows. Any other type value
 * lands in the zipcode search branch, and onRefresh always treats the target as a post list
 * fragment. Callers must pair each type with the matching fragment and value class, or the casts
 * throw ClassCastException.
 */
package app.approval;

import app.util.FormatsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentPostListBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleBinding;
import kr.co.solvemex.office.databinding.FragmentSearchZipcodeBinding;
import kr.co.solvemex.office.databinding.FragmentSelectDocumentFormBinding;
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding;
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm;
import kr.co.solvemex.office.network.model.schedule.ResponseProject;
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel;
import kr.co.solvemex.office.ui.board.PostListViewModel;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import app.mail.select.BindingFragment;
import app.ui.PostListFragment;
import app.ui.PostListRefreshErrorHandler;
import app.util3.AppContextKt;
import app.util3.CalendarUtils;
import app.util3.ViewKt;
import app.approval.related.ApprovalLineAdapter;
import app.approval.related.FormListAdapter;
import app.schedule.ScheduleAdapter;
import app.schedule.ui.ScheduleAddFragment;
import app.schedule.ui.ScheduleFragment;
import app.schedule.ui.ScheduleRefreshRunnable;
import app.contact.ui.ContactListFragment;
import app.hr.ui.BaseWorkRequestWriteFragment;
import app.hr.ui.VacationDetailFragment;
import zipcode.ZipcodeAdapter;
import ui.setting.SearchZipcodeFragment;
import app.dialog.ChoiceDialog;
import kr.co.solvemex.office.R;

public final class ObserverDispatcher implements Observer<Object>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Chooses the branch in onChanged; it never changes after construction.
     */
    public final int type;
    /**
     * Held as Object and cast inside each branch, so one class serves every screen.
     */
    public final Object target;

    /**
     * Nothing checks that type and fragment agree; a mismatch only shows up as a
     * ClassCastException on the first change or refresh.
     */
    public ObserverDispatcher(BindingFragment bindingFragment, int type) {
        this.type = type;
        this.target = bindingFragment;
    }

    /**
     * Each branch reads the binding afresh from the fragment, so the view must exist when the
     * LiveData fires.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        // Set only when the default branch reuses an existing ZipcodeAdapter; still null there
        // means a new adapter must be built.
        RecyclerView.Adapter updatedAdapter = null;

        switch (type) {
            case 0: {
                DocumentReadFragment fragment = (DocumentReadFragment) this.target;
                Boolean expanded = (Boolean) obj;
                int defaultId = DocumentReadFragment.DEFAULT_ID;
                FragmentDocumentReadBinding binding = (FragmentDocumentReadBinding) fragment.binding;
                ApprovalItemExpandLayout expandLayout = binding.approvalLineLayout;
                // The expand arrow is updated before the view model is told that the state
                // changed.
                expandLayout.setExpandImage(expanded);
                fragment.getViewModel().onExpandStateChanged();
                return;
            }
            case 1: {
                DocumentWriteFragment fragment = (DocumentWriteFragment) this.target;
                int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
                // The observed form supplies the defaults in create mode, and its change flags
                // decide which fields stay editable.
                ResponseDocumentForm form = (ResponseDocumentForm) obj;
                FragmentDocumentWriteBinding binding = (FragmentDocumentWriteBinding) fragment.binding;
                TextView preservedTermView = binding.tvPreservedTerm;
                // In edit mode the value comes from the saved document; a missing value leaves the view untouched
                preservedTermBlock:
                {
                    String preservedTerm;
                    if (fragment.isEditMode()) {
                        ResponseDocument document = fragment.getViewModel().document.getValue();
                        Integer documentTerm = document == null ? null : document.getPreservedTerm();
                        if (documentTerm == null) {
                            break preservedTermBlock;
                        }
                        preservedTerm = String.valueOf(documentTerm.intValue());
                    } else {
                        preservedTerm = form.getPreservedTerm();
                    }
                    // A term of "0" shows the eternal-preserve text; any other term gets the year
                    // string appended, e.g. "5" becomes "5" followed by that string.
                    preservedTermView.setText(Intrinsics.areEqual(preservedTerm, "0") ? fragment.getString(R.string.eternal_preserve) : Intrinsics.stringPlus(preservedTerm, fragment.getString(R.string.year)));
                    // A changeable term gets a selector click listener. Otherwise the view is made
                    // to look static: themed background, no compound drawables, zero padding.
                    if (form.isChangePreservedTerm()) {
                        preservedTermView.setOnClickListener(new SelectorClickListener(preservedTermView, fragment, 0));
                    } else {
                        Context context = preservedTermView.getContext();
                        preservedTermView.setBackgroundColor(AppContextKt.getThemeAttr(context, R.color.bg_item_main));
                        preservedTermView.setCompoundDrawables(null, null, null, null);
                        preservedTermView.setPadding(0, 0, 0, 0);
                    }
                }
                FragmentDocumentWriteBinding binding2 = (FragmentDocumentWriteBinding) fragment.binding;
                TextView securityLevelView = binding2.tvSecurityLevel;
                securityLevelBlock:
                {
                    String securityLevel;
                    // Same rule as the preserved term: when editing, the saved document's level is
                    // used, and if it is null the text and click handling are both left as they
                    // were.
                    if (fragment.isEditMode()) {
                        ResponseDocument document = fragment.getViewModel().document.getValue();
                        securityLevel = document == null ? null : document.getSecurityLevel();
                        if (securityLevel == null) {
                            break securityLevelBlock;
                        }
                    } else {
                        securityLevel = form.getSecurityLevel();
                    }
                    // The level is passed as the format argument of the grade resource string.
                    securityLevelView.setText(String.valueOf(fragment.getString(R.string.grade_security_level, securityLevel)));
                    // Only a changeable level gets the click listener; otherwise the same static
                    // styling as the term view is applied.
                    if (form.isChangeSecurityLevel()) {
                        securityLevelView.setOnClickListener(new ApprovalTypeClickListener(securityLevelView, fragment));
                    } else {
                        Context context = securityLevelView.getContext();
                        securityLevelView.setBackgroundColor(AppContextKt.getThemeAttr(context, R.color.bg_item_main));
                        securityLevelView.setCompoundDrawables(null, null, null, null);
                        securityLevelView.setPadding(0, 0, 0, 0);
                    }
                }
                FragmentDocumentWriteBinding binding3 = (FragmentDocumentWriteBinding) fragment.binding;
                // Both universal header views follow the form's universal flag, VISIBLE (0) or
                // GONE (8).
                binding3.headerLayout.universalTitle.setVisibility(form.isUniversal() ? 0 : 8);
                FragmentDocumentWriteBinding binding4 = (FragmentDocumentWriteBinding) fragment.binding;
                binding4.headerLayout.universalValue.setVisibility(form.isUniversal() ? 0 : 8);
                // Only a new document takes its title and editor body from the form; in edit mode
                // the existing text is not overwritten here. A null form title becomes an empty
                // field.
                if (!fragment.isEditMode()) {
                    FragmentDocumentWriteBinding binding5 = (FragmentDocumentWriteBinding) fragment.binding;
                    EditText titleEditText = binding5.editText;
                    String documentTitle = form.getDocumentTitle();
                    titleEditText.setText(documentTitle != null ? documentTitle : "");
                    FragmentDocumentWriteBinding binding6 = (FragmentDocumentWriteBinding) fragment.binding;
                    binding6.editor.setContent(form.getContent());
                }
                ResponseApprovalConfig approvalConfig = fragment.getViewModel().approvalConfig;
                // Without a loaded approval config, both the viewable-department checkbox and the
                // approver-delete notice are skipped.
                if (approvalConfig != null) {
                    // Checked only if both the config and the form enable viewable departments;
                    // config on with form off gives false.
                    boolean viewableDepartment = !approvalConfig.isEnabledViewableDepartment() ? false : form.isEnableViewableDepartment();
                    fragment.setViewableDepartmentChecked(viewableDepartment);
                    // Editing a document whose form forbids deleting approvers shows a notice
                    // dialog, unless the fragment has no context.
                    if (fragment.isEditMode() && !form.isEnabledApprovalDelete()) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            String message = fragment.getString(R.string.message_cannot_delete_approver);
                            new ChoiceDialog(context, null, null, message, null, 1, null, 0, null, 0, null, null, false, false, null, null, null, 131030).show();
                        }
                    }
                }
                DocumentWriteViewModel viewModel = fragment.getViewModel();
                DismissDialogAction dismissDialogAction = new DismissDialogAction(fragment);
                // The organization request runs on the IO dispatcher in the view model's scope, so
                // it is cancelled when the view model is cleared. It receives the action that
                // dismisses the fragment's dialog.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestOrganizationsJob(viewModel, dismissDialogAction, null));
                return;
            }
            case 2: {
                SelectDocumentFormFragment fragment = (SelectDocumentFormFragment) this.target;
                int defaultPosition = SelectDocumentFormFragment.DEFAULT_POSITION;
                List list = (List) obj;
                FragmentSelectDocumentFormBinding binding = (FragmentSelectDocumentFormBinding) fragment.binding;
                // The list reaches the form adapter only if the recycler already holds a
                // FormListAdapter; otherwise the update is dropped.
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                FormListAdapter formListAdapter = adapter instanceof FormListAdapter ? (FormListAdapter) adapter : null;
                if (formListAdapter != null) {
                    formListAdapter.submitList(list, null);
                    return;
                }
                return;
            }
            case 4: {
                ContactListFragment fragment = (ContactListFragment) this.target;
                int noFlags = ContactListFragment.NO_FLAGS;
                List nodes = (List) obj;
                // The node list is passed on unchanged for the side menu.
                fragment.updateSideMenuNodes(nodes);
                return;
            }
            case 5: {
                BaseWorkRequestWriteFragment fragment = (BaseWorkRequestWriteFragment) this.target;
                int defaultValue = BaseWorkRequestWriteFragment.DEFAULT_VALUE;
                List list = (List) obj;
                FragmentWorkRequestWriteBinding binding = (FragmentWorkRequestWriteBinding) fragment.binding;
                // As with type 2, a list that arrives before an ApprovalLineAdapter is attached is
                // ignored.
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                ApprovalLineAdapter approvalLineAdapter = adapter instanceof ApprovalLineAdapter ? (ApprovalLineAdapter) adapter : null;
                if (approvalLineAdapter != null) {
                    approvalLineAdapter.submitList(list, null);
                    return;
                }
                return;
            }
            case 6: {
                VacationDetailFragment fragment = (VacationDetailFragment) this.target;
                int initialValue = VacationDetailFragment.initialValue;
                ResponseDocument document = (ResponseDocument) obj;
                // Only a cancellable document reveals the header's second right button and
                // relabels it as a cancel request; a non-cancellable one leaves the button as it
                // was.
                if (document.enableCancel()) {
                    FragmentVacationDetailBinding binding = (FragmentVacationDetailBinding) fragment.binding;
                    Button leftButton = binding.header.subNavigationRightBtn2;
                    ViewKt.showIfHidden(leftButton);
                    leftButton.setText(leftButton.getContext().getString(R.string.cancel_request));
                    return;
                }
                return;
            }
            case 7: {
                ScheduleAddFragment fragment = (ScheduleAddFragment) this.target;
                int noValue = ScheduleAddFragment.NO_VALUE;
                ResponseProject project = (ResponseProject) obj;
                FragmentScheduleAddBinding binding = (FragmentScheduleAddBinding) fragment.binding;
                ImageView projectColorView = binding.ivProjectColor;
                Context context = projectColorView.getContext();
                Context colorContext = projectColorView.getContext();
                // The project's color resource is resolved with the view's context and applied as
                // a background tint, so the icon keeps its shape and only changes color.
                projectColorView.setBackgroundTintList(ColorStateList.valueOf(AppContextKt.getThemeAttr(context, project.getColorResId(colorContext))));
                FragmentScheduleAddBinding binding2 = (FragmentScheduleAddBinding) fragment.binding;
                binding2.tvProjectName.setText(project.getProjectName());
                return;
            }
            case 8: {
                ScheduleFragment fragment = (ScheduleFragment) this.target;
                kotlin.reflect.KProperty<Object>[] properties = ScheduleFragment.properties;
                List list = (List) obj;
                // Rows mix LocalDate year markers, schedule entries and the "EMPTY" string, so the
                // adapter has to accept all three kinds.
                ArrayList items = new ArrayList();
                LocalDate startDate = fragment.getViewModel()._searchStartDate;
                // Dates outside the supported range get no extra year entry
                if (!Intrinsics.areEqual(FormatsKt.formatDate(startDate, "yyyy-MM-dd"), "1960-01-01")) {
                    // The marker is the search start moved back one year, and it is placed before
                    // every schedule row.
                    LocalDate previousYear = startDate.minusYears(1L);
                    items.add(previousYear);
                }
                // An empty result still yields a single "EMPTY" row, so the adapter never gets an
                // empty list.
                if (list.isEmpty()) {
                    items.add("EMPTY");
                } else {
                    items.addAll(list);
                }
                LocalDate endDate = fragment.getViewModel()._searchEndDate;
                // Mirrors the start check: unless the end date formats to 2099-12-31, a marker one
                // year after it is appended last.
                if (!Intrinsics.areEqual(FormatsKt.formatDate(endDate, "yyyy-MM-dd"), "2099-12-31")) {
                    LocalDate nextYear = endDate.plusYears(1L);
                    items.add(nextYear);
                }
                FragmentScheduleBinding binding = (FragmentScheduleBinding) fragment.binding;
                RecyclerView.Adapter adapter = binding.scheduleList.getAdapter();
                ScheduleAdapter scheduleAdapter = adapter instanceof ScheduleAdapter ? (ScheduleAdapter) adapter : null;
                if (scheduleAdapter != null) {
                    // Passed to submitList as its commit callback and given the built rows, the
                    // fragment and the raw schedule list.
                    ScheduleRefreshRunnable refreshRunnable = new ScheduleRefreshRunnable(items, fragment, list);
                    scheduleAdapter.submitList(items, refreshRunnable);
                }
                FragmentScheduleBinding binding2 = (FragmentScheduleBinding) fragment.binding;
                // Visibility follows the raw list, so an empty schedule hides the container even
                // though the adapter received an "EMPTY" row.
                binding2.listContainer.setVisibility(!list.isEmpty() ? 0 : 8);
                return;
            }
            default: {
                // Any type value not matched above, including ones with no case of their own, is
                // handled as a zipcode search result.
                SearchZipcodeFragment fragment = (SearchZipcodeFragment) this.target;
                int defaultPage = SearchZipcodeFragment.DEFAULT_PAGE;
                List list = (List) obj;
                FragmentSearchZipcodeBinding binding = (FragmentSearchZipcodeBinding) fragment.binding;
                RecyclerView.Adapter adapter = binding.rvZipcode.getAdapter();
                ZipcodeAdapter zipcodeAdapter = adapter instanceof ZipcodeAdapter ? (ZipcodeAdapter) adapter : null;
                if (zipcodeAdapter != null) {
                    // The first page replaces the results, later pages append
                    if (((Number) fragment.getViewModel().getCurrentPage().getValue()).intValue() == 1) {
                        zipcodeAdapter.items.clear();
                    }
                    // Results are added to the adapter's own list in place, so a full data-set
                    // change is signalled.
                    zipcodeAdapter.items.addAll(list);
                    zipcodeAdapter.notifyDataSetChanged();
                    updatedAdapter = zipcodeAdapter;
                }
                // With no ZipcodeAdapter yet, the recycler gets a vertical LinearLayoutManager and
                // a new adapter over a mutable copy of the list, so later pages can append to it.
                if (updatedAdapter == null) {
                    FragmentSearchZipcodeBinding binding2 = (FragmentSearchZipcodeBinding) fragment.binding;
                    RecyclerView recyclerView = binding2.rvZipcode;
                    Context context = recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(new ZipcodeAdapter(kotlin.collections.CollectionsKt.toMutableList(list), fragment));
                }
                FragmentSearchZipcodeBinding binding3 = (FragmentSearchZipcodeBinding) fragment.binding;
                // Every delivered page, even an empty one, swaps the guide layout for the results
                // layout.
                binding3.layoutGuide.setVisibility(8);
                FragmentSearchZipcodeBinding binding4 = (FragmentSearchZipcodeBinding) fragment.binding;
                binding4.layoutResult.setVisibility(0);
                return;
            }
        }
    }

    /**
     * Reloads posts only when the list is neither in selection nor highlight mode, a board is
     * selected and hideSearchBar returns false. Every other path just stops the refresh indicator
     * so it does not keep spinning.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        PostListFragment fragment = (PostListFragment) this.target;
        int initialValue = PostListFragment.initialValue;
        if (!fragment.isSelectionMode() && !fragment.isHighlightEnabled()) {
            String boardId = fragment.getViewModel().getCurrentBoardId();
            if (boardId != null && !fragment.hideSearchBar()) {
                // Reset comes before loadPosts; errors from the load go to a
                // PostListRefreshErrorHandler bound to this fragment.
                fragment.getViewModel().reset();
                fragment.getViewModel().loadPosts(boardId, new PostListRefreshErrorHandler(fragment));
                return;
            }
            ((FragmentPostListBinding) fragment.binding).swipeRefreshLayout.setRefreshing(false);
            return;
        }
        FragmentPostListBinding binding = (FragmentPostListBinding) fragment.binding;
        binding.swipeRefreshLayout.setRefreshing(false);
    }
}
