/*
 * Request body listing the node ids of departments to make viewable.
 */
package kr.co.solvemex.office.network.model.approval

import j7.b_2

data class RequestAddViewableDepartment(
    @b_2("node_ids") val departmentNoList: List<Long>
)
