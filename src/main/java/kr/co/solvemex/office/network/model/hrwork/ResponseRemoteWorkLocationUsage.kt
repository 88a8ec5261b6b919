/*
 * Carries a single flag telling whether remote-work location usage is active.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

data class ResponseRemoteWorkLocationUsage(
    @b_2("is_active") val isActive: Boolean,
)
