/*
 * Gson response model for a sharing user, where ownerType and permission may be null, and
 * permission and tempUser can be changed after parsing.
 */
package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

data class ResponseShareUser(
    @SerializedName("owner_type")
    val ownerType: String?,
    @SerializedName("user_id")
    val userId: String,
    val name: String,
    @SerializedName("profile_image")
    val profileImage: String,
    var permission: String?,
    var tempUser: Boolean = false,
)
