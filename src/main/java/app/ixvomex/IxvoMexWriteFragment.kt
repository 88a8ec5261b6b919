/*
 * Adapts the shared mail composer to the one account named by the accountId argument.
 * onViewCreated asks the view model to prepare that account, and the accountSetting observer then
 * fills the sender line. Until that setting arrives, isSelfAddress answers false. Uploads, images,
 * the signature and sending all pass the same accountId. sendMailRequest stops when there are no
 * recipients, asks once about an empty subject, then sends and hands the outcome to
 * handleSendConfirm.
 */
package app.ixvomex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.board.model.Attachment
import app.board.model.FileInfo
import app.dialog.ChoiceDialog
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel
import java.util.Locale

/**
 * Writes a mail from a shared account ("accountId"): new, or a reply or forward of "mail"
 * ("sendType"). The account's sender and a serial key come first; uploads and images go with the
 * serial key, and the mail is sent from the account.
 */
class IxvoMexWriteFragment : HiltBaseMailWriteFragment<IxvoMexWriteViewModel>() {

    override val viewModel: IxvoMexWriteViewModel by viewModels()

    /**
     * Read on every use; a missing argument gives an empty string.
     */
    private val accountId get() = arguments?.getString("accountId") ?: ""

    override fun initViews() {
        super.initViews()
        viewModel.accountSetting.observe(viewLifecycleOwner) {
            // The sender line is the quoted sender name followed by the return path in angle
            // brackets.
            setSenderAddress("\"${it.senderName}\" <${it.returnPath}>", it.accountNo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.preprocess(accountId)
    }

    /** The account's own address (its return path) is the self address. */
    override fun isSelfAddress(address: String?): Boolean {
        val own = viewModel.accountSetting.value?.returnPath ?: return false
        // Case-insensitive containment, so an address wrapped with a display name still matches.
        return address != null && address.lowercase(Locale.ROOT).contains(own.lowercase(Locale.ROOT))
    }

    override fun confirmAttachmentDelete(item: Attachment, onDone: (Attachment) -> Unit) {
        // onDone runs only when the deletion reports success.
        viewModel.repository3.deleteAttachment(item.id) { if (it) onDone(item) }
    }

    override fun uploadAttachment(item: FileInfo, viewId: String, onProgress: (Int) -> Unit) {
        viewModel.uploadFile(viewId, onProgress, accountId, item)
    }

    override fun uploadContentImage(item: FileInfo, onUrl: (String) -> Unit) {
        viewModel.uploadImage(accountId, item, onUrl)
    }

    override fun sendMailRequest(
        senderId: String, to: List<String>, cc: List<String>, bcc: List<String>,
        body: String, subject: String, json: HashMap<String, Any>,
    ) {
        // Only the To list is checked, so recipients in cc or bcc alone still stop here.
        if (to.isEmpty()) {
            activity?.let { it.showSnackbar(R.string.message_empty_recipient) }
            return
        }
        val ctx = context ?: return
        if (subject.isEmpty()) {
            // Confirming sends with the placeholder subject.
            ChoiceDialog(ctx, message = getString(R.string.message_empty_subject), okBtnText = getString(R.string.send),
                onOkClick = { sendMailRequest(senderId, to, cc, bcc, body, getString(R.string.not_exist_subject), json) }).show()
            return
        }
        // The send type goes as its enum name, along with the mail argument's id, which is null
        // when there is no mail argument.
        viewModel.sendMail(accountId, to, cc, bcc, subject, body, getSendType().name, getMailArgument()?.id) { sent ->
            handleSendConfirm(sent, getString(if (sent) R.string.mail_send_complete_message else R.string.fail_message), true)
        }
    }

    /** The body gets the account's default signature after it. */
    override fun setBody(html: String) {
        // The signature arrives asynchronously; if the view is destroyed in the meantime, it is
        // dropped.
        viewModel.repository3.loadSignature(accountId) { signature ->
            val binding = binding ?: return@loadSignature
            binding.editor.setHtml(buildSharedContent(html, signature, binding.editor.html))
        }
    }

    override fun confirmDiscard(onResult: (Boolean) -> Unit) {
        val ctx = context ?: return
        // Cancel answers false and OK answers true; a detached fragment gives no answer at all.
        ChoiceDialog(ctx, message = getString(R.string.question_exit_page), onCancelClick = { onResult(false) },
            onOkClick = { onResult(true) }).show()
    }
}
