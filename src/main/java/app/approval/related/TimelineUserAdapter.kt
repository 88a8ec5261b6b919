/*
 * Draws the users of one approval line group, either as full timeline rows or as name-only cells,
 * depending on the viewType the parent adapter passes in. A full row shows name, position,
 * completion date, a status label and an optional badge. Label and badge are worked out from the
 * user's status, the previous user's status, the selected user number and the listener's editing
 * and read-only flags. The chosen texts, colours and backgrounds are collected into two
 * ApprovalStatusUi objects and handed, with the user, to the row's click listener. The login
 * user's entries are drawn in bold.
 */
package app.approval.related

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.github.vipulasri.timelineview.TimelineView
import app.approval.OnClickDispatcher
import app.approval2.ApprovalAction
import app.approval2.ApprovalLineType
import app.approval2.ApprovalStatus
import app.util3.TextUtils2
import app.util3.TextUtils2.reformatDate
import approval.ApprovalStatusUi
import kr.co.solvemex.office.ApprovalClickListener
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemReadApprovalUserBinding
import kr.co.solvemex.office.databinding.ItemReadApprovalUserNameBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * The viewType property is a layout choice made by the parent, where 1 means full timeline rows;
 * it differs from the per-position timeline type that RecyclerView passes to onCreateViewHolder.
 */
