/*
 * Carries an existing post's data for editing: board and post titles, content, files, an optional
 * survey and tag, notice and survey flags, and a total size. Both convert methods pass a raw title
 * through newlinesToHtmlText.
 */
package kr.co.solvemex.office.network.model.board

import app.util3.TextUtils2
import app.util3.TextUtils2.newlinesToHtmlText
import j7.b_2

data class ResponseInitPostInfoForModify(
        @b_2("board_id")val boardId: Long,
        @b_2("board_title")val boardTitle: String,
        @b_2("content")val content: String,
        @b_2("file")val file: List<ResponseFile>,
        @b_2("file_serial")val fileSerial: String,
        @b_2("is_notice")val isNotice: Boolean,
        @b_2("is_recent_notice")val isRecentNotice: Boolean,
        @b_2("post_id")val postId: Int,
        @b_2("post_title")val postTitle: String,
        @b_2("survey")val survey: ResponseSurvey?,
        @b_2("tag")val tag: ResponseTag?,
        @b_2("did_survey")val didSurvey: Boolean,
        @b_2("total_size")val totalSize: Int,
        @b_2("use_survey")val useSurvey: Boolean) {

    /**
     * boardTitle is non-null here, unlike the create model, so this always returns a String and
     * needs no null check.
     */
    fun convertBoardTitle(): String {
        return boardTitle.newlinesToHtmlText()
    }

    fun convertPostTitle(): String {
        return postTitle.newlinesToHtmlText()
    }

}
