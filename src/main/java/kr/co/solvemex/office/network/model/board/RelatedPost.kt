package kr.co.solvemex.office.network.model.board

import j7.b_2

/**
 * Fields marked with SerializedName are mapped to the snake_case key given in the annotation, and fields
 * without it use their own name as the key. Each count and id is a Long, and the text fields are
 * non-null.
 */
data class RelatedPost(
    val id: Long,
    @b_2("create_at")
    val createAt: String,
    val title: String,
    @b_2("is_notice")
    val isNotice: Boolean,
    @b_2("use_survey")
    val useSurvey: Boolean,
    @b_2("is_anonymous")
    val isAnonymous: Boolean,
    @b_2("reply_post_order")
    val replyPostOrder: Long,
    @b_2("reply_post_depth")
    val replyPostDepth: Long,
    @b_2("tag_id")
    val tagId: Long,
    @b_2("tag_title")
    val tagTitle: String,
    val writer: Writer,
    @b_2("is_new_post")
    val isNewPost: Boolean,
    @b_2("comment_count")
    val commentCount: Long,
    @b_2("read_count")
    val readCount: Long,
    @b_2("shared_post")
    val sharedPost: Boolean,
    @b_2("use_file")
    val useFile: Boolean,
    @b_2("goodjob_count")
    val goodJobCount: Long,

    @b_2("important_flag")
    val importantFlag: Boolean,
)
