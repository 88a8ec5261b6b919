/*
 * Holds one contact record as the server sends it. Only label, name, phoneType, created, star and
 * userInfoNo are non-null; every other field may be null.
 */
package kr.co.solvemex.office.network.model.contact

import json.JsonName

data class ResponseContact(
    val label: String,
    val name: String,
    val email: String?,
    @JsonName("phone_type") val phoneType: String,
    val phone: String?,
    val company: String?,
    @JsonName("birth_lunar") val birthLunar: String?,
    val birth: String?,
    val department: String?,
    val grade: String?,
    val homepage: String?,
    val memo: String?,
    val created: String,
    val updated: String?,
    val star: String,
    @JsonName("allow_editing") val allowEditing: String?,
    @JsonName("fk_user_info_no") val userInfoNo: Long,
)
