package app.approval

import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * 메시지를 표시하고 새로고침 로그를 남긴 뒤 목록을 다시 불러온다.
 */
class RefreshAction(
	private val fragment: PostApprovalFragment
) : () -> Unit {

	/**
	 * Order matters: the message and the result come before the reload, which replaces the list.
	 */
	override fun invoke() {
		fragment.activity?.showSnackbar(message = R.string.hr_vacation_balance_save_done)
		FragmentActions.setResult(fragment, fragment.javaClass.simpleName, hashMapOf("refresh" to true))
		fragment.reloadDocuments()
	}
}
