/*
 * Two pay item kinds whose Gson names match the constant names exactly.
 */
package app.attendance

import com.google.gson.annotations.SerializedName

enum class PayItemType {
    @SerializedName("PAYMENTS")
    PAYMENTS,

    @SerializedName("DEDUCTION")
    DEDUCTION;
}