class TimelineUserAdapter(
    val users: List<ReqResApprovalLineUser>,
    approvalType: ApprovalLineType,
    val viewType: Int,
    val selectedUserNo: Long?,
    val listener: TimelineUserListener
) : Adapter<ViewHolder>() {

    override fun getItemCount() = users.size

    /**
     * The timeline library gives each position a type telling whether it is the first, last, only
     * or a middle row, which decides how the connecting line is drawn.
     */
    override fun getItemViewType(position: Int) = TimelineView.getTimeLineViewType(position, itemCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // this.viewType picks the layout, while the bare viewType parameter is the timeline type
        // and only feeds the line setup.
        if (this.viewType == 1) {
            return TimelineUserViewHolder(
                ItemReadApprovalUserBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_approval_user, parent, false)
                ), viewType
            )
        }
        else {
            return NameOnlyUserViewHolder(
                ItemReadApprovalUserNameBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_approval_user_name, parent, false)
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        if (holder is TimelineUserViewHolder) {
            holder.binding.apply {
                // The login user number is held as a string, so officeUserNo is converted with
                // toString before comparing.
                val isMyApproval = user.officeUserNo.toString() == OfficeApp.loginUserData.userNo

                nameText.apply {
                    text = user.userName
                    typeface = if (isMyApproval) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
                positionText.apply {
                    text = user.position

                    // An empty position takes no space in the row.
                    visibility = if (text.isEmpty())  {
                        View.GONE
                    }
                    else {
                        View.VISIBLE
                    }
                }

                // Dates come as yyyy-MM-dd HH:mm:ss and are shown without seconds; a null
                // completion date leaves the text empty.
                dateText.text = user.approvalCompleteDate?.let {
                    it.reformatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", false
                    )
                }

                // The divider only separates position from date, so it is hidden when both are
                // empty.
                if (holder.binding.positionText.text.isEmpty() && holder.binding.dateText.text.isEmpty()) {
                    holder.binding.dividerView.visibility = View.GONE
                }

                // statusUi starts from the shown date, which the waiting branch below clears
                // again.
                val statusUi = ApprovalStatusUi(approvalDate = dateText.text.toString())

                val statusText = holder.binding.statusText

                // The cancel button shows only on the login user's own row, outside read-only
                // mode, and only when the user's actions include APPROVAL_CANCEL.
                if (isMyApproval && listener.isReadOnly().not() &&
                    user.actions?.contains(ApprovalAction.APPROVAL_CANCEL) == true
                ) {
                    cancelButton.visibility = View.VISIBLE

                    cancelButton.setOnClickListener(
                        OnClickDispatcher(this@TimelineUserAdapter, 2)
                    )

                    statusText.setOnClickListener(
                        ApprovalClickListener(
                            holder, 4
                        )
                    )
                }
                else {
                    cancelButton.visibility = View.GONE
                    // Clearing the listener stops a recycled row from firing a cancel meant for
                    // another user.
                    cancelButton.setOnClickListener(null)
                }

                user.status?.let {
                    // The status colour is set first; the waiting branch below may override it
                    // with grey.
                    statusText.setTextColor(statusText.context.getColor(it.colorResId))

                    statusUi.textColorResId = it.colorResId

                    // WAITING and EXPECTED get the "before" background, and every other status
                    // gets the "after" background.
                    when (it) {
                        ApprovalStatus.WAITING, ApprovalStatus.EXPECTED -> {
                            statusText.setBackgroundResource(R.drawable.status_before_bg)
                            statusUi.backgroundColorResId = R.drawable.status_before_bg
                        }
                        else -> {
                            statusText.setBackgroundResource(R.drawable.status_after_bg)
                            statusUi.backgroundColorResId = R.drawable.status_after_bg
                        }
                    }
                }

                // a deputy/all approval repeating the previous user's status, or a pending user while editing, shows as waiting
                val approvalStatus = if (selectedUserNo != null &&
                    user.officeUserNo == selectedUserNo &&
                    user.status == ApprovalStatus.APPROVED
                ) {
                    // This test runs first, so the selected user with APPROVED status gets this
                    // label even while editing, and the date and colour are kept.
                    R.string.status_approved
                }
                else if (listOf(
                    ApprovalStatus.DEPUTY_APPROVAL,
                        ApprovalStatus.ALL_APPROVAL
                    ).any { status ->
                        user.status == status &&
                            position != 0 && users[position-1].status == status
                    } || (
                            listener.isEditing() &&
                                (user.status == ApprovalStatus.WAITING ||
                                        user.status == ApprovalStatus.EXPECTED)
                            )
                ) {
                    // For example, with statuses ALL_APPROVAL, ALL_APPROVAL the row at position 1
                    // repeats its predecessor, so it loses its date and shows as waiting in grey.
                    dateText.text = ""
                    statusText.setText(R.string.approval_waiting)

                    statusText.setTextColor(statusText.context.getColor(R.color.grey_waiting))

                    statusUi.textResId = R.string.approval_waiting
                    statusUi.textColorResId = R.color.grey_waiting
                    statusUi.approvalDate = ""

                    // Each branch yields a string resource id, or 0, which is applied to
                    // statusText below.
                    R.string.approval_waiting
                }
                else {
                    user.status?.let {
                        when (it) {
                            ApprovalStatus.APPROVED, ApprovalStatus.PRE_APPROVAL -> R.string.def_client_narrowing
                            ApprovalStatus.REJECT -> R.string.reject
                            ApprovalStatus.ALL_APPROVAL -> R.string.approval_agree
                            ApprovalStatus.POST_APPROVAL,
                                ApprovalStatus.POST_APPROVAL_CHECK -> R.string.approval_post_check
                            ApprovalStatus.AFTER_APPROVAL,
                                ApprovalStatus.AFTER_APPROVAL_CHECK -> R.string.approval_doc_action_after_approval
                            ApprovalStatus.DEPUTY_APPROVAL -> R.string.already_approved
                            ApprovalStatus.EXPECTED, ApprovalStatus.WAITING -> R.string.approval_before_approval_title
                            ApprovalStatus.IN_CONSULT -> R.string.approval_in_consult_title
                            ApprovalStatus.CHECK -> R.string.title_checked
                            ApprovalStatus.RETURNED -> R.string.approval_doc_status_returned
                            ApprovalStatus.PRE_CONSULTED, ApprovalStatus.POST_CONSULTED -> R.string.approval_doc_status_consulted_self
                        }
                    } ?: 0
                }

                approvalStatus.run {
                    if (this != 0) {
                        statusText.text = statusText.context.getString(this)
                    }

                    statusUi.textResId = this
                }

                val statusBadgeUi = ApprovalStatusUi()

                val statusBadge = holder.binding.statusBadge

                // Only the delegated, post and after statuses carry a badge.
                statusBadge.visibility = if (user.status in
                    listOf(
                        ApprovalStatus.ALL_APPROVAL,
                        ApprovalStatus.DEPUTY_APPROVAL,
                        ApprovalStatus.POST_APPROVAL,
                        ApprovalStatus.POST_APPROVAL_CHECK,
                        ApprovalStatus.AFTER_APPROVAL,
                        ApprovalStatus.AFTER_APPROVAL_CHECK,
                    )
                )
                {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                listOf(ApprovalStatus.DEPUTY_APPROVAL, ApprovalStatus.ALL_APPROVAL).forEach {
                    // Same repeat rule as the label: for statuses DEPUTY_APPROVAL,
                    // DEPUTY_APPROVAL, DEPUTY_APPROVAL only position 0 keeps its badge.
                    if (user.status == it && position != 0 && users[position-1].status == it) {
                        statusBadge.visibility = View.GONE
                    }
                }

                if (statusBadge.visibility != View.GONE) {
                    // Each of the six badge statuses has a branch, so the setters below always get
                    // assigned values.
                    when (user.status) {
                        ApprovalStatus.ALL_APPROVAL, ApprovalStatus.DEPUTY_APPROVAL, ApprovalStatus.AFTER_APPROVAL_CHECK -> {
                            statusBadgeUi.textResId = R.string.def_client_narrowing
                            statusBadgeUi.textColorResId = R.color.grey_after
                            statusBadgeUi.backgroundColorResId = R.drawable.status_after_bg
                        }
                        ApprovalStatus.POST_APPROVAL, ApprovalStatus.AFTER_APPROVAL -> {
                            statusBadgeUi.textResId = R.string.approval_before_approval_title
                            statusBadgeUi.textColorResId = R.color.grey_waiting
                            statusBadgeUi.backgroundColorResId = R.drawable.status_before_bg
                        }
                        ApprovalStatus.POST_APPROVAL_CHECK -> {
                            statusBadgeUi.textResId = R.string.cancel
                            statusBadgeUi.textColorResId = R.color.grey_cancel
                            statusBadgeUi.backgroundColorResId = R.drawable.status_after_bg
                        }
                        else -> {}
                    }

                    statusBadge.setText(statusBadgeUi.textResId)
                    statusBadge.setTextColor(statusBadge.context.getColor(statusBadgeUi.textColorResId))
                    statusBadge.setBackgroundResource(statusBadgeUi.backgroundColorResId)
                }

                // The user mark is shown only on the login user's row and is reset for every other
                // row.
                userMarkLayout.visibility = if (isMyApproval) View.VISIBLE else View.GONE

                // This is where both computed UI descriptions go, together with the user.
                rootView.setOnClickListener(
                    ApproverRowClickListener(
                        this@TimelineUserAdapter, user, statusUi, statusBadgeUi
                    )
                )
            }
        }
        else if (holder is NameOnlyUserViewHolder) {
            holder.binding.rootView.apply {
                text = user.userName

                typeface = if (user.officeUserNo.toString() == OfficeApp.loginUserData.userNo) {
                    Typeface.DEFAULT_BOLD
                }
                else {
                    Typeface.DEFAULT
                }

                // APPROVED shows a check icon, WAITING shows a progress icon, and any other status
                // shows no icon.
                val drawable = when (user.status) {
                    ApprovalStatus.APPROVED -> R.drawable.check_blue
                    ApprovalStatus.WAITING -> R.drawable.ic_progress
                    else -> null
                }?.let {
                    resources.getDrawable(it, null)
                }

                // setCompoundDrawables draws using the drawable's existing bounds, so they must be
                // set to its intrinsic size first.
                drawable?.setBounds(
                    0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
                )

                // Passing null removes any icon left on a recycled cell.
                setCompoundDrawables(null, null, drawable, null)

                // Name-only cells hand empty status descriptions to the click listener.
                setOnClickListener(
                    ApproverRowClickListener(
                        this@TimelineUserAdapter, user, ApprovalStatusUi(), ApprovalStatusUi()
                    )
                )
            }
        }
    }

    class TimelineUserViewHolder(
        val binding: ItemReadApprovalUserBinding,
        viewType: Int
    ) : ViewHolder(binding.root) {
        init {
            // The line is set up once, when the holder is created; RecyclerView reuses holders
            // only within the same view type, so the line shape stays right for its position type.
            binding.timeline.initLine(viewType)
        }

        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    class NameOnlyUserViewHolder(
        val binding: ItemReadApprovalUserNameBinding
    ) : ViewHolder(binding.root)

    /**
     * isEditing and isReadOnly are read during each bind, so a change to them shows only after the
     * rows are rebound.
     */
    interface TimelineUserListener {
        fun onStatusUpdated(
            item: ReqResApprovalLineUser, statusData: ApprovalStatusUi, statusBadgeData: ApprovalStatusUi
        )

        fun isEditing(): Boolean
        fun isReadOnly(): Boolean

        fun notifyChanged()
    }
}
