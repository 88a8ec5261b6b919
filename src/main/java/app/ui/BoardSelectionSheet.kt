/*
 * Shows a categorised board list in a bottom sheet and reports the board the user picks. Its
 * arguments carry the sheet parameters under KEY_PARAM, which createParam reads, and the board
 * list under KEY_BOARDS_WITH_CATEGORY, which onParamsReady reads into boards. setupRecyclerView
 * builds a tree from boards for SideMenuAdapter, marks the already checked board and scrolls to
 * it. Picks reach the caller as ResponseBoard values looked up by id.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sidemenu.SideMenuAdapter
import solvatra.CheckableBottomSheet2
import solvatra.CheckableBottomSheetParam
import solvatra.ItemSelectListener
import app.util3.invisibleIfVisible
import app.util3.showIfHidden
import kr.co.solvemex.office.network.model.board.ResponseBoard
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import menu.MenuItem

class BoardSelectionSheet : CheckableBottomSheet2<ResponseBoard>() {
    /**
     * Empty until onParamsReady replaces it, and every board lookup in this class reads it.
     */
    var boards = ResponseBoardWithCategory()

    companion object {
        const val INITIAL_SELECTION = 0
    }

    /**
     * Yields null when the adapter is not a SideMenuAdapter or when no board id matches its
     * selected item.
     */
    override fun getCheckedItem(): ResponseBoard? =
        boards.allBoards
            .firstOrNull { it.id == (getRecyclerAdapter() as? SideMenuAdapter)?.selectedItem?.boardId }


    override fun createParam(bundle: Bundle?): CheckableBottomSheetParam<ResponseBoard> {

        requireNotNull(bundle) { "CheckableBottomSheetParam 이 전달되지 않았습니다." }

        // API 33 and above use the typed overload. Older releases use the deprecated one with a
        // safe cast, so a value of the wrong type becomes null and fails the check below.
        val param = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_PARAM", CheckableBottomSheetParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("KEY_PARAM") as? CheckableBottomSheetParam<*>
        }
        @Suppress("UNCHECKED_CAST")
        return requireNotNull(param) { "CheckableBottomSheetParam 이 전달되지 않았습니다." } as CheckableBottomSheetParam<ResponseBoard>
    }

    override fun setupRecyclerView(view: RecyclerView) {

        // The list stays hidden while it is filled, and in this method only the branch with no
        // earlier selection shows it again.
        view.invisibleIfVisible()
        val linearLayoutManager = LinearLayoutManager(this.requireContext())
        val boardTreeRoot = boards.toCheckableTreeNode(
            context = this.requireContext(),
            disableItemIds = param.disableItemIds
        )

        val currentSelectedBoard =
            param.alreadyCheckedItem?.let {
                MenuItem.ChildMenuItem(it)
            }
        // The action button is enabled after any tap, even when no board matches the item's
        // boardId.
        val selectionListener = object : ItemSelectListener<MenuItem.ChildMenuItem> {
            override fun onItemSelected(item: MenuItem.ChildMenuItem) {
                boards.allBoards.firstOrNull { it.id == item.boardId }?.let { board ->
                    param.onItemClickListener?.invoke(board, this@BoardSelectionSheet)
                }
                setActionEnabled(true)
            }
        }
        val adp = SideMenuAdapter(boardTreeRoot, currentSelectedBoard, selectionListener)
        view.layoutManager = linearLayoutManager
        view.adapter = adp

        val selectedBoardMenuItem =
            param.alreadyCheckedItem?.let {
                MenuItem.ChildMenuItem(it)
            }

        // 이미 선택된 게시판이 있으면 그 위치로 스크롤
        val initialSelection = selectedBoardMenuItem?.let { item ->
            adp.displayNodes.indexOfFirst { node ->
                (node.content as MenuItem).id == item.boardId
            }
        } ?: -1

        // indexOfFirst returns -1 for an absent board, which equals NO_POSITION, and a null
        // alreadyCheckedItem gives -1 too. For a board at index 5, the scroll to 5 is posted to
        // the view's queue, so it runs after the adapter has been set above.
        if (initialSelection != RecyclerView.NO_POSITION) {
            view.post(ScrollToPositionRunnable(linearLayoutManager, initialSelection, view))
        } else {
            view.showIfHidden()
        }
    }

    override fun onParamsReady(bundle: Bundle?) {
        requireNotNull(bundle) { "게시판 목록이 전달되지 않았습니다." }
        val b = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_BOARDS_WITH_CATEGORY", ResponseBoardWithCategory::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("KEY_BOARDS_WITH_CATEGORY") as? ResponseBoardWithCategory
        }
        boards = requireNotNull(b) { "게시판 목록이 전달되지 않았습니다." }
    }
}
