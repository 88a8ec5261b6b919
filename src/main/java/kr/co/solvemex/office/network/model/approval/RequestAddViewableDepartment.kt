package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/**
 * Sends department node ids, serialized under node_ids, despite the property name.
 */
data class RequestAddViewableDepartment(
    @SerializedName("node_ids") val departmentNoList: List<Long>
)
