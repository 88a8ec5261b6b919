/*
 * Describes one contact tag, with its label and name, tied to userInfoNo.
 */
package kr.co.solvemex.office.network.model.contact

import json.JsonName

data class ResponseContactTag(
    /** fk_user_info_no */
    @JsonName("fk_user_info_no") val userInfoNo: Long,
    /** label */
    val label: String,
    /** name */
    val name: String
)
