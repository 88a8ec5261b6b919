/*
 * Maps the server's status strings to a state, each with its label string resource.
 */
package certificate

import com.google.gson.annotations.SerializedName
import kr.co.solvemex.office.R

/**
 * State of a certificate request: waiting for the HR office, issued, or cancelled.
 */
enum class CertificateStatus(val titleResourceId: Int) {
    /**
     * Gson reads and writes these names instead of the constant names.
     */
    @SerializedName("wait")
    WAIT(R.string.pending),

    @SerializedName("complete")
    COMPLETE(R.string.complete),

    @SerializedName("cancel")
    CANCEL(R.string.cancel)
}
