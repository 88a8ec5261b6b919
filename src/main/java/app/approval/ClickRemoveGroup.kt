/*
 * Callback through which a group row asks its screen to remove that group.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup

/** The delete button of an approval line group. */
interface ClickRemoveGroup {
    fun removeGroup(position: Int, group: ReqResApprovalLineGroup)
}
