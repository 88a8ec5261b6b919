/*
 * Wraps the manager flag, which is kept as a String rather than a Boolean.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import j7.b_2

data class ResponseIsCommuteManager(
    @b_2("is_manager")
    val isManager: String
)
