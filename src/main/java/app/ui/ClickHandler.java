/*
 * Dispatches clicks for several unrelated screens through one View.OnClickListener. The type
 * chosen at construction picks a switch branch, which casts target to the class that branch
 * expects and acts on it. Branches open a post-writing or filter screen with arguments in a
 * Bundle, show a board-selection bottom sheet, dismiss dialogs, move a location screen to the
 * current location, forward a click to another view, or start a zipcode search. Any type outside 0
 * to 8 treats target as a ValueSink and sends it Unit. The handler keeps no state beyond its two
 * final fields.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import solvatra.CheckableBottomSheetParam;
import app.dialog.ChoiceDialog;
import app.dialog.EditDialog;
import app.util3.ActivityUtilsKt;
import app.flow.ValueSink;
import app.hr.ui.BaseGpsFragment;
import app.hr.ui.MyLocationFragment;
import app.hr.ui.VacationDetailFragment;
import app.hr.ui.WorkRequestFilterFragment;
import app.hr.ui.WorkRequestListFragment;
import kotlin.Unit;
import app.mail.select.BaseFragment;
import app.schedule.ui.CustomRepeatBottomSheet;
import app.ixvomex.SelectIxvoMexMemberSheet;
import app.text.Strings;
import kr.co.solvemex.office.databinding.FragmentSearchZipcodeBinding;
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding;
import kr.co.solvemex.office.network.model.board.ResponseBoard;
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory;
import kr.co.solvemex.office.ui.board.PostWriteViewModel;
import kr.co.solvemex.office.ui.setting.SearchZipcodeViewModel;
import office.types.ActionType;
import ui.setting.SearchZipcodeFragment;
import ui.setting.ZipcodeListErrorHandler;
import kr.co.solvemex.office.R;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Nothing here checks that type matches target's class; onClick casts target without checking,
     * so a mismatch throws ClassCastException on the first click, not at construction.
     */
    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Selects the switch branch in onClick; values 0 to 8 have their own branches and every other
     * value, negatives included, falls to the ValueSink branch.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                final PostListFragment postListFragment = (PostListFragment) target;
                androidx.fragment.app.Fragment postWriteFragment = new PostWriteFragment();
                Bundle bundle = new Bundle();
                // A missing or non-numeric board id falls back to 0
                Long boardId;
                try {
                    String boardIdText = postListFragment.getViewModel().getCurrentBoardId();
                    // Long.parseLong throws NumberFormatException on text such as "abc", which the
                    // catch turns into null; "12" yields 12, so the new fragment receives boardId
                    // 12.
                    boardId = boardIdText == null ? null : Long.parseLong(boardIdText);
                } catch (Throwable e) {
                    boardId = null;
                }
                bundle.putLong("boardId", boardId == null ? 0L : boardId.longValue());
                bundle.putSerializable("postWriteType", ActionType.CREATE);
                postWriteFragment.setArguments(bundle);
                postListFragment.showFragmentWithTag(postWriteFragment);
                return;
            case 1:
                final PostWriteFragment postWriteFragment2 = (PostWriteFragment) target;
                postWriteFragment2.showKeyboard(null);
                PostWriteViewModel viewModel = postWriteFragment2.getViewModel();
                ResponseBoard responseBoard = null;
                // A boardId of 0 skips the search, so the sheet opens with no board preselected;
                // otherwise the first board with a matching id is taken, and no match also leaves
                // responseBoard null.
                if (viewModel.boardId != 0L) {
                    for (ResponseBoard board : viewModel.boardCategories.getAllBoards()) {
                        if (board.getBoardId() == viewModel.boardId) {
                            responseBoard = board;
                            break;
                        }
                    }
                }
                // The confirm action is built around postWriteFragment2, while the close action
                // takes no reference to any fragment.
                EditBoardConfirmAction editBoardConfirmAction = new EditBoardConfirmAction(postWriteFragment2);
                CloseBoardSheetAction closeBoardSheetAction = new CloseBoardSheetAction();
                // The parameters not given here keep the defaults of CheckableBottomSheetParam.
                CheckableBottomSheetParam param = new CheckableBottomSheetParam<>(responseBoard, kotlin.collections.CollectionsKt.emptyList(), R.string.select_board, R.string.ok, null, solvatra.TopLeftButtonType.NoButton.INSTANCE, editBoardConfirmAction, null, closeBoardSheetAction);
                ResponseBoardWithCategory boardCategories = postWriteFragment2.getViewModel().boardCategories;
                BoardSelectionSheet boardsBottomSheet = new BoardSelectionSheet();
                Bundle sheetBundle = new Bundle();
                // Both values go in as parcelables in the arguments Bundle, so they are kept when
                // the system recreates the sheet.
                sheetBundle.putParcelable("KEY_PARAM", param);
                sheetBundle.putParcelable("KEY_BOARDS_WITH_CATEGORY", boardCategories);
                boardsBottomSheet.setArguments(sheetBundle);
                ActivityUtilsKt.showBottomSheet(postWriteFragment2, boardsBottomSheet);
                return;
            case 2:
                EditDialog editDialog = (EditDialog) target;
                editDialog.dismiss();
                return;
            case 3:
                final MyLocationFragment myLocationFragment = (MyLocationFragment) target;
                myLocationFragment.moveToCurrentLocation(true);
                return;
            case 4:
                final VacationDetailFragment vacationDetailFragment = (VacationDetailFragment) target;
                ViewBinding vacationBinding = vacationDetailFragment.binding;
                ImageView imageView = ((FragmentVacationDetailBinding) vacationBinding).vacationDetailApprovalLineExpand;
                // 0 equals View.VISIBLE; when the expand icon is invisible or gone, the click does
                // nothing.
                if (!(imageView.getVisibility() == 0)) {
                    return;
                } else {
                    // performClick runs whatever listener the icon has, so this click acts as a
                    // tap on the icon.
                    imageView.performClick();
                }
                return;
            case 5:
                final WorkRequestListFragment workRequestListFragment = (WorkRequestListFragment) target;
                androidx.fragment.app.Fragment workRequestFilterFragment = new WorkRequestFilterFragment();
                Bundle bundle2 = new Bundle();
                // putParcelableArrayList needs an ArrayList, so each filter collection is copied
                // into a new list before being handed to the filter screen.
                bundle2.putParcelableArrayList("checkedDocumentTypesForFilter", new ArrayList<>(workRequestListFragment.getViewModel().getDocumentTypesForFilter()));
                bundle2.putParcelableArrayList("checkedApprovalStatusTypesForFilter", new ArrayList<>(workRequestListFragment.getViewModel().getApprovalStatusTypesForFilter()));
                workRequestFilterFragment.setArguments(bundle2);
                workRequestListFragment.showFragmentWithTag(workRequestFilterFragment);
                return;
            case 6:
                final CustomRepeatBottomSheet customRepeatBottomSheet = (CustomRepeatBottomSheet) target;
                // The clicked view's own id tells the sheet which option was picked, so one
                // handler serves every option view.
                customRepeatBottomSheet.selectOption(view.getId());
                return;
            case 7:
                final SearchZipcodeFragment searchZipcodeFragment = (SearchZipcodeFragment) target;
                searchZipcodeFragment.showKeyboard(null);
                ViewBinding zipcodeBinding = searchZipcodeFragment.binding;
                // Because of the trim, input made only of spaces, such as "   ", counts as empty
                // and shows the prompt instead of searching.
                String searchWord = Strings.trim(((FragmentSearchZipcodeBinding) zipcodeBinding).keywordEditText.getText().toString()).toString();
                if (searchWord.length() == 0) {
                    Context context = searchZipcodeFragment.getContext();
                    // A fragment with no context shows no dialog, so an empty search is then
                    // ignored.
                    if (context != null) {
                        String message = context.getString(R.string.message_input_search_word);
                        ChoiceDialog choiceDialog = new ChoiceDialog(context, null, null, message, null, 1, null, 0, null, 0, null, null, false, false, null, null, null, 131030);
                        choiceDialog.show();
                    }
                } else {
                    final SearchZipcodeViewModel viewModel2 = searchZipcodeFragment.getViewModel();
                    Integer firstPage = 1;
                    // Current page and total page are both reset to 1 before the new search, so
                    // paging starts over for the new word.
                    viewModel2.getMutableCurrentPage().setValue(firstPage);
                    viewModel2.totalPage.setValue(firstPage);
                    searchZipcodeFragment.getViewModel().searchZipcode(searchWord, new ZipcodeListErrorHandler(searchZipcodeFragment));
                }
                return;
            case 8:
                final SelectIxvoMexMemberSheet selectIxvoMexMemberSheet = (SelectIxvoMexMemberSheet) target;
                selectIxvoMexMemberSheet.dismiss();
                return;
            default:
                ((ValueSink) target).send(Unit.INSTANCE);
                return;
        }
    }
}
