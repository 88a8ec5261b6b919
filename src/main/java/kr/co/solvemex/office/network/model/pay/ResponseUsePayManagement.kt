/*
 * Response carrying one flag that tells whether pay management is active.
 */
package kr.co.solvemex.office.network.model.pay

import json.JsonName

data class ResponseUsePayManagement(
    @JsonName("is_active")
    val isActive: Boolean
)
