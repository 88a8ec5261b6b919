/*
 * Describes a board post to be sent, with each property tied to the key named in its annotation.
 */
package kr.co.solvemex.office.network.model.board

import j7.b_2

/**
 * Only content, fileSerial and title have no defaults; the flags start false, and survey, tagNo,
 * siblingDepth, siblingOrder and rootNo start null unless the caller sets them.
 */
data class RequestPost(
    @b_2("content")
    val content: String,

    @b_2("has_tag")
    val hasTag: Boolean = false,

    @b_2("is_notice")
    val isNotice: Boolean = false,

    @b_2("is_recent_notice")
    val isRecentNotice: Boolean = false,

    @b_2("file_serial")
    val fileSerial: String,

    @b_2("survey")
    val survey: RequestPostSurvey? = null,

    @b_2("tag_no")
    val tagNo: Long? = null,

    @b_2("title")
    val title: String,

    @b_2("use_survey")
    val useSurvey: Boolean = false,

    @b_2("sibling_depth")
    val siblingDepth: Long? = null,

    @b_2("sibling_order")
    val siblingOrder: Long? = null,

    @b_2("root_no")
    val rootNo: Long? = null
)
