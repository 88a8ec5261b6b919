/*
 * Carries a non-null list of mail number strings for one batch deletion.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestMailDeleteBatch(
    @b_2("no_list")
    val noList: List<String>
)
