/*
 * Chooses the dialog for emptying contact trash. With nothing deletable it shows a one-button
 * notice. Otherwise it shows a confirmation whose OK starts the deletion through
 * ContactDeleteRequest.
 */
package app.contact.ui

import android.content.Context
import app.dialog.ChoiceDialog
import app.util3.getThemeAttr
import kr.co.solvemex.office.R

/**
 * 삭제 다이얼로그: 선택된 항목이 0개일 때와 아닐 때 분기
 */
internal class ContactDeleteDialogHandler(private val context: Context, private val fragment: ContactListFragment) : (Int) -> Unit {
    override fun invoke(deletableCount: Int) {
        // Zero deletable items gets only the no-permission message.
        if (deletableCount == 0) {
            context.run { ChoiceDialog(context, message = getString(R.string.message_no_permission_delete_contact), buttonCount = 1).show() }
        } else {
            val totalContacts = fragment.viewModel.totalCountData.value.toInt()
            val messageBuilder = StringBuilder()
            // For example, with 10 contacts in total and 7 deletable, the partial note naming both
            // numbers comes first; with 10 of 10 deletable it is left out.
            if (totalContacts > deletableCount) {
                messageBuilder.append(context.getString(R.string.note_trash_empty_contact_partial, totalContacts, deletableCount)).append(" ")
            }
            messageBuilder.append(context.getString(R.string.note_trash_empty_contact_message))
            context.run { ChoiceDialog(context, getString(R.string.message_completely_delete_contacts, deletableCount), deletableCount.toString(), messageBuilder.toString(), okBtnText = getString(R.string.completely_delete), okTextColor = getThemeAttr(R.attr.otbColorAccent), onOkClick = ContactDeleteRequest(fragment, context, deletableCount)).show() }
        }
    }
}
