/*
 * A bottom-sheet picker for choosing employees or departments from an organization tree, opened
 * either for an approval line or for contacts and tags. The two companion functions pack the tree,
 * filter type, title and exclusion data into the arguments bundle. onViewCreated copies those
 * arguments into SelectUserOrDepartmentViewModel, runs an initial filterTree, then builds the
 * folder-tree list and a horizontal list of selected items. Each edit of the search field re-runs
 * filterTree, and displayItems is observed through ObserverCallback. ApproverTreeCallbacks reads
 * this fragment's binding and view model, so the view must exist before the tree adapter calls it.
 */
package app.mail.select

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ActionClickHandler
import app.approval.ActionClickListener
import app.approval.ApprovalLineViewModel
import app.approval.related.ApproverAdapter
import app.approval2.ApprovalLineType
import app.approval2.OwnerType
import app.tree.TreeItem
import app.tree.TreeNode
import app.tree.adapter.FolderTreeAdapter
import app.util3.getColorCompat
import app.util3.showSnackbar
import app.util4.ViewUtils
import kr.co.solvemex.office.ObserverCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentSelectApproverBinding
import kr.co.solvemex.office.ui.common.SelectUserOrDepartmentViewModel
import office.types.ShareType

class ApproverSelectFragment : HiltBindingBottomSheetFragment<FragmentSelectApproverBinding>() {

    companion object {

        /**
         * Nothing opens once the type already holds maxUserCount users; for example, with a
         * maximum of 3 and 3 users counted, only a snackbar with the type's label is shown.
         */
        fun openApproverSelection(
            baseFragment: BaseFragment,
            viewModel: ApprovalLineViewModel,
            approvalType: ApprovalLineType,
            organizationTreeData: Array<TreeNode<TreeItem>>,
            groupNo: Int? = null,
            disableUsers: List<Long>? = null
        ) {
            val count = viewModel.countUsers(approvalType)
            if (count >= approvalType.maxUserCount) {
                // If the context is null, the elvis return leaves the function with no snackbar
                // and no fragment.
                baseFragment.activity?.showSnackbar(baseFragment.context?.let { approvalType.getLabel(it) } ?: return)
                return
            }

            // A DESTINATION line picks departments; every other line type picks employees.
            val args = Bundle().apply {
                putParcelableArray("treeNodeList", organizationTreeData)
                putSerializable(
                    "type",
                    if (approvalType == ApprovalLineType.DESTINATION) OwnerType.DEPARTMENT else OwnerType.EMPLOYEE
                )
                // The title joins the type's name, the add label and the type's option string; if
                // the context is null, the function returns before anything is shown.
                putString("title", baseFragment.context?.let {
                    "${it.getString(approvalType.nameResId)} ${it.getString(R.string.add)}${
                        approvalType.getOptionString(
                            it
                        )
                    }"
                } ?: return)
                // Users already in the approval line and the explicitly excluded users cannot be picked again
                putLongArray(
                    "disableNoList",
                    (viewModel.mutableGroups.value
                        ?.flatMap { it.approvalUsers.map { u -> u.officeUserNo } }
                        .orEmpty() + disableUsers.orEmpty())
                        .toLongArray()
                )
                // This count becomes the view model's checkedCount when the view is created.
                putInt("approvalTypeUserCount", count)
                putSerializable("approvalType", approvalType)
                // The key is stored only when a group is given, so an absent key means no group.
                if (groupNo != null) {
                    putInt("groupNo", groupNo)
                }
            }

            baseFragment.showFragmentWithTag(
                ApproverSelectFragment().apply { arguments = args }
            )
        }

