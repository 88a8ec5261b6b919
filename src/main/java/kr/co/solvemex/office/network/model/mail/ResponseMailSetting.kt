package kr.co.solvemex.office.network.model.mail

import json.JsonName

/**
 * Field names map to snake_case keys through SerializedName, so renaming a property keeps its wire key.
 */
data class ResponseMailSetting(
    @JsonName("send_mail_save")
    val sendMailSave: Boolean,
    @JsonName("receipt_confirm")
    val receiptConfirm: Boolean,
    @JsonName("auto_complete")
    val autoComplete: AutoComplete
) {

    /**
     * Each flag turns on one source of address suggestions independently.
     */
    data class AutoComplete(
        @JsonName("use_organization")
        val useOrganization: Boolean,
        @JsonName("use_private_contacts")
        val usePrivateContacts: Boolean,
        @JsonName("use_shared_contacts")
        val useSharedContacts: Boolean,
        @JsonName("use_history")
        val useHistory: Boolean
    )
}
