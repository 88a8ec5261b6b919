package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * Both fields are var so a count and flag can be updated in place.
 */
data class GoodJob(@SerializedName("total_count") var totalCount: Long, @SerializedName("did_goodjob") var didGoodJob: Boolean)
