/*
 * Dispatches a post's overflow-menu choice by comparing the label at the clicked index with
 * localized strings. Each match opens a write screen, a delete confirmation or a board picker, or
 * copies a link. Move and share both build a BoardSelectionSheet by hand and store its parameters
 * and board list under the two keys that sheet reads back.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.dialog.ChoiceDialog
import common.ApiConfig
import app.util3.getThemeAttr
import app.util3.showSheetOrScreen
import app.util3.showSnackbar
import solvatra.CheckableBottomSheetParam
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseBoard
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import office.types.ActionType

class MenuClickListener2(
    val menus: List<String>,
    val fragment: PostReadFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        // A label that matches none of the branches does nothing, and which must be a valid index
        // into menus.
        when (menus[which]) {
            fragment.getString(R.string.postread_menu_reply) -> {
                fragment.showFragmentForPostWrite(ActionType.REPLY)
            }

            fragment.getString(R.string.delete) -> {
                // With no context, as when the fragment is detached, no dialog is shown.
                fragment.context?.let { context ->
                    ChoiceDialog(
                        context = context,
                        title = context.getString(R.string.post_delete_title),
                        okBtnText = context.getString(R.string.delete),
                        okTextColor = context.getThemeAttr(R.color.colorDelete),
                        onOkClick = DeletePostAction(fragment)
                    ).show()
                }
            }

            fragment.getString(R.string.modify) -> {
                fragment.showFragmentForPostWrite(ActionType.MODIFY)
            }

            fragment.getString(R.string.go_id) -> {
                fragment.viewModel.updatePostState(
                    UnmarkNoticeAction(fragment)
                )
            }

            fragment.getString(R.string.move) -> {
                // The post's current board is disabled so it cannot be chosen as the move target.
                // MoveConfirmAction runs when the action button is pressed.
                val adp = CheckableBottomSheetParam<ResponseBoard>(
                    disableItemIds = listOf(fragment.viewModel.boardId.toString()),
                    titleRes = R.string.post_move_select_board,
                    actionTextRes = R.string.move,
                    listTitleRes = R.string.post_move_target_board,
                    onActionButtonClick = MoveConfirmAction(fragment)
                )

                // A null list falls back to an empty one, so the sheet's required board list is
                // always present and the sheet opens with no boards.
                val boards = fragment.viewModel.movableBoards ?: ResponseBoardWithCategory()
                val newInstance = BoardSelectionSheet()
                newInstance.arguments = Bundle().apply {
                    putParcelable("KEY_PARAM", adp)
                    putParcelable("KEY_BOARDS_WITH_CATEGORY", boards)
                }
                fragment.showSheetOrScreen(newInstance)
            }

            fragment.getString(R.string.copy_url) -> {
                fragment.context?.let { context ->
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The link is assembled from the environment-dependent prefix from ApiConfig,
                    // the board id and the post id.
                    val url = "https://boards.${
                        ApiConfig.urlPrefix(true)
                    }office.groupware.example/" +
                            "board/postview/${fragment.viewModel.boardId}" +
                            "/${fragment.viewModel.postId}"
                    // The clip label is the app name, and the snackbar confirms the copy only
                    // after the clip is set.
                    val clip = ClipData.newPlainText(context.getString(R.string.app_name), url)
                    clipboard.setPrimaryClip(clip)
                    fragment.activity?.showSnackbar(context.getString(R.string.message_copied_url))
                }
            }

            fragment.getString(R.string.share) -> {
                // Unlike move, no board is disabled and no action text is given.
                val adp = CheckableBottomSheetParam<ResponseBoard>(
                    titleRes = R.string.post_share_select_board,
                    listTitleRes = R.string.post_share_target_board,
                    onActionButtonClick = OpenShareDialogAction(fragment)
                )

                // Share targets come from boardCategories, not movableBoards.
                val boards = fragment.viewModel.boardCategories ?: ResponseBoardWithCategory()
                val newInstance = BoardSelectionSheet()
                newInstance.arguments = Bundle().apply {
                    putParcelable("KEY_PARAM", adp)
                    putParcelable("KEY_BOARDS_WITH_CATEGORY", boards)
                }
                fragment.showSheetOrScreen(newInstance)
            }
        }
    }
}
