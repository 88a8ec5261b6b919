package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the snake_case JSON keys named in SerializedName.
 */
data class ResponsePersonalEncryptSetting(
    @SerializedName("mail_password")
    val mailPassword: String,
    @SerializedName("max_open_count")
    val maxOpenCount: Int,
    @SerializedName("expire_after")
    val expireAfter: Int,
    @SerializedName("encrypt_mail_language")
    val encryptMailLanguage: String
)
