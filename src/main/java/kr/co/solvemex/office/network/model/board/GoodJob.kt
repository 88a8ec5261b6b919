/*
 * Holds a good-job total and flag; both fields are mutable vars.
 */
package kr.co.solvemex.office.network.model.board

import json.JsonName

data class GoodJob(@JsonName("total_count") var totalCount: Long, @JsonName("did_goodjob") var didGoodJob: Boolean)
