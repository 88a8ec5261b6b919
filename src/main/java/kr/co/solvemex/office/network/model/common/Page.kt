package kr.co.solvemex.office.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Hyphenated keys map to camelCase fields; from and to bound the page.
 */
data class Page(
    @SerializedName("current-page")
    val currentPage: Int,
    @SerializedName("per-page")
    val perPage: Int,
    val from: Int,
    val to: Int,
    val total: Int,
    @SerializedName("last-page")
    val lastPage: Int
)
