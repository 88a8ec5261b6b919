/*
 * Routes taps from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer kind, and onClick picks the branch for that kind, casts the target to the
 * matching screen type and works through that screen's binding, view model or the app-wide
 * preferences. The branches cover focusing the mail write form, validating and saving a contact,
 * bulk-deleting contacts, toggling file filter chips, copying a shared link, confirming schedule
 * sheets, saving signature settings and posting a mail comment. The only state shared across
 * instances is OfficeApp.prefs, written by the signature branch.
 */
package app.mail2

import android.view.View
import androidx.core.view.children
import app.contact.ui.ContactAddFragment
import app.contact.ui.ContactAddResetAction
import app.contact.ui.ContactListBulkAction
import app.contact.ui.ContactListFragment
import app.contact.ui.ContactListRefreshAction
import app.dialog.ChoiceDialog
import app.file.action.FileListFragment
import app.schedule.ui.CustomRepeatBottomSheet
import app.schedule.ui.SelectAlarmSheet
import app.selection.SelectAdapter
import app.sharelink.ExternalLinkSheet
import app.ixvomex.CommentInputResetter
import app.ixvomex.MailReadFragment
import app.util3.FragmentActions
import app.util3.TextUtils2
import app.util3.TextUtils2.validateEmail
import app.util3.TextUtils2.validatePhone
import app.util3.copyToClipboard
import app.util3.getThemeAttr
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemFileFilterBinding
import kr.co.solvemex.office.databinding.ViewContactAddEmailBinding
import kr.co.solvemex.office.databinding.ViewContactAddPhoneBinding
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.network.model.contact.RequestCreateContact
import kr.co.solvemex.office.network.model.mail.ResponseSignature
import app.contact.adapter.ContactAdapter
import kr.co.solvemex.office.ui.views.FlowLayout
import ui.setting.SignatureFragment

/**
 * kind must match the type of target, since each branch casts target without a check; a mismatch
 * throws ClassCastException when the view is tapped, not when the router is built.
 */
