/*
 * Edits a document's approval line and saves it. The fragment reads the current line, title, route
 * kind and member, organization and employer lists from its arguments, and shows the view model's
 * groups in a RecyclerView whose rows can be dragged or swiped. Adding approvers opens the
 * selection screen through applyApprovalType. The result comes back to the listener registered in
 * onFragmentStart, which turns the chosen tree items into line users with buildSelectedUsers. The
 * view model then either appends them to a group or makes a new group. Saving flattens all groups
 * into ordered request users and, on success, posts a refresh result and dismisses the bottom
 * sheet.
 */
package app.approval

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.related.ApprovalLineAdapter
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import app.mail.select.ApproverSelectFragment
import app.support.SwipeDragCallback
import app.tree.TreeItem
import app.tree.TreeNode
import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentChangeApprovalLineBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.network.model.approval.RequestApprovalUser
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel

class ChangeApprovalLineFragment : HiltGenericFragment<FragmentChangeApprovalLineBinding>() {

    /**
     * Holds the groups that the adapter displays, the selection result changes and saving reads.
     */
    val viewModel: ChangeApprovalLineViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentChangeApprovalLineBinding.inflate(inflater, container, false).also {
            // Every other method uses binding!!, so they all depend on this assignment having
            // happened first.
            binding = it
        }.root
    }

    /**
     * 번들로 넘어온 결재선 정보를 반환합니다
     */
    val approvalLine: ResponseApprovalLine?
        get() = arguments?.let {
            // API 33 and later use the typed lookup; older versions use the deprecated untyped
            // call with a safe cast, so a value of another type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("approvalLine", ResponseApprovalLine::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("approvalLine") as? ResponseApprovalLine
            }
        }

    /**
     * 번들로 넘어온 결재 방식을 반환합니다
     */
    val approvalMethod: ApprovalRouteKind?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("approvalMethod", ApprovalRouteKind::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("approvalMethod") as? ApprovalRouteKind
            }
        }

    /**
     * 번들로 넘어온 타이틀을 반환합니다.
     */
    val title: String?
        get() = arguments?.getString("title")

    /**
     * 현재 타이틀이 R.string.exception_approval_line, R.string.exception_cc_line 모두와 다른지 여부
     */
    val isStandardLine: Boolean
        get() = !(title == getString(R.string.exception_approval_line) || title == getString(R.string.exception_cc_line))

    /**
     * 범용으로 사용되는 결재선 여부
     */
    val isUniversalLine: Boolean
        get() = arguments?.getBoolean("isUniversal") ?: true

    // 선택된 트리 항목을 번들의 사원/조직/재직 정보로 채운 결재선 사용자로 변환
    private fun buildSelectedUsers(list: List<TreeItem>): List<ReqResApprovalLineUser> =
        list.map { item ->
            val officeUserNo = item.id.toLong()
            // Both ids are turned into Long so they can be compared with the numbers in the bundle
            // lists below.
            val nodeId = item.nodeId.toLong()

            // The bundle lists are read again for each selected item; a missing list simply leaves
            // the looked-up fields null or empty.
            val memberList = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArrayList("memberList", ResponseMember::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<ResponseMember>("memberList")
                }
            }
            // The master user number comes from the first member whose officeUserNo matches, or
            // null if none does; it is the key for the restFlag lookup below.
            val masterUserNo = memberList?.firstOrNull { member ->
                member.officeUserNo == officeUserNo
            }?.masterUserNo

            val name = item.name

            val organizationList = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArrayList("organizationList", ResponseOrganization::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<ResponseOrganization>("organizationList")
                }
            }
            // Falls back to an empty string when there is no list, no matching node or no
            // nodeName.
            val nodeName = organizationList?.firstOrNull { organization ->
                organization.nodeId == nodeId
            }?.let { organization -> organization.nodeName ?: "" } ?: ""

            // Only employee items carry a position (their subName); other tree items get an empty
            // string.
            val position = (item as? TreeItem.EmployeeTreeItem)?.subName ?: ""

            val employerList = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArrayList("employerList", ResponseEmployer::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<ResponseEmployer>("employerList")
                }
            }
            // Yields null when there is no employer list or no employer matches.
            val restFlag = employerList?.firstOrNull { employer ->
                employer.masterUserNo == masterUserNo
            }?.restFlag

            ReqResApprovalLineUser(
                officeUserNo = officeUserNo,
                name = name,
                nodeId = nodeId,
                nodeName = nodeName,
                position = position,
                restFlag = restFlag
            )
        }

    override fun initObservers() {
        // Each new group list replaces the adapter's list; the safe cast means nothing is
        // submitted if another adapter type is set.
        viewModel.groups.observe(viewLifecycleOwner) { groups ->
            (binding!!.recyclerView.adapter as? ApprovalLineAdapter)?.submitList(groups)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.title.text = title

        // Save is shown but starts disabled.
        with(binding!!.toolbar.buttonOne) {
            visibility = View.VISIBLE
            isEnabled = false
            setText(R.string.save)
        }

        initRecyclerView()
    }

    // 저장 클릭 리스너
    override fun initViews() {
        binding!!.toolbar.buttonOne.setOnClickListener {
            // Passes the view model's network call in as the request step, so requestApproval only
            // builds the payload and handles the outcome.
            requestApproval { approvalNo, approvalUsers, onSuccess, onFailure ->
                viewModel.executeApprovalLine(approvalNo, approvalUsers, onSuccess, onFailure)
            }
        }

        // 결재자 추가 버튼은 일반 결재선이면서 범용 결재선일 때만 동작
        if (isStandardLine && isUniversalLine) {
            binding!!.addApproverView.btnAddApproval.setOnClickListener {
                // Position 0, the same as NO_GROUP, makes the selection result create a new group
                // of this type instead of adding to an existing one.
                applyApprovalType(ApprovalLineType.APPROVAL, 0)
            }
            binding!!.addApproverView.btnAddAgreement.setOnClickListener {
                applyApprovalType(ApprovalLineType.AGREEMENT, 0)
            }
            binding!!.addApproverView.btnAddCirculate.setOnClickListener {
                applyApprovalType(ApprovalLineType.CIRCULATE, 0)
            }
            binding!!.addApproverView.btnAddCc.setOnClickListener {
                applyApprovalType(ApprovalLineType.CC, 0)
            }
        }
    }

    fun requestApproval(
        requestApproval: (
            approvalNo: Long,
            approvalUsers: List<RequestApprovalUser>,
            onSuccess: () -> Unit,
            onFailure: (message: String) -> Unit
        ) -> Unit
    ) {
        // Returns only when there are no arguments at all; Bundle.getLong gives 0 when the key is
        // absent.
        val approvalNo = arguments?.getLong("documentNo") ?: return

        val approvalUsers = mutableListOf<RequestApprovalUser>()
        // Entries with id -1 are left out, and order restarts at 1 in every group. For example,
        // group A [x, -1, y] and group B [z] give x=1, y=2, z=1.
        viewModel.mutableGroups.value?.forEach { group ->
            approvalUsers.addAll(group.approvalUsers.filter { item ->
                item.id != -1L
            }.mapIndexed { seq, item ->
                RequestApprovalUser(
                    officeUserNo = item.officeUserNo,
                    nodeId = item.nodeId,
                    order = seq + 1
                )
            })
        }

        // On success the user sees a snackbar, a refresh result is posted and the sheet closes; on
        // failure only the message is shown and the sheet stays open.
        requestApproval(approvalNo, approvalUsers, {
            activity?.let { act ->
                act.showSnackbar(R.string.success_change_approval_line)
            }

            // The result key is this class's simple name, so a listener must register under that
            // same name to see the refresh flag.
            FragmentActions.setResult(this, this::class.java.simpleName, bundleOf("refresh" to true))
            dismissBottomSheet()
        }, { message ->
            activity?.let { act ->
                act.showSnackbar(message)
            }
        })
    }

    override fun onFragmentStart() {
        // Listens under the selection screen's simple name; a result with no selectUserList is
        // ignored.
        setFragmentResultListener(
            ApproverSelectFragment::class.java.simpleName
        ) { _, bundle ->
            val list = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("selectUserList", TreeItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<TreeItem>("selectUserList")
            }
            list?.let {
                // getInt gives 0 when groupNo is missing, so a missing number is treated as a
                // request for a new group; negative numbers are ignored.
                val groupNo: Int = bundle.getInt("groupNo")
                if (groupNo > 0) {
                    // A positive number adds the converted users to that existing group.
                    viewModel.addUsers(groupNo, buildSelectedUsers(it))
                } else if (groupNo == 0) {
                    // 그룹 번호가 0이면 선택한 사용자로 새 그룹을 추가
                    val approvalType = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("approvalType", ApprovalLineType::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable("approvalType") as? ApprovalLineType
                    }
                    // Without an approvalType no group is created, even when users were selected.
                    approvalType?.let {
                        val group = buildSelectedUsers(list).toMutableList()

                        // 요청한 결재선 상세 정보가 있을 경우 권한에 따라 결재권 부여
                        val isAllowed = approvalLine?.allowedTypes?.contains(approvalType) ?: false

                        val addGroup = ReqResApprovalLineGroup(
                            approvalType = approvalType,
                            approvalUsers = group,
                            allowed = isAllowed
                        )
                        viewModel.addGroup(addGroup)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The fragment-bound callback handles the drag and swipe events that SwipeDragCallback
            // forwards from the ItemTouchHelper.
            val callback = ApprovalLineCallback(this@ChangeApprovalLineFragment)
            val itemTouchHelper = ItemTouchHelper(SwipeDragCallback(callback))
            itemTouchHelper.attachToRecyclerView(this)

            val clickRemoveGroup = object : ClickRemoveGroup {
                override fun removeGroup(
                    position: Int,
                    group: ReqResApprovalLineGroup
                ) {
                    viewModel.removeGroup(group.groupNo)
                }
            }
            // The adapter receives the touch helper so rows can start drags, plus a callback bound
            // to this fragment and this RecyclerView.
            adapter = ApprovalLineAdapter(itemTouchHelper, ApprovalLineAdapterCallback(this@ChangeApprovalLineFragment, this))
        }
    }


    /**
     * 사용자를 선택하는 화면을 호출합니다.
     */
    fun applyApprovalType(approvalLineType: ApprovalLineType, groupPosition: Int) {
        // Without an approval line argument no selection screen is opened.
        val approvalLine = approvalLine ?: return

        // 예외 결재선에 이미 포함된 사용자 번호
        val targetApprovalUsers = mutableListOf<Long>()

        // On the exception approval line title, users in the line's CC exception groups are
        // disabled; on the exception CC line title, users in its CIRCULATE groups are disabled;
        // any other or null title disables nobody.
        val list = if (title != null) {
            when {
                title == getString(R.string.exception_approval_line) -> {
                    approvalLine.extractExceptionApprovalLineGroupList(ApprovalLineType.CC)
                }
                title == getString(R.string.exception_cc_line) -> {
                    approvalLine.extractExceptionApprovalLineGroupList(ApprovalLineType.CIRCULATE)
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }

        list?.run {
            // Collects every officeUserNo of those groups into the disabled list, keeping
            // duplicates.
            map { item ->
                targetApprovalUsers.addAll(item.approvalUsers.map { user ->
                    user.officeUserNo
                })
            }
        }

        // The array is cast unchecked to tree nodes of TreeItem; if it is missing, nothing is
        // opened.
        val treeNodeList = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArray("treeNodeList", TreeNode::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArray("treeNodeList")
            }
        } as Array<TreeNode<TreeItem>>? ?: return

        // groupPosition becomes groupNo in the result, so 0 asks for a new group and a positive
        // value targets an existing one.
        ApproverSelectFragment.openApproverSelection(
            baseFragment = this,
            viewModel = viewModel,
            approvalType = approvalLineType,
            organizationTreeData = treeNodeList,
            groupNo = groupPosition,
            disableUsers = targetApprovalUsers
        )
    }

    companion object {
        /**
         * Matches the groupNo value 0 that makes the selection result create a new group.
         */
        const val NO_GROUP = 0
    }
}
