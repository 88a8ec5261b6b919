/*
 * Holds one mail sender identity decoded from JSON and exposes it through Checkable as an id and a
 * display title.
 */
package kr.co.solvemex.office.network.model.mail

import solvatra.Checkable
import json.JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseMailSender(
    val no: Long,
    val name: String,
    @JsonName("address_no")
    val addressNo: Long,
    val address: String,
    @JsonName("signature_no")
    val signatureNo: Long?,
    @JsonName("is_default")
    val isDefault: Boolean
) : Checkable {
    /**
     * The numeric no becomes the string id.
     */
    override val id: String
        get() = no.toString()

    /**
     * No space is inserted, so name "N" and address "A" give "N<A>".
     */
    override val title: String
        get() = "${name}<${address}>"
}
