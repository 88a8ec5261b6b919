package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/**
 * Body carrying use_flag, in the same "Y"/"N" style as the other flag fields.
 */
data class ReqResDocumentFavorite(
    @SerializedName("use_flag") val useFlag: String
)
