package kr.co.solvemex.office.network.model.board

import app.util3.TextUtils2
import com.google.gson.annotations.SerializedName

/**
 * title has no serialized-name annotation, so it binds by its own property name, unlike the other
 * fields.
 */
data class ResponseInitPostInfoForReply(
        val title: String,
        @SerializedName("board_id")val boardId: Long,
        @SerializedName("board_title")val boardTitle: String,
        @SerializedName("file_serial")val fileSerial: String,
        @SerializedName("sibling_depth")val siblingDepth: Long,
        @SerializedName("sibling_order")val siblingOrder: Long,
        @SerializedName("root_no")val rootNo: Long) {

    fun convertBoardTitle(): String = TextUtils2.newlinesToHtmlText(boardTitle)
    fun convertTitle(): String = TextUtils2.newlinesToHtmlText(title)
}
