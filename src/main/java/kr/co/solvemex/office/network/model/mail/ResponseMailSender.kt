package kr.co.solvemex.office.network.model.mail

import solvatra.Checkable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseMailSender(
    val no: Long,
    val name: String,
    @SerializedName("address_no")
    val addressNo: Long,
    val address: String,
    @SerializedName("signature_no")
    val signatureNo: Long?,
    @SerializedName("is_default")
    val isDefault: Boolean
) : Checkable {
    /**
     * The row key for the checkable sheet is the sender number as text, so two senders sharing an
     * address stay distinct.
     */
    override val id: String
        get() = no.toString()

    override val title: String
        get() = "${name}<${address}>"
}
