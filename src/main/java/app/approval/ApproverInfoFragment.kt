/*
 * Reads an approval-line user and up to two status descriptors from the fragment arguments and
 * fills the sheet with them. Without a user it shows an error snackbar and dismisses itself. The
 * view model comes from the parent fragment's store, so the sheet shares the parent's
 * DocumentReadViewModel and its sessionHelper, which loads the profile image. Each optional field
 * is hidden when empty, and the status container is hidden last, once none of its three children
 * is visible.
 */
package app.approval

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import approval.ApprovalStatusUi
import app.mail.select.BaseBottomSheet
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetApproverInfoBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel
import app.util3.showSnackbar

/**
 * 문서 보기 화면에서 결재자의 직위/부서/프로필/결재 상태를 보여주는 BottomSheet.
 *
 * 레이아웃은 `bottom_sheet_approver_info`로 구성되며, 타이틀은 `BottomSheetTitleLayout` include로 처리한다.
 */
class ApproverInfoFragment : BaseBottomSheet<BottomSheetApproverInfoBinding>() {

	companion object {

		const val DEFAULT_POSITION = 0
	}

	/**
	 * Resolved on first use in onViewCreated; requireParentFragment() throws if the sheet is not
	 * hosted as a child fragment.
	 */
	private val viewModelLazy = createViewModelLazy(
		viewModelClass = DocumentReadViewModel::class,
		storeProducer = { requireParentFragment().viewModelStore },
	)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = BottomSheetApproverInfoBinding.inflate(layoutInflater).also { this.binding = it }.root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val user = arguments?.let {
			// On API 33+ the typed lookup is used; older versions cast the untyped result with
			// as?, so a value of another type yields null.
			if (Build.VERSION.SDK_INT >= 33) {
				it.getParcelable("user", ReqResApprovalLineUser::class.java)
			} else {
				it.getParcelable<Parcelable>("user") as? ReqResApprovalLineUser
			}
		}
		// The method returns before touching the binding, so nothing is filled when the user is
		// missing.
		if (user == null) {
			activity?.showSnackbar(message = R.string.error_failed_get_data)
			dismiss()
			return
		}
		val binding = this.binding ?: return

		binding.titleLayout.apply {
			back.setOnClickListener(ActionClickListener3(this@ApproverInfoFragment, DEFAULT_POSITION))
			title.setText(
				R.string.document_approver_info_title
			)
		}

		// 결재자 정보
		viewModelLazy.value.sessionHelper.loadProfileImage(user.officeUserNo.toString()) {
			// Re-reads this.binding instead of the captured local, so a callback arriving after
			// the view is destroyed finds null and does nothing.
			this.binding?.profileImage?.setImageBitmap(it)
		}
		binding.nameText.text = user.userName
		binding.positionText.apply {
			text = user.position
			// A null or empty position hides the row; departmentText below follows the same rule.
			isGone = text.isEmpty()
		}
		binding.departmentText.apply {
			text = user.nodeName
			isGone = text.isEmpty()
		}

		// 결재 상태
		val statusUI = arguments?.let {
			if (Build.VERSION.SDK_INT >= 33) {
				it.getParcelable("statusUI", ApprovalStatusUi::class.java)
			} else {
				it.getParcelable<Parcelable>("statusUI") as? ApprovalStatusUi
			}
		}
		binding.dateText.apply {
			text = statusUI?.approvalDate.orEmpty()
			// The date is only ever hidden here, never made visible again.
			if (text.isEmpty()) {
				isGone = true
			}
		}
		binding.statusText.apply {
			if (statusUI == null) {
				isGone = true
			} else {
				setText(statusUI.textResId)
				setTextColor(context.getColor(statusUI.textColorResId))
				setBackgroundResource(statusUI.backgroundColorResId)
			}
		}

		// 보조 결재 상태
		binding.subStatusText.apply {
			val subStatusUI = arguments?.let {
				if (Build.VERSION.SDK_INT >= 33) {
					it.getParcelable("subStatusUI", ApprovalStatusUi::class.java)
				} else {
					it.getParcelable<Parcelable>("subStatusUI") as? ApprovalStatusUi
				}
			}
			// A textResId of zero or below counts as no sub-status, as does a missing argument.
			if (subStatusUI == null || subStatusUI.textResId <= 0) {
				isGone = true
			} else {
				setText(subStatusUI.textResId)
				setTextColor(context.getColor(subStatusUI.textColorResId))
				setBackgroundResource(subStatusUI.backgroundColorResId)
			}
		}

		// 결재 정보 영역(날짜, 상태, 보조 상태가 모두 보이지 않으면 함께 GONE)
		binding.statusLayout.isVisible =
			binding.dateText.isVisible || binding.statusText.isVisible || binding.subStatusText.isVisible
	}
}
