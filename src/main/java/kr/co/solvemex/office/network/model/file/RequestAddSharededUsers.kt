/*
 * Request body sending user ids as the JSON array account_no_list.
 */
package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

data class RequestAddSharededUsers(
        @SerializedName("account_no_list")
        val userIds : List<String>
)
