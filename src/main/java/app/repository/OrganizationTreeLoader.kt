/*
 * Builds an organization tree of department and employee nodes, and loads its data off the main
 * thread. Department nodes are keyed by nodeId in a map, and each is hung under an earlier-seen
 * parent. Active members are then added under their department. Every department's children are
 * sorted, and the single depth-1 department is returned as the root. Positions and jobs can also
 * be fetched as blocking calls that yield null on failure.
 */
package app.repository

import api.office.HrApi
import app.attendance.UserField
import app.tree.TreeItem
import app.tree.TreeNode
import app.util.executeOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob

class OrganizationTreeLoader(
    val hrServer: HrApi
) {

    /**
     * Default user fields for loadOrganizationTree when the caller names none.
     */
    val defaultFields: List<UserField> = listOf(
        UserField.ACTIVE,
        UserField.NAME,
        UserField.POSITION_NO,
        UserField.MASTER_USER_NO,
        UserField.REST_FLAG
    )

    fun buildOrganizationTree(
        organizations: List<ResponseOrganization>,
        positions: List<ResponsePositionOrJob>?,
        members: List<ResponseMember>?,
        employers: List<ResponseEmployer>,
        selectedOfficeUserIds: List<Long>?
    ): Array<TreeNode<TreeItem>> {
        // Holds department nodes only; employee nodes never enter it, so the sort below reaches
        // them only as children.
        val nodeMap = HashMap<Long, TreeNode<TreeItem>>()

        for (org in organizations) {
            val treeItem = TreeItem.DepartmentTreeItem(
                id = org.nodeId.toString(),
                parentNo = org.parentNodeId.toString(),
                name = org.nodeName,
                order = org.lft
            )
            val node = TreeNode<TreeItem>(treeItem).apply { expanded = false }
            nodeMap[org.nodeId] = node
            // A parent is found only if it was inserted earlier, so the input order matters. With
            // A(nodeId 1, parent 0) then B(2, parent 1), A stays unattached and B goes under A. If
            // B came first, B would stay out of the tree.
            var candidate: Long? = null
            for (k in nodeMap.keys) {
                if (k == org.parentNodeId) {
                    candidate = k
                    break
                }
            }
            // A department with no parent in the map stays only in the map, unless it is the
            // depth-1 root returned below.
            val parentKey = candidate ?: continue
            val parentNode = nodeMap[parentKey] ?: continue
            parentNode.addChild(node)
        }

        if (members != null) {
            for (member in members) {
                var targetEmployer: ResponseEmployer? = null
                // A member with a null masterUserNo matches no employer and is skipped.
                val masterUserNo = member.masterUserNo
                for (emp in employers) {
                    if (masterUserNo == null) continue
                    if (emp.masterUserNo == masterUserNo) {
                        // keep first match that passes secondary condition
                        if (selectedOfficeUserIds != null && !selectedOfficeUserIds.contains(member.officeUserNo)) continue
                        targetEmployer = emp
                        break
                    }
                }

                // Inactive employers are left out of the tree entirely.
                if (targetEmployer != null && targetEmployer.isActive) {
                    // find parent node key whose key equals member.nodeId
                    var parentKeyCandidate: Long? = null
                    for (k in nodeMap.keys) {
                        if (k == member.nodeId) {
                            parentKeyCandidate = k
                            break
                        }
                    }
                    // A member whose nodeId names no known department is dropped.
                    val parentKey = parentKeyCandidate ?: continue

                    val personItem = TreeItem.EmployeeTreeItem(
                        id = member.officeUserNo.toString(),
                        parentNo = member.nodeId.toString(),
                        name = targetEmployer.name,
                        subName = positions?.firstOrNull { it.id == targetEmployer.positionNo }?.codeContent,
                        order = member.priority
                    )
                    val personNode = TreeNode<TreeItem>(personItem)
                    val parentNode = nodeMap[parentKey] ?: continue
                    parentNode.addChild(personNode)
                }
            }
        }

        // Children are ordered by the first selector's value, and ties are broken by the second
        // selector's value.
        val comparator = compareBy(
            MailItemTypeFilter,
            MailItemKeySelector
        )

        for (node in nodeMap.values) {
            node.children.sortWith(comparator)
        }

        // Only the first depth-1 organization becomes the root. The result is an empty array when
        // none exists or its node is missing.
        val rootNode = organizations.firstOrNull { it.depth == 1 }
        val treeArray: Array<TreeNode<TreeItem>> = if (rootNode == null) {
            emptyArray()
        } else {
            val root = nodeMap[rootNode.nodeId]
            if (root == null) emptyArray() else arrayOf(root)
        }
        return treeArray
    }

    /**
     * Runs on the IO dispatcher; the result comes from OrganizationTreeCoroutine with these
     * arguments. [addressNos] limits the members to those office users; [onProgress] receives the
     * message id of a failed load.
     */
    suspend fun loadOrganizationTree(
        fields: List<UserField> = defaultFields,
        addressNos: List<Long>? = null,
        onCompleted: ((List<ResponseOrganization>, List<ResponsePositionOrJob>, List<ResponseMember>, List<ResponseEmployer>) -> Unit)? = null,
        onProgress: ((Int) -> Unit)? = null
    ): Array<TreeNode<TreeItem>>? {
        return withContext(Dispatchers.IO) {
            OrganizationTreeCoroutine(onCompleted, this@OrganizationTreeLoader, addressNos, onProgress, fields).load()
        }
    }

    /** The office's positions (blocking), or null when the request fails. */
    fun requestPositions(): List<ResponsePositionOrJob>? = hrServer.listPositions().executeOrNull()?.data

    /** The office's jobs (blocking), or null when the request fails. */
    fun requestJobs(): List<ResponsePositionOrJob>? = hrServer.getJobs(1000).executeOrNull()?.data
}
