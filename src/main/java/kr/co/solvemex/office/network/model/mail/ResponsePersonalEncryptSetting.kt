package kr.co.solvemex.office.network.model.mail

import json.JsonName

/**
 * Property names differ from the snake_case JSON keys named in SerializedName.
 */
data class ResponsePersonalEncryptSetting(
    @JsonName("mail_password")
    val mailPassword: String,
    @JsonName("max_open_count")
    val maxOpenCount: Int,
    @JsonName("expire_after")
    val expireAfter: Int,
    @JsonName("encrypt_mail_language")
    val encryptMailLanguage: String
)
