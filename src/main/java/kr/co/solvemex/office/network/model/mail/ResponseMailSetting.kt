package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Field names map to snake_case keys through SerializedName, so renaming a property keeps its wire key.
 */
data class ResponseMailSetting(
    @SerializedName("send_mail_save")
    val sendMailSave: Boolean,
    @SerializedName("receipt_confirm")
    val receiptConfirm: Boolean,
    @SerializedName("auto_complete")
    val autoComplete: AutoComplete
) {

    /**
     * Each flag turns on one source of address suggestions independently.
     */
    data class AutoComplete(
        @SerializedName("use_organization")
        val useOrganization: Boolean,
        @SerializedName("use_private_contacts")
        val usePrivateContacts: Boolean,
        @SerializedName("use_shared_contacts")
        val useSharedContacts: Boolean,
        @SerializedName("use_history")
        val useHistory: Boolean
    )
}
