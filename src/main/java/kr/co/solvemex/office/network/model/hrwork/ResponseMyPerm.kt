package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Permission flags arrive as strings rather than booleans, so callers compare text. Organisation
 * nodes are untyped, while work nodes are integer ids.
 */
data class ResponseMyPerm(
    @SerializedName("is_office_admin")
    val isOfficeAdmin: String,
    @SerializedName("is_insa_manager")
    val isInsaManager: String,
    @SerializedName("is_org_manager")
    val isOrgManager: String,
    @SerializedName("org_managed_nodes")
    val orgManagedNodes: List<Any>,
    @SerializedName("is_work_manager")
    val isWorkManager: String,
    @SerializedName("work_managed_nodes")
    val workManagedNodes: List<Int>,
    @SerializedName("closed_old_version")
    val closedOldVersion: String,
    @SerializedName("show_old_link")
    val showOldLink: String,
    @SerializedName("is_activated")
    val isActivated: String,
    @SerializedName("can_modify_my_plan")
    val canModifyMyPlan: String,
    @SerializedName("can_staggered_work")
    val canStaggeredWork: String,
    @SerializedName("can_time_card")
    val canTimeCard: String
)
