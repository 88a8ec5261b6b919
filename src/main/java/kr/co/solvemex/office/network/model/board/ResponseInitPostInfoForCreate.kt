package kr.co.solvemex.office.network.model.board

import app.util3.TextUtils2
import com.google.gson.annotations.SerializedName

/**
 * Only the board title may be absent, so its converter returns null instead of calling the text
 * helper.
 */
data class ResponseInitPostInfoForCreate(
    @SerializedName("board_id")val boardId: Long,
    @SerializedName("board_title")val boardTitle: String? = null,
    @SerializedName("file_serial")val fileSerial: String) {

    fun convertBoardTitle(): String? = boardTitle?.let { html -> TextUtils2.newlinesToHtmlText(html) }
}
