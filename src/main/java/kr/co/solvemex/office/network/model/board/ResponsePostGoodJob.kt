/*
 * Pairs a post id with its good-job tally and a flag saying whether one was given.
 */
package kr.co.solvemex.office.network.model.board

import j7.b_2

data class ResponsePostGoodJob(
    val id: String,
    @b_2("goodjob_count") val goodJobCount: Long,

    @b_2("did_goodjob") val didGoodJob: Boolean
)
