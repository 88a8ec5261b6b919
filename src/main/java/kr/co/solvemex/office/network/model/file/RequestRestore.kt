/*
 * Request body carrying only the overwrite_on_conflict flag as a JSON boolean.
 */
package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

data class RequestRestore(
        @SerializedName("overwrite_on_conflict")
        val overwriteOnConflict : Boolean
)