        /**
         * Contact selection always picks employees, uses a tag or contact title, and omits
         * approvalType, so that property reads null here.
         */
        fun openContactSelection(
            baseFragment: BaseFragment,
            contactType: ShareType?,
            treeNodes: Array<TreeNode<TreeItem>>,
            index: Int,
        ) {
            val args = Bundle().apply {
                putParcelableArray("treeNodeList", treeNodes)
                putSerializable("type", OwnerType.EMPLOYEE)
                putString(
                    "title",
                    baseFragment.getString(if (contactType == ShareType.Tag) R.string.side_menu_title_mail_tag else R.string.main_menu_contact)
                )
                putSerializable("contactType", contactType)
                // Passing the close drawable is what switches onViewCreated to the dimmed overlay
                // layout.
                putInt("leftBtnDrawable", R.drawable.btn_close)
                putInt("index", index)
            }
            baseFragment.showFragmentWithTag(
                ApproverSelectFragment().also { it.arguments = args }
            )
        }
    }

    /**
     * The view model is scoped to this fragment, so its selection state lasts only as long as this
     * fragment does.
     */
    val viewModel: SelectUserOrDepartmentViewModel by viewModels()

    /**
     * Both getters re-read the arguments on each access; each is null when the other entry point
     * opened the fragment.
     */
    val contactType get() = arguments?.getSerializableCompat<ShareType>("contactType")

    val approvalType
        get() = arguments?.getSerializableCompat<ApprovalLineType>("approvalType")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectApproverBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view model must be filled before the adapters are built, because isEmployeeMode depends
     * on userFilterType set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the apply block below, this is the view model, so me keeps a handle on the
        // fragment.
        val me = this

        viewModel.apply {

            treeItems = arguments?.getParcelableArrayCompat<TreeNode<TreeItem>>("treeNodeList")
                ?.toList().orEmpty()

            userFilterType =
                arguments?.getSerializableCompat<OwnerType>("type")
                    ?: OwnerType.EMPLOYEE

            // The me prefix is needed; without it, approvalType would resolve to the view model's
            // own property and assign it to itself.
            approvalType = me.approvalType

            // getInt returns 0 for a missing key, so contact selection starts with a count of 0.
            checkedCount = arguments?.getInt("approvalTypeUserCount") ?: 0

            disabledIds = (arguments?.getLongArray("disableNoList")
                ?: longArrayOf()).toList()

            // An initial pass with an empty query fills the display before the user types
            // anything.
            filterTree("")
        }

        // Approver selection stores no drawable, so it falls back to the back-arrow icon and keeps
        // the normal layout.
        val resLeftBtnDrawable = arguments?.getInt("leftBtnDrawable", R.drawable.ic_move_left)
            ?: R.drawable.ic_move_left

        binding.topSubNavigationBar.backButton.setImageResource(resLeftBtnDrawable)
        // Overlay style when opened with the close button
        if (resLeftBtnDrawable == R.drawable.btn_close) {
            // Tapping the dimmed area outside the panel pops the back stack, closing the picker.
            binding.root.let { mRoot ->
                mRoot.setBackgroundColor(mRoot.context?.getColorCompat(R.color.background_dim) ?: 0)
                mRoot.setOnClickListener {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
            // The panel gets a dialog shape and a 100dp top margin so the dim shows above it; the
            // margin applies only when the layout params are RelativeLayout params.
            binding.selectApproverWrap.let { mWrapSelectDataType ->
                mWrapSelectDataType.setBackgroundResource(R.drawable.shape_rectangle_selection_dialog)
                (mWrapSelectDataType.layoutParams as? RelativeLayout.LayoutParams)
                    ?.setMargins(0, ViewUtils.dpToPx(100), 0, 0)
            }
            binding.topSubNavigationBar.buttonOne.let { mResetButton ->
                val colorStateList = mResetButton.resources.getColorStateList(
                    R.color.button_selector_tx_black_blueundefined,
                    mResetButton.context.theme
                )
                mResetButton.setTextColor(colorStateList)
            }
        }
        // This fallback title is used only when no title argument was stored.
        binding.topSubNavigationBar.title.text = arguments?.getString("title")
            ?: "${getString(R.string.dept_post)} ${getString(R.string.add)}"

        binding.topSubNavigationBar.buttonOne.apply {
            visibility = View.VISIBLE
            // The complete button starts disabled; nothing in this method enables it.
            isEnabled = false
            text = getString(R.string.complete)
        }

        // A tag picker always gets the tag hint; otherwise the hint follows employee or department
        // mode.
        binding.selectApproverSearchEdit.setHint(
            if (contactType == ShareType.Tag) {
                R.string.msg_search_for_tag
            } else if (viewModel.isEmployeeMode())
                R.string.msg_search_for_employee
            else
                R.string.msg_search_for_department
        )

        binding.selectApproverList.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter starts with no rows; rows come through the displayItems observer.
            adapter = FolderTreeAdapter(
                emptyList(),
                viewModel.isEmployeeMode(),
                ApproverTreeCallbacks(this, me),
                ApproverSelectCallback(me),
            )
        }
        binding.selectApproverSelectedList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The thumbnails are backed by the view model's selectedItems.
            adapter = ApproverAdapter(
                items = viewModel.selectedItems,
                listener = ThumbnailListener(this, me),
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Observing with viewLifecycleOwner ties the observer to the view, not to the fragment.
        viewModel.displayItems.observe(viewLifecycleOwner, ObserverCallback(this, 3))
    }

    override fun initObservers() {
        binding.topSubNavigationBar.buttonOne.setOnClickListener(ActionClickHandler(this, 3))
        binding.selectApproverSearchEdit.setOnFocusChangeListener(FocusVisibilityListener(this))
        binding.selectApproverSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Each edit re-filters with the whole current text, not only the changed part.
            override fun afterTextChanged(s: Editable?) {
                viewModel.filterTree(s.toString())
            }
        })

        binding.selectApproverOkButton.setOnClickListener(ActionClickListener(this, 1))
    }
}
