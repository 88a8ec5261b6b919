/*
 * Serves as an (index, label) callback that looks up the member at that index in the view model's
 * current member list and applies it to the fragment; nothing happens while the list has no value.
 */
package app.hr.ui

import androidx.viewbinding.ViewBinding
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel

/**
 * 선택한 위치의 멤버를 적용
 */
class MemberSelectionHandler(
    private val fragment: BaseWorkRequestWriteFragment<ViewBinding, BaseWorkRequestWriteViewModel>
) : (Int, String) -> Unit {
    override fun invoke(position: Int, label: String) {
        val member = fragment.viewModel.memberList.value?.get(position)
        if (member != null) {
            fragment.applyMember(member)
        }
    }
}
