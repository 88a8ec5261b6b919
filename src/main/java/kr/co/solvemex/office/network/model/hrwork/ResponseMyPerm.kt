/*
 * Holds one user's permission and feature flags, each typed as a String rather than a Boolean,
 * together with the nodes that user manages. Organisation-managed nodes are an untyped list, while
 * work-managed nodes are integers.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

data class ResponseMyPerm(
    @b_2("is_office_admin")
    val isOfficeAdmin: String,
    @b_2("is_insa_manager")
    val isInsaManager: String,
    @b_2("is_org_manager")
    val isOrgManager: String,
    @b_2("org_managed_nodes")
    val orgManagedNodes: List<Any>,
    @b_2("is_work_manager")
    val isWorkManager: String,
    @b_2("work_managed_nodes")
    val workManagedNodes: List<Int>,
    @b_2("closed_old_version")
    val closedOldVersion: String,
    @b_2("show_old_link")
    val showOldLink: String,
    @b_2("is_activated")
    val isActivated: String,
    @b_2("can_modify_my_plan")
    val canModifyMyPlan: String,
    @b_2("can_staggered_work")
    val canStaggeredWork: String,
    @b_2("can_time_card")
    val canTimeCard: String
)
