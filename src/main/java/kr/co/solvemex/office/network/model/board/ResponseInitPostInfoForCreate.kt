/*
 * Holds the board id, an optional board title and a file serial for creating a post; the title can
 * be converted through newlinesToHtmlText.
 */
package kr.co.solvemex.office.network.model.board

import app.util3.TextUtils2
import app.util3.TextUtils2.newlinesToHtmlText
import j7.b_2

data class ResponseInitPostInfoForCreate(
    @b_2("board_id")val boardId: Long,
    @b_2("board_title")val boardTitle: String? = null,
    @b_2("file_serial")val fileSerial: String) {

    fun convertBoardTitle(): String? = boardTitle?.let { html -> html.newlinesToHtmlText() }
}
