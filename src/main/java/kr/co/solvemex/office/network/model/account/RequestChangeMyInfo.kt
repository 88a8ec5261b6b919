package kr.co.solvemex.office.network.model.account

import com.google.gson.annotations.SerializedName

/**
 * Request body for changing the user's own profile; the SerializedName annotations map these properties
 * to snake_case keys, so renaming a property without them changes the sent key.
 */
data class RequestChangeMyInfo(
        @SerializedName("job_no") val jobNo : Int,
        val email : String,
        val phone : String,
        val cell : String,
        @SerializedName("zip_code") val zipCode : String,
        val address : String,
        val birthday : String,
        @SerializedName("birthday_type") val birthdayType : String,
        val introduce : String,
        @SerializedName("cell_visible") val cellVisible : String,
        @SerializedName("email_visible") val emailVisible : String,
        @SerializedName("birth_visible") val birthVisible : String,
        @SerializedName("company_visible") val companyNumVisible : String,
        @SerializedName("intro_visible") val introduceVisible : String,
        @SerializedName("joindate_visible") val dateOfEmploymentVisible : String,
        @SerializedName("address_visible") val addressVisible : String)
