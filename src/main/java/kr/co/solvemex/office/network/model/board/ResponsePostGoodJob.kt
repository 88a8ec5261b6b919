package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * Good-job state of one post after a query or toggle, with the current count.
 */
data class ResponsePostGoodJob(
    val id: String,
    @SerializedName("goodjob_count") val goodJobCount: Long,

    @SerializedName("did_goodjob") val didGoodJob: Boolean
)
