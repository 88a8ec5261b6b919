/*
 * Holds one board post's fields, each mapped to a key through a b_2 annotation, with the writer,
 * like state, survey and attachments as nested types. createdDate stays null until initCreatedDate
 * is called, so callers must call it before reading the date. The convert methods pass the
 * title-like fields and content through newlinesToHtmlText. commentCount, goodJobCount,
 * importantFlag and isNotice are var so callers can update them in place.
 */
package kr.co.solvemex.office.network.model.board

import app.util3.TextUtils2
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.parseDate
import j7.b_2
import java.util.Date

/**
 * 게시물 조회.
 */
data class ResponsePost(
  @b_2("board_id") val boardId: Long,
  @b_2("board_title") val boardTitle: String,
  @b_2("comment_count") var commentCount: Int,
  @b_2("created_at") val createdAt: String,
  @b_2("use_survey") val useSurvey: Boolean,
  val id: Long,
  @b_2("is_anonymous") val isAnonymous: Boolean,
  @b_2("is_new_post") val isNewPost: Boolean,
  @b_2("read_count") val readCount: Int,
  @b_2("reply_post_depth") val replyPostDepth: Int,
  @b_2("reply_post_order") val replyPostOrder: Int,
  @b_2("root_post_id") val rootPostId: Long,
  @b_2("tag_id") val tagId: Long,
  @b_2("tag_title") val tagTitle: String,
  @b_2("thread_key") val threadKey: String,
  val title: String,
  val content: String?,
  @b_2("user_id") val userId: Long,
  val writer: Writer?,
  @b_2("shared_post") val sharedPost: Boolean,
  @b_2("use_file") val useFile: Boolean,
  @b_2("goodjob_count") var goodJobCount: Int,
  @b_2("goodjob") val goodJob: GoodJob,
  val survey: Survey?,
  @b_2("attach_file") val attachFile: List<ResponsePost.AttachFile>,
  @b_2("important_flag") var importantFlag: Boolean,
  var isNotice: Boolean = false
) {

  /**
   * Set only by initCreatedDate and null before that call.
   */
  var createdDate: Date? = null

  fun convertBoardTitle() = boardTitle.newlinesToHtmlText()
  /**
   * A null content skips the conversion and returns null.
   */
  fun convertContent() = content?.let { it.newlinesToHtmlText() }
  fun convertTagTitle() = tagTitle.newlinesToHtmlText()
  fun convertTitle() = title.newlinesToHtmlText()


  fun initCreatedDate() {
    // Expects createdAt as a date, a literal T, then time to the second, with no zone or fraction
    // in the pattern.
    createdDate = createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss", false)
  }

  data class Writer(
    val id: Long?,
    val name: String,
    @b_2("thumbnail_file_name") val thumbnailFileName: String
  )

  /**
   * didGoodJob is var so it can be toggled in place, separately from the post's goodJobCount.
   */
  data class GoodJob(
    @b_2("did_goodjob") var didGoodJob: Boolean
  )

  data class Survey(
    val title: String?,
    @b_2("total_count") val totalCount: Int?,
    val list: List<SurveyContent>
  ) {
    /**
     * surveyCount and percent may be null, so readers must handle a missing tally.
     */
    data class SurveyContent(
      val id: Long,
      val title: String?,
      @b_2("survey_count") val surveyCount: Long?,
      val percent: Float?
    )
  }

  data class AttachFile(
    val id: Long,
    val title: String,
    val size: Long,
    val type: String
  )
}
