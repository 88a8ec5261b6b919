/*
 * Groups editable profile fields and per-field visibility settings into one immutable value with
 * no logic of its own. Each visibility setting is a String rather than a Boolean. Several
 * properties carry a JsonName key that differs from the property name, such as companyNumVisible
 * with company_visible.
 */
package kr.co.solvemex.office.network.model.account

import json.JsonName

data class RequestChangeMyInfo(
        @JsonName("job_no") val jobNo : Int,
        val email : String,
        val phone : String,
        val cell : String,
        @JsonName("zip_code") val zipCode : String,
        val address : String,
        val birthday : String,
        @JsonName("birthday_type") val birthdayType : String,
        val introduce : String,
        @JsonName("cell_visible") val cellVisible : String,
        @JsonName("email_visible") val emailVisible : String,
        @JsonName("birth_visible") val birthVisible : String,
        @JsonName("company_visible") val companyNumVisible : String,
        @JsonName("intro_visible") val introduceVisible : String,
        @JsonName("joindate_visible") val dateOfEmploymentVisible : String,
        @JsonName("address_visible") val addressVisible : String)
