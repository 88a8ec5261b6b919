package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

// 게시글 정보 전체
data class ResponsePostDetail(
    @SerializedName("post_info")val post: Post?,
    @SerializedName("writer_info")val writer: Writer?,
    @SerializedName("survey")val surveys: ResponseSurvey?,
    @SerializedName("attach_file")val attachFiles: List<AttachFile>?,
    @SerializedName("releated_post")val relatedPost: List<RelatedPost>?,
    @SerializedName("goodjob")val goodJob: GoodJob?,
    @SerializedName("shared_post")val sharedPost: List<SharedPost>?,
    @SerializedName("other_post")val otherPost: List<OtherPost>?) {

    /**
     * EMPTY has every section null, so readers of any field must handle null even on this shared
     * default instance.
     */
    companion object {
        val EMPTY: ResponsePostDetail = ResponsePostDetail(null, null, null, null, null, null, null, null)
    }
}
