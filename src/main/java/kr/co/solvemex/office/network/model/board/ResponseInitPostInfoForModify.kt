package kr.co.solvemex.office.network.model.board

import app.util3.TextUtils2
import com.google.gson.annotations.SerializedName

/**
 * Survey and tag may be null even when useSurvey or didSurvey is set, so callers must check each
 * field on its own.
 */
data class ResponseInitPostInfoForModify(
        @SerializedName("board_id")val boardId: Long,
        @SerializedName("board_title")val boardTitle: String,
        @SerializedName("content")val content: String,
        @SerializedName("file")val file: List<ResponseFile>,
        @SerializedName("file_serial")val fileSerial: String,
        @SerializedName("is_notice")val isNotice: Boolean,
        @SerializedName("is_recent_notice")val isRecentNotice: Boolean,
        @SerializedName("post_id")val postId: Int,
        @SerializedName("post_title")val postTitle: String,
        @SerializedName("survey")val survey: ResponseSurvey?,
        @SerializedName("tag")val tag: ResponseTag?,
        @SerializedName("did_survey")val didSurvey: Boolean,
        @SerializedName("total_size")val totalSize: Int,
        @SerializedName("use_survey")val useSurvey: Boolean) {

    /**
     * Board and post titles are non-null here, so both converters always pass a string to the
     * helper and never return null.
     */
    fun convertBoardTitle(): String {
        return TextUtils2.newlinesToHtmlText(boardTitle)
    }

    fun convertPostTitle(): String {
        return TextUtils2.newlinesToHtmlText(postTitle)
    }

}
