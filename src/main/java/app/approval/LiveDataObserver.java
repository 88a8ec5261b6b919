/*
 * One LiveData observer shared by four screens. The int given to the constructor picks which
 * branch handles each emitted value, and the stored fragment is cast to that branch's type. Ids 0,
 * 1 and 2 serve the approval document list, post survey results and the contact tag sheet; any
 * other id serves the vacation request form. Each branch writes the new value into the fragment's
 * views or adapter, so most branches need the view to exist when a value arrives.
 */
package app.approval;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kr.co.solvemex.office.databinding.BottomSheetSelectContactTagBinding;
import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding;
import kr.co.solvemex.office.databinding.ViewVacationRequestBinding;
import kr.co.solvemex.office.db.model.ContactTag;
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType;
import kr.co.solvemex.office.network.model.board.ResponsePostSurveyResult;
import kr.co.solvemex.office.network.model.board.SurveyResult;
import kr.co.solvemex.office.ui.approval.DocumentListViewModel;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import app.treeutil.ListUtils;
import app.contact.ui.SelectContactTagBottomSheet;
import kr.co.solvemex.office.ui.contact.adapter.ContactTagAdapter;
import app.hr.ui.VacationRequestFragment;
import app.tree.ListItem;
import app.tree.TreeNode;
import app.ui.PostReadFragment;
import survey.SurveyAdapter;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;

public final class LiveDataObserver implements Observer {
    /**
     * Selects the branch: 0, 1 or 2, with any other value taking the default branch. It is fixed
     * at construction.
     */
    public final int $r8$classId;
    /**
     * The owning fragment. Its runtime type must match the branch chosen by the id, or onChanged
     * throws ClassCastException.
     */
    public final Object f$0;

