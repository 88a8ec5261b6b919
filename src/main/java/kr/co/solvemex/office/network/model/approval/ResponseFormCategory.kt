/*
 * Groups approval forms under a named, ordered category; forms is nullable and reassignable, so
 * callers may fill it after parsing.
 */
package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

data class ResponseFormCategory(
    val id: Long,
    @SerializedName("category_name")
    val categoryName: String,
    val order: Int,
    @SerializedName("category_type")
    val categoryType: String,
    var forms: MutableList<ResponseForm>?
)
