/*
 * Personal-mail read screen built on the shared read base, with its mail state held in
 * MailReadViewModel. checkAndMarkRead stores the mailbox token and loads the mail, and bindMail
 * then reveals the top buttons. The delete path and the action menu (showLoading) both act on
 * viewModel.mail.value. The trash, delete and approval paths report deleteFlag with reportEvent
 * before finishWithMessage closes the screen. Mailbox moves and approval results come back as
 * fragment results, whose listeners are registered in onFragmentStart.
 */
package app.mail

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.board.model.Attachment
import app.board.model.MailItem
import app.dialog.ChoiceDialog
import app.ui.MenuClickListener
import app.util3.showSnackbar
import kotlinx.coroutines.launch
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.mail.MailReadViewModel
import office.types.MailBoxCode
import office.types.ReplyMode

/**
 * 개인 메일 읽기 화면
 * arguments: "mail" (MailItem), "mailBoxAccessToken" (잠긴 메일함의 토큰, 없으면 null)
 */
class MailReadFragment : HiltMailReadFragment<MailReadViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val viewModel: MailReadViewModel by viewModels()

    override fun checkAndMarkRead(item: MailItem, callback: (Boolean) -> Unit) {
        // Null when the argument is absent; it is stored on the view model before the load starts.
        viewModel.mailBoxAccessToken = arguments?.getString("mailBoxAccessToken")
        viewModel.loadMail(item) { loaded ->
            if (!loaded) finishWithMessage(R.string.message_mail_load_fail)
            callback(loaded)
        }
    }

    /** With the mail loaded, its reply, menu and delete buttons show. */
    override fun bindMail(item: MailItem) {
        super.bindMail(item)
        binding?.viewTopSubNavigationBar?.run {
            // The three buttons are made visible only here, once a mail is bound.
            listOf(imageButtonOne, imageButtonTwo, imageButtonThree).forEach { it.visibility = View.VISIBLE }
        }
    }

    override fun openMailEditor(sendType: ReplyMode, item: MailItem?) {
        val arguments = Bundle().apply {
            putSerializable("sendType", sendType)
            putParcelable("mail", item)
        }
        // Opens a new write fragment each time, with the reply mode and this mail as its
        // arguments.
        showFragmentWithTag(MailWriteFragment().apply { this.arguments = arguments })
    }

    /**
     * With the trash in use a mail goes there first; in the trash, the spam box, or with the trash
     * turned off it is deleted for good after a confirmation.
     */
    override fun onMailDeleted() {
        // Nothing happens until a mail has loaded, or once the fragment has no context.
        val mail = viewModel.mail.value ?: return
        val context = context ?: return
        // Example: with the trash in use, a plain inbox mail moves to the trash without a
        // question. The same mail already in the trash, or any encrypted or secure mail, gets the
        // confirmation dialog instead.
        if (OfficeApp.prefs.isMoveTrash && mail.mailBoxId != MailBoxCode.TRASH.code &&
            mail.mailBoxId != MailBoxCode.SPAM.code && !mail.isEncrypted && !mail.isSecureMail()
        ) {
            viewModel.moveMailBox(MailBoxCode.TRASH.code) {
                reportEvent("deleteFlag", true)
                finishWithMessage(R.string.success_mail_move_trash)
            }
            // Returning here keeps the permanent-delete dialog from showing as well.
            return
        }
        ChoiceDialog(
            context,
            title = getString(R.string.question_mail_completely_delete),
            message = getString(R.string.message_mail_completely_delete),
            okBtnText = getString(R.string.completely_delete),
            onOkClick = {
                viewModel.deleteMail(mail) {
                    reportEvent("deleteFlag", true)
                    finishWithMessage(R.string.success_mail_completely_delete)
                }
            }
        ).show()
    }

    /** The read screen's action menu; MenuClickListener (kind 1) matches the picked label. */
    override fun showLoading() {
        val context = context ?: return
        val mail = viewModel.mail.value ?: return
        // Example: a read mail in the spam box lists move, resend, unread and remove spam.
        val menu = arrayListOf(getString(R.string.move), getString(R.string.resend))
        menu.add(getString(if (mail.isRead) R.string.unread_process else R.string.read_process))
        if (mail.mailBoxId == MailBoxCode.SPAM.code) menu.add(getString(R.string.remove_spam))
        else if (mail.mailBoxId != MailBoxCode.SEND.code && mail.mailBoxId != MailBoxCode.WILL_SEND.code) menu.add(getString(R.string.spam_process))
        if (mail.mailBoxId == MailBoxCode.WATINGFORAPPRIVAL.code) {
            menu.add(getString(R.string.approve))
            menu.add(getString(R.string.reject))
        }
        if (mail.mailBoxId == MailBoxCode.TRASH.code) menu.add(getString(R.string.wipe_mail))
        // Only a waiting-to-send mail with a reservedDateForRead value gets cancel send.
        if (mail.mailBoxId == MailBoxCode.WILL_SEND.code && mail.reservedDateForRead != null) menu.add(getString(R.string.cancel_send))
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setItems(menu.toTypedArray(), MenuClickListener(menu, this, 1))
            .setCancelable(true)
            .show()
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        // 메일함 이동
        setFragmentResultListener("SelectMailBoxFragment") { _, bundle ->
            val id = bundle.getString("mailBoxId", "")
            val name = bundle.getString("mailBoxName", "")
            if (id.isNotEmpty()) {
                viewModel.moveMailBox(id) {
                    // The new box's name and id are reported before the snackbar is shown and the
                    // sheet is dismissed.
                    reportEvent("mailBoxName", name)
                    reportEvent("mailBoxId", id)
                    activity?.showSnackbar(getString(R.string.post_move_message, name))
                    dismissBottomSheet()
                }
            }
        }
        // 결재 메일 승인/반려 (메모 입력 화면의 결과)
        setFragmentResultListener(MailApprovalFragment::class.java.simpleName) { _, bundle ->
            val accept = bundle.getString("mode", "") == getString(R.string.approve)
            viewModel.processApproval(accept, bundle.getString("memo", "")) {
                reportEvent("deleteFlag", true)
                finishWithMessage(if (accept) R.string.success_mail_accept else R.string.success_mail_reject)
            }
        }
    }

    /** Text parts are shown as they are; any other attachment is downloaded. */
    override fun onAttachmentClicked(attachment: Attachment) {
        val context = context ?: return
        if (attachment.contentType.startsWith("text/")) {
            // Launched in the fragment's lifecycle scope, so the load is cancelled if the fragment
            // is destroyed first.
            lifecycleScope.launch {
                val text = MailTextLoader(this@MailReadFragment, attachment)()
                AlertDialog.Builder(context).setTitle(attachment.fileName).setMessage(text).show()
            }
        } else {
            viewModel.openAttachment(context, attachment)
        }
    }
}
