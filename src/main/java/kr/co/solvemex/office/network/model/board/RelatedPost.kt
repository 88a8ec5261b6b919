package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * Fields marked with SerializedName are mapped to the snake_case key given in the annotation, and fields
 * without it use their own name as the key. Each count and id is a Long, and the text fields are
 * non-null.
 */
data class RelatedPost(
    val id: Long,
    @SerializedName("create_at")
    val createAt: String,
    val title: String,
    @SerializedName("is_notice")
    val isNotice: Boolean,
    @SerializedName("use_survey")
    val useSurvey: Boolean,
    @SerializedName("is_anonymous")
    val isAnonymous: Boolean,
    @SerializedName("reply_post_order")
    val replyPostOrder: Long,
    @SerializedName("reply_post_depth")
    val replyPostDepth: Long,
    @SerializedName("tag_id")
    val tagId: Long,
    @SerializedName("tag_title")
    val tagTitle: String,
    val writer: Writer,
    @SerializedName("is_new_post")
    val isNewPost: Boolean,
    @SerializedName("comment_count")
    val commentCount: Long,
    @SerializedName("read_count")
    val readCount: Long,
    @SerializedName("shared_post")
    val sharedPost: Boolean,
    @SerializedName("use_file")
    val useFile: Boolean,
    @SerializedName("goodjob_count")
    val goodJobCount: Long,

    @SerializedName("important_flag")
    val importantFlag: Boolean,
)