class ClickRouter(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Focus goes to the receiver field, and then the keyboard is hidden for that same
            // field.
            0 -> { // BaseMailWriteFragment: focus the editor body
                val frag = target as BaseMailWriteFragment<*>
                frag.binding.mailWriteReceiverEdit.requestFocus()
                frag.hideKeyboard(frag.binding.mailWriteReceiverEdit)
            }
            1 -> { // ContactAddFragment: save / update contact
                val frag = target as ContactAddFragment
                // isValid gates every later check, so only the first failing rule gets evaluated
                // and reported; the request at the end is built only if all checks pass.
                var isValid = true
                frag.showKeyboard(null)

                val name = frag.binding.etContactName.text.toString().trim()

                if (name.isEmpty()){
                    isValid = false
                    frag.activity?.let {
                        it.showSnackbar(R.string.strMailNameHint)
                    }
                }

                val primaryEmail = frag.binding.contactAddEmailBase.contactAddEmailEdit.text.toString()
                if (isValid && !primaryEmail.validateEmail(frag.activity)) {
                    isValid = false
                }

                if (isValid) {
                    // Extra email rows are found through each child's tag holding its row binding;
                    // children without such a tag are skipped.
                    frag.binding.llEmail.children.forEach { view ->
                        (view.tag as? ViewContactAddEmailBinding)?.let {
                            if (!it.contactAddEmailEdit.text.toString().validateEmail(frag.activity)) {
                                // This return leaves onClick entirely, so one invalid extra email
                                // ends the handler without building a request.
                                return
                            }
                        }
                    }
                }

                val primaryPhone = frag.binding.contactAddPhoneBase.contactAddPhoneEdit.text.toString()
                if (isValid && !primaryPhone.validatePhone(frag.activity)) {
                    isValid = false
                }

                if (isValid) {
                    frag.binding.llPhone.children.forEach { view ->
                        (view.tag as? ViewContactAddPhoneBinding)?.let {
                            if (!it.contactAddPhoneEdit.text.toString().validatePhone(frag.activity)) {
                                // As with emails, one invalid extra phone returns from onClick at
                                // once.
                                return
                            }
                        }
                    }
                }


                val birthday = frag.binding.contactAddBirthText.text.toString()
                // An empty birthday is allowed; only a non-empty one is checked against the
                // pattern.
                if (isValid && birthday.isNotEmpty()) {
                    // The pattern checks each part's range only: year 1900–2099, month 01–12, day
                    // 01–31 for any month, in yyyy-MM-dd form, e.g. "1985-07-14".
                    val pattern = "^(19[0-9][0-9]|20\\d{2})-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1])$".toRegex()

                    if (!pattern.matches(birthday)) {
                        isValid = false
                        frag.activity?.let {
                            it.showSnackbar(R.string.error_birthday)
                        }
                    }
                }

                if (isValid) {
                    val phoneKind = frag.getPhoneType(frag.binding.contactAddPhoneBase.contactAddPhoneSpinner)

                    // The switch state is sent as the text flag "Y" or "N" in allowEditing.
                    val sharedYn = if (frag.binding.sbCalendarModify.isChecked) "Y" else "N"

                    // Spinner position 0 maps to birthLunar "S"; any other position maps to "M".
                    val isSingle = frag.binding.contactAddBirthSpinner.selectedItemPosition == 0

                    // The share type's enum name, lowercased, becomes the request label.
                    val type = frag.getShareType().name.lowercase()

                    val addContactReq = RequestCreateContact(
                        label = type,
                        name = name,
                        phoneType = phoneKind,
                        allowEditing = sharedYn,
                        birthLunar = if (isSingle) "S" else "M"
                    )

                    // Editing an existing contact sets every optional field below even when it is
                    // empty, while a new contact gets only the non-empty ones; unset fields keep
                    // the RequestCreateContact defaults.
                    val isForModify = frag.contact != null

                    if (isForModify || primaryEmail.isNotEmpty()) {
                        addContactReq.email = primaryEmail
                    }

                    val company = frag.binding.etCompany.text.toString()
                    if (isForModify || company.isNotEmpty()) {
                        addContactReq.company = company
                    }

                    if (isForModify || primaryPhone.isNotEmpty()) {
                        addContactReq.phone = primaryPhone
                    }

                    val department = frag.binding.etDepartment.text.toString()
                    if (isForModify || department.isNotEmpty()) {
                        addContactReq.department = department
                    }

                    if (isForModify || birthday.isNotEmpty()) {
                        addContactReq.birth = birthday
                    }

                    val homepage = frag.binding.etHomepage.text.toString()
                    if (isForModify || homepage.isNotEmpty()) {
                        addContactReq.homepage = homepage
                    }

                    val grade = frag.binding.etGrade.text.toString()
                    if (isForModify || grade.isNotEmpty()) {
                        addContactReq.grade = grade
                    }

                    val memo = frag.binding.etMemo.text.toString()
                    if (isForModify || memo.isNotEmpty()) {
                        addContactReq.memo = memo
                    }

                    val vm = frag.viewModel
                    // The three view-model states are reset to 0 before the create or update
                    // request starts.
                    vm.countState.value = 0
                    vm.positionState.value = 0
                    vm.indexState.value = 0

                    // An existing contact is updated by id, keeping its star as "Y"/"N" and
                    // resetting the form afterwards; with no contact a new one is created and the
                    // list refresh action runs instead.
                    frag.contact?.let { contactDto ->
                        addContactReq.star = if (contactDto.star) "Y" else "N"
                        frag.viewModel.updateContact(contactDto.id, addContactReq,
                            ContactAddResetAction(frag)
                        )
                    } ?: frag.viewModel.createContact(addContactReq, ContactListRefreshAction(frag))

                }
            }
            2 -> { // ContactListFragment: delete selected contacts
                val frag = target as ContactListFragment
                // Without an attached context no message or dialog can be built, so the tap does
                // nothing.
                val ctx = frag.context ?: return

                val adapter = frag.binding.contactListRecyclerView.adapter as ContactAdapter
                val allContacts: ArrayList<Contact> = adapter.selectedContacts

                if (allContacts.isEmpty()) {
                    frag.activity?.let {
                        it.showSnackbar(R.string.strMailToNoDeleteMsg)
                    }
                    return
                }

                // Only contacts passing canEditWithAllowance are deleted; the rest of the
                // selection is ignored.
                val selectedContacts = allContacts.filter {
                    it.canEditWithAllowance()
                }.toTypedArray()

                val selectedCount = selectedContacts.size

                // If nothing in the selection is editable, an informational dialog is shown and no
                // delete action is offered.
                if (selectedCount == 0) {
                    ChoiceDialog(
                        ctx,
                        ctx.getString(R.string.message_cannot_delete_contact),
                        "",
                        ctx.getString(R.string.strCannotDeleteContactsMsg),
                        "",
                        1
                    ).show()
                } else {
                    val msg = StringBuilder()

                    // A partial note is added when some selected contacts are skipped; e.g. 5
                    // selected with 3 editable formats the note with 5 and 3, and the title shows
                    // 3.
                    if (selectedCount < allContacts.size) {
                        msg.append(ctx.getString(R.string.note_trash_empty_contact_partial, allContacts.size, selectedCount))
                            .append(" ")
                    }

                    // Privacy is judged over the whole selection, not just the deletable part, so
                    // one non-private contact switches to the public message.
                    val isPrivate = allContacts.all { it.isPrivate() }
                    msg.append(ctx.getString(if(isPrivate){
                        R.string.strDeleteContactPrivateMsg
                    }else{
                        R.string.strDeleteContactPublicMsg
                    }))

                    ChoiceDialog(
                        context = ctx,
                        title = ctx.getString(R.string.strCount, selectedCount),
                        titleHighLightText = selectedCount.toString(),
                        message = msg.toString(),
                        okBtnText = ctx.getString(R.string.delete),
                        okTextColor = ctx.getThemeAttr(R.attr.iconColorPrimary),
                        onOkClick = ContactListBulkAction(frag, ArrayList(selectedContacts.asList()))
                    ).show()
                }
            }
            3 -> { // FileListFragment: filter chips
                val frag = target as FileListFragment
                val flowLayout = view.parent as FlowLayout
                flowLayout.children.forEach {
                    // A chip ends up selected only if it is the tapped one and was not selected
                    // before, so tapping a new chip selects it alone and tapping the selected chip
                    // clears every chip.
                    it.isSelected = (it == view) && !it.isSelected
                    // Children without a binding tag still have their selection updated above but
                    // get no checkmark change.
                    val checkBinding = (it.tag ?: return@forEach) as ItemFileFilterBinding
                    checkBinding.itemFileFilterCheck.visibility = if (it.isSelected) View.VISIBLE else View.GONE
                }
                // The search text is rebuilt after the chip states change, so it reads the new
                // selection.
                frag.setSearchText()
            }
            4 -> { // ExternalLinkSheet: copy link url to clipboard
                val frag = target as ExternalLinkSheet
                // Nothing is copied when the sheet is no longer attached to an activity.
                frag.activity?.let { activity ->
                    activity.copyToClipboard(frag.binding?.linkUrlText?.text.toString(), frag.getString(R.string.strSharingFileMsg, frag.externalLink?.name))
                }
            }
            5 -> { // SelectAlarmSheet
                val frag = target as SelectAlarmSheet
                frag.returnScheduleAlarms()
            }
            6 -> { // CustomRepeatBottomSheet
                val frag = target as CustomRepeatBottomSheet
                frag.confirmSelection()
            }
            7 -> { // SignatureFragment: save signature setting
                val frag = target as SignatureFragment
                val efficacy = frag.binding.signatureSwitch.isChecked
                // The switch state is saved first, so turning signatures off is stored even though
                // no signature is chosen.
                OfficeApp.prefs.isUseSignature = efficacy
                if(efficacy) {
                    (frag.binding.signatureList.adapter as? SelectAdapter<*>)?.run {
                        selectedItem?.let {
                            if(it is ResponseSignature) {
                                OfficeApp.prefs.selectSignatureId = it.no
                                // The id "0" stands for the in-app signature, whose text comes
                                // from the edit field; any other id stores the chosen signature's
                                // content as the web signature.
                                if(it.no == "0") {
                                    OfficeApp.prefs.appSignature = frag.binding.appSignatureEdit.text.toString()
                                }else {
                                    OfficeApp.prefs.webSignature = it.content
                                }
                            }
                        }
                    } ?: run { OfficeApp.prefs.appSignature = frag.binding.appSignatureEdit.text.toString() }
                }
                // The result is sent whether signatures are on or off, before the sheet closes.
                FragmentActions.setResult(
                    frag,
                    SignatureFragment::class.java.simpleName,
                    mapOf("useSignature" to efficacy)
                )
                frag.dismissBottomSheet()
            }
            8 -> { // MailReadFragment: add comment
                val frag = target as MailReadFragment
                val comment = frag.binding.editText.text.toString()
                // The raw, untrimmed text is checked, so only a completely empty field shows the
                // snackbar.
                if (comment.isEmpty()) {
                    frag.activity?.let {
                        it.showSnackbar(R.string.strAgreeInputAlert)
                    }
                } else {
                    frag.showKeyboard(null)
                    // The resetter is passed to the view model as the callback for after the
                    // comment is added.
                    frag.viewModel.addComment(CommentInputResetter(frag), comment)
                }
            }
            else -> { // ItemExpandLayout: forward tap
                // Any kind outside 0–8 lands here, so target must be a function taking the View;
                // it is called with the tapped view.
                val callback = target as (View) -> Unit
                callback(view)
            }
        }
    }
}
