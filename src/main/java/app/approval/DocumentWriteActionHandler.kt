/*
 * Acts on an option the user picked on the write screen by comparing its label with string
 * resources. Form, type, order, title and item labels go to the preserved-term field. Security
 * labels set the security level and the viewable-department check, and any other text counts as a
 * member pick by its index.
 */
package app.approval

import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R

class DocumentWriteActionHandler(private val fragment: DocumentWriteFragment): (Int, String) -> Unit {
    override fun invoke(index: Int, text: String) {
        when (text) {
            fragment.getString(R.string.approval_doc_form),
            fragment.getString(R.string.approval_list_column_type),
            fragment.getString(R.string.common_order),
            fragment.getString(R.string.title),
            fragment.getString(R.string.type_of_item) -> {
                fragment.binding.tvPreservedTerm.text = text
            }

            // This label is refused with a one-button notice while viewable departments are set;
            // otherwise it is applied and the viewable-department check is cleared.
            fragment.getString(R.string.approval_setting_side_title_4) -> {
                if (fragment.viewModel.viewableDepartments?.isNotEmpty() == true) {
                    fragment.context?.let { ctx ->
                        ChoiceDialog(
                            ctx,
                            message = fragment.getString(R.string.message_viewable_department_list),
                            buttonCount = 1,
                        ).show()
                    }
                }
                else {
                    fragment.binding.tvSecurityLevel.text = text
                    fragment.setViewableDepartmentChecked(false)
                }
            }

            fragment.getString(R.string.approval_view_open),
            fragment.getString(R.string.approval_view_close),
            fragment.getString(R.string.approval_view_private) -> {
                fragment.binding.tvSecurityLevel.text = text
                // The check follows the form only when the config enables viewable departments;
                // with no config loaded it stays as it was.
                fragment.viewModel.approvalConfig?.let { config->
                    fragment.setViewableDepartmentChecked(if (config.isEnabledViewableDepartment) {
                        fragment.viewModel.form.value?.isEnableViewableDepartment == true
                    } else false)
                }
            }

            else -> {
                // The index is a position in the current member list, and nothing happens while
                // that list is not loaded.
                fragment.viewModel.membersData.value?.let { members->
                    fragment.setApproverMember(members[index], true)
                }
            }
        }
    }
}