    public LiveDataObserver(Fragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LinearLayout linearLayout;
        switch (this.$r8$classId) {
            case 0:
                DocumentListFragment2 documentListFragment2 = (DocumentListFragment2) this.f$0;
                List list = (List) obj;
                int i = 0;
                Intrinsics.checkNotNullParameter(documentListFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "nodes");
                // The side menu is refreshed from the emitted nodes first; the subtitle below
                // changes only when a matching menu node is found.
                documentListFragment2.updateSideMenuNodes(list);
                DocumentListViewModel viewModel = documentListFragment2.getViewModel();
                // Finds the tree node MatchesDocumentIdPredicate accepts for this view model. An
                // unloaded tree or no match leaves item null.
                List<TreeNode<ListItem>> value = viewModel.documentTree.getValue();
                ListItem item;
                if (value == null) {
                    item = null;
                } else {
                    TreeNode<ListItem> find = ListUtils.findNode(value, new MatchesDocumentIdPredicate(viewModel));
                    if (find == null) {
                        item = null;
                    } else {
                        item = (ListItem) find.content;
                    }
                }
                ListItem.SelectableItem.MailMenuItem menuItem = null;
                // Only mail menu items carry an id that maps to a side document status; other item
                // kinds leave the subtitle untouched.
                if (item instanceof ListItem.SelectableItem.MailMenuItem) {
                    menuItem = (ListItem.SelectableItem.MailMenuItem) item;
                }
                if (menuItem != null) {
                    // An unknown id gives null, and the subtitle stays as it was.
                    SideDocumentStatusType sideDocumentStatusType = SideDocumentStatusType.Companion.toSideDocumentStatusType(menuItem.getId());
                    if (sideDocumentStatusType != null) {
                        ViewTopNavigationBarBinding viewTopNavigationBarBinding = documentListFragment2.topNavigationBar;
                        Intrinsics.checkNotNull(viewTopNavigationBarBinding);
                        // The subtitle reads "<navigation title> > <status title>", with both
                        // parts taken from the status type's string resources.
                        viewTopNavigationBarBinding.subtitle.setText(documentListFragment2.getString(sideDocumentStatusType.getNavigationTitleResId()) + " > " + documentListFragment2.getString(sideDocumentStatusType.getTitleResId()));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                PostReadFragment postReadFragment = (PostReadFragment) this.f$0;
                ResponsePostSurveyResult responsePostSurveyResult = (ResponsePostSurveyResult) obj;
                PostReadFragment.Companion companion = PostReadFragment.Companion;
                Intrinsics.checkNotNullParameter(postReadFragment, "this$0");
                ViewBinding vb = postReadFragment.binding;
                // The binding must be non-null, or checkNotNull throws. The count text receives
                // the survey total as a Long format argument.
                Intrinsics.checkNotNull(vb);
                ((FragmentPostReadBinding) vb).postReadSurveyCount.setText(postReadFragment.getString(R.string.survey_participant_count, Long.valueOf(responsePostSurveyResult.getTotalSurveyCount())));
                ViewBinding vb2 = postReadFragment.binding;
                Intrinsics.checkNotNull(vb2);
                RecyclerView.Adapter adapter = ((FragmentPostReadBinding) vb2).postReadSurveyList.getAdapter();
                SurveyAdapter surveyAdapter = null;
                // Results are replaced only when the list uses a SurveyAdapter; any other adapter,
                // or none, skips the update.
                if (adapter instanceof SurveyAdapter) {
                    surveyAdapter = (SurveyAdapter) adapter;
                }
                if (surveyAdapter != null) {
                    List<SurveyResult> list2 = responsePostSurveyResult.getList();
                    Intrinsics.checkNotNullParameter(list2, "newResults");
                    // Clearing and then adding swaps the whole result list, and
                    // notifyDataSetChanged redraws every row because no per-item diff is computed.
                    surveyAdapter.results.clear();
                    surveyAdapter.results.addAll(list2);
                    surveyAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                SelectContactTagBottomSheet selectContactTagBottomSheet = (SelectContactTagBottomSheet) this.f$0;
                List<ContactTag> list3 = (List) obj;
                int i3 = SelectContactTagBottomSheet.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(selectContactTagBottomSheet, "this$0");
                BottomSheetSelectContactTagBinding bottomSheetSelectContactTagBinding = selectContactTagBottomSheet.binding;
                // Unlike the other branches, a null binding is tolerated here: each view lookup
                // falls back to null and is skipped.
                RecyclerView recyclerView = bottomSheetSelectContactTagBinding == null ? null : bottomSheetSelectContactTagBinding.recyclerView;
                if (recyclerView != null) {
                    Intrinsics.checkNotNullExpressionValue(list3, "it");
                    Bundle arguments = selectContactTagBottomSheet.getArguments();
                    ArrayList selectTagList;
                    if (arguments == null) {
                        selectTagList = null;
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        selectTagList = arguments.getParcelableArrayList("selectTagList", ContactTag.class);
                    } else {
                        selectTagList = arguments.getParcelableArrayList("selectTagList");
                    }
                    // Missing arguments or a missing key give an empty selection, so the adapter
                    // always receives a non-null list.
                    ArrayList selectedTags = selectTagList == null ? new ArrayList<>() : selectTagList;
                    recyclerView.setAdapter(new ContactTagAdapter(list3, selectedTags));
                }
                int size = list3.size();
                BottomSheetSelectContactTagBinding bottomSheetSelectContactTagBinding2 = selectContactTagBottomSheet.binding;
                ViewGroup viewGroup = bottomSheetSelectContactTagBinding2 == null ? null : bottomSheetSelectContactTagBinding2.recyclerView;
                if (viewGroup != null) {
                    // The list is shown (0) when there is at least one tag and gone (8) otherwise,
                    // and the empty layout gets the inverse. For example, with 3 tags the list is
                    // visible and the empty layout gone; with 0 tags it is the reverse.
                    viewGroup.setVisibility(size > 0 ? 0 : 8);
                }
                BottomSheetSelectContactTagBinding bottomSheetSelectContactTagBinding3 = selectContactTagBottomSheet.binding;
                ViewGroup viewGroup2 = (bottomSheetSelectContactTagBinding3 == null || (linearLayout = bottomSheetSelectContactTagBinding3.emptyLayout) == null) ? null : linearLayout;
                if (viewGroup2 != null) {
                    viewGroup2.setVisibility(size > 0 ? 8 : 0);
                    return;
                }
                return;
            default:
                VacationRequestFragment vacationRequestFragment = (VacationRequestFragment) this.f$0;
                Boolean bool = (Boolean) obj;
                int i4 = VacationRequestFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(vacationRequestFragment, "this$0");
                ViewBinding vb3 = vacationRequestFragment.contentHolder;
                Intrinsics.checkNotNull(vb3);
                // The attachment section's expand arrow follows the emitted Boolean; a null
                // Boolean fails checkNotNullExpressionValue before unboxing.
                ItemExpandLayout itemExpandLayout = ((ViewVacationRequestBinding) vb3).attachmentLayout;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                itemExpandLayout.setExpandImage(bool.booleanValue());
                vacationRequestFragment.getViewModel().updateLiveData();
                return;
        }
    }
}
