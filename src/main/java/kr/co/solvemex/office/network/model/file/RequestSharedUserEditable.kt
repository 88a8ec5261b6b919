/*
 * Pairs an account number, sent as account_no, with a permission string.
 */
package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

data class RequestSharedUserEditable(
    @SerializedName("account_no")
    val accountNo : String,
    val permission: String
)
