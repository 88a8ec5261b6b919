/*
 * Groups every section of a post's detail, including the post, writer, survey, files, related,
 * shared and other posts, and goodjob data. Each section is nullable.
 */
package kr.co.solvemex.office.network.model.board

import j7.b_2

// 게시글 정보 전체
data class ResponsePostDetail(
    @b_2("post_info")val post: Post?,
    @b_2("writer_info")val writer: Writer?,
    @b_2("survey")val surveys: ResponseSurvey?,
    @b_2("attach_file")val attachFiles: List<AttachFile>?,
    @b_2("releated_post")val relatedPost: List<RelatedPost>?,
    @b_2("goodjob")val goodJob: GoodJob?,
    @b_2("shared_post")val sharedPost: List<SharedPost>?,
    @b_2("other_post")val otherPost: List<OtherPost>?) {

    companion object {
        /**
         * EMPTY sets all eight sections to null. Because this is a data class, equality checks
         * against EMPTY compare those fields.
         */
        val EMPTY: ResponsePostDetail = ResponsePostDetail(null, null, null, null, null, null, null, null)
    }
}
