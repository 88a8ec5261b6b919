/*
 * Request body for creating a contact. Only label and name must be given; phone type, lunar-birth
 * flag, star and editing flag fall back to fixed defaults.
 */
package kr.co.solvemex.office.network.model.contact

import j7.b_2

/**
 * Optional fields are nullable vars defaulting to null, so callers can fill them after
 * construction.
 */
class RequestCreateContact(
    val label: String,

    val name: String,

    var email: String? = null,

    @b_2("phone_type")
    val phoneType: String = "휴대폰",

    var phone: String? = null,

    @b_2("birth_lunar")
    val birthLunar: String = "S",

    var birth: String? = null,

    var company: String? = null,

    var department: String? = null,

    var grade: String? = null,

    var homepage: String? = null,

    var memo: String? = null,

    // Y : 즐겨찾기 추가, N : 즐겨찾기 제거
    var star: String = "N",

    // Y : 수정 가능, N : 수정 불가능
    @b_2("allow_editing")
    val allowEditing: String = "Y"
)
