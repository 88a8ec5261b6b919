package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * Only content, fileSerial and title have no default. The nullable sibling and root fields default
 * to null, and each flag defaults to false unless the caller sets it.
 */
data class RequestPost(
    @SerializedName("content")
    val content: String,

    @SerializedName("has_tag")
    val hasTag: Boolean = false,

    @SerializedName("is_notice")
    val isNotice: Boolean = false,

    @SerializedName("is_recent_notice")
    val isRecentNotice: Boolean = false,

    @SerializedName("file_serial")
    val fileSerial: String,

    @SerializedName("survey")
    val survey: RequestPostSurvey? = null,

    @SerializedName("tag_no")
    val tagNo: Long? = null,

    @SerializedName("title")
    val title: String,

    @SerializedName("use_survey")
    val useSurvey: Boolean = false,

    @SerializedName("sibling_depth")
    val siblingDepth: Long? = null,

    @SerializedName("sibling_order")
    val siblingOrder: Long? = null,

    @SerializedName("root_no")
    val rootNo: Long? = null
)
