/*
 * Holds what a reply needs: a title, the board id and title, a file serial, and the sibling depth,
 * sibling order and root number. Both titles can be converted with newlinesToHtmlText.
 */
package kr.co.solvemex.office.network.model.board

import app.util3.TextUtils2
import app.util3.TextUtils2.newlinesToHtmlText
import j7.b_2

data class ResponseInitPostInfoForReply(
        val title: String,
        @b_2("board_id")val boardId: Long,
        @b_2("board_title")val boardTitle: String,
        @b_2("file_serial")val fileSerial: String,
        @b_2("sibling_depth")val siblingDepth: Long,
        @b_2("sibling_order")val siblingOrder: Long,
        @b_2("root_no")val rootNo: Long) {

    fun convertBoardTitle(): String = boardTitle.newlinesToHtmlText()
    fun convertTitle(): String = title.newlinesToHtmlText()
}
