/*
 * Drives a mail compose screen. It wires view-model LiveData and click listeners, uploads and
 * deletes attachments through the view model and its repository, and turns the send action into a
 * RequestMail. A send goes through sendMailRequest, which checks the recipients and subject and
 * asks the repository to verify every distinct recipient before it calls sendMail; drafts skip
 * those checks. sendMail collects the reply and forward flags, the encryption flag, the scheduled
 * date and the inline part ids. It then shows a progress dialog kept in the shared DialogHolder
 * and routes the request to either the draft-save call or the send call. Fragment results from the
 * date picker and from the invalid-recipient sheet flow back into the view model and the address
 * chips.
 */
package app.mail

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.approval.ActionClickListener
import app.approval.UiUtils
import app.board.model.Attachment
import app.board.model.FileInfo
import app.board.model.MailItem
import app.callbacks.ActionDispatcher
import app.mail2.ContactClickListener
import app.dialog.ChoiceDialog
import app.file.action.MenuClickListener
import app.navigation.MoreClickListener
import app.pickers.DateTimePickerDialog
import app.repository.FixedValueCallback
import app.schedule.DateObserver
import app.security.SharedFlagObserver
import app.util.AppUtils
import app.util3.BottomSheetLauncher
import app.util3.showSnackbar
import app.workplace.SenderObserver
import coroutines.core.DialogHolder
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.mail.RequestMail
import kr.co.solvemex.office.network.model.mail.ResponseVerifyRecipient
import kr.co.solvemex.office.ui.mail.MailWriteViewModel
import kr.co.solvemex.office.ui.views.FlowLayout
import office.types.AccountState
import office.types.ReplyMode
import java.util.Calendar
import java.util.Locale

class MailWriteFragment : HiltMailWriteFragment<MailWriteViewModel>() {
    /**
     * The viewModel getter reads through this delegate, so every access returns the same
     * fragment-scoped instance.
     */
    private val viewModelDelegate = viewModels<MailWriteViewModel>()
    override val viewModel: MailWriteViewModel
        get() = viewModelDelegate.value

    override fun initViews() {
        super.initViews()
        // Each observer is bound to the view lifecycle owner, so it stops receiving updates once
        // the view is destroyed.
        viewModel.senders.observe(getViewLifecycleOwner(), SenderObserver(this, 6))
        viewModel.mails.observe(getViewLifecycleOwner(), ActionDispatcher(this, 6))
        viewModel.dateData.observe(getViewLifecycleOwner(), DateObserver(this, 5))
        viewModel.sharedFlags.observe(getViewLifecycleOwner(), SharedFlagObserver(this, 8))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the view binding is already gone, and then none of the setup below
        // runs.
        val binding = binding ?: return
        // Shows the toolbar's first button with the send icon; its click listener is attached in
        // initObservers.
        binding.viewTopSubNavigationBar.imageButtonOne.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_send)
        }
        viewModel.preprocessMail()
        val mailData = getMailArgument()
        // Only a draft (ReplyMode.TEMP) that has a mail argument is reloaded from the repository;
        // the result goes to MailWriteModelObserver, which wraps the view model.
        if (getSendType() == ReplyMode.TEMP && mailData != null) {
            viewModel.repository2.loadMail(mailData, null, MailWriteModelObserver(viewModel))
        }
    }

    override fun isSelfAddress(address: String?): Boolean {
        address ?: return false
        val senders = viewModel.senders.value ?: return false
        for (sender in senders) {
            val lowerCase = address.lowercase(Locale.ROOT)
            val lowerCase2 = sender.address.lowercase(Locale.ROOT)
            if (lowerCase.contains(lowerCase2)) {
                return true
            }
        }

        return false
    }

    override fun confirmAttachmentDelete(attachment: Attachment, delete: (Attachment) -> Unit) {
        val mailWriteRepository = viewModel.repository2
        // The server is asked to delete the attachment, and the delete callback is handed to
        // FixedValueCallback together with the attachment.
        mailWriteRepository.mailServerService.deleteAttachment(attachment.id)
            .enqueue(FixedValueCallback(delete, attachment, mailWriteRepository.context))
    }

    override fun uploadAttachment(
        fileInfo: FileInfo,
        tempId: String,
        uploadProgress: (Int) -> Unit,
    ) {
        // Uploads are delegated to the view model; the callbacks carry the upload progress, or the
        // uploaded image's string result, back to the caller.
        viewModel.uploadFile(tempId, uploadProgress, fileInfo)
    }

    override fun uploadContentImage(fileInfo: FileInfo, uploadComplete: (String) -> Unit) {
        viewModel.uploadImage(fileInfo, uploadComplete)
    }

    override fun initObservers() {
        super.initObservers()
        // The listeners are attached only when a binding exists; each one is built with this
        // fragment.
        val binding = binding ?: return
        binding.viewTopSubNavigationBar.imageButtonOne.setOnClickListener(ActionClickListener(this, 6))
        binding.moreIcon.setOnClickListener(MoreClickListener(this, 5))
        binding.addressBookIcon.setOnClickListener(ContactClickListener(this, 5))
    }

    /**
     * Validates before sending. A normal send with no To recipients shows a snackbar and stops. A
     * normal send with an empty subject asks for confirmation; on OK, this method calls itself
     * again with a placeholder subject, so the checks run once more and then pass. A draft goes
     * straight to sendMail. Every other case is verified with the server first.
     */
    override fun sendMailRequest(
        fromAddr: String,
        toAddr: List<String>,
        ccAddr: List<String>,
        bccAddr: List<String>,
        content: String,
        subject: String,
        obj: HashMap<String, Any>,
    ) {
        // A missing isTemp key means a normal send; when the key is present, its value must be a
        // Boolean or the cast throws.
        val isTemp =
            if (obj.containsKey("isTemp")) (obj["isTemp"] as Boolean) else false
        // Only To is checked, so a mail whose recipients are all in Cc or Bcc still stops here.
        if (!isTemp && toAddr.isEmpty()) {
            val activity: FragmentActivity? = getActivity()
            if (activity != null) {
                activity.showSnackbar(R.string.message_empty_recipient)
            }

            return
        } else if (!isTemp && subject.isEmpty()) {
            val context: Context? = getContext()
            if (context != null) {
                ChoiceDialog(
                        context,
                        message = context.getString(R.string.message_empty_subject),
                        okBtnText = context.getString(R.string.send),
                        onOkClick = {
                            this.sendMailRequest(
                                fromAddr,
                                toAddr,
                                ccAddr,
                                bccAddr,
                                content,
                                context.getString(R.string.not_exist_subject),
                                obj
                            )
                        },
                )
                    .show()
            }

            return
        } else if (isTemp) {
            sendMail(toAddr, ccAddr, bccAddr, content, subject, obj)
            return
        }
        // Duplicates across To, Cc and Bcc are removed before verification, so an address in both
        // To and Cc is checked once.
        val collectionList = viewModel
        (toAddr + ccAddr + bccAddr).distinct().let { recipients ->
            collectionList.repository2.verifyRecipient(
                recipients,
                { results ->
                    val list: MutableCollection<ResponseVerifyRecipient?> = ArrayList<ResponseVerifyRecipient?>()
                    // Gathers every result whose validationType is not VALIDATED. When all results
                    // pass, sendMail receives the original lists, not the deduplicated one.
                    val iterator = results.iterator()
                    while (iterator.hasNext()) {
                        val recipient = iterator.next()
                        if (recipient!!.validationType !== AccountState.VALIDATED) {
                            list.add(recipient)
                        }
                    }
                    // If any recipient failed validation, sending stops and the invalid list is
                    // shown in a bottom sheet; its result is handled by the InvalidReceiverSheet
                    // listener in onFragmentStart.
                    if (!list.isEmpty()) {
                        val bindingPanelInjectable = InvalidReceiverSheet()
                        val bundle = Bundle()
                        // The listener in onFragmentStart reads its result bundle under this same
                        // key.
                        bundle.putParcelableArray(
                            "invalidReceivers",
                            list.toTypedArray<ResponseVerifyRecipient?>(),
                        )
                        bindingPanelInjectable.setArguments(bundle)
                        val activity2: FragmentActivity? = getActivity()
                        if (activity2 != null) {
                            BottomSheetLauncher.show(activity2, bindingPanelInjectable)
                        }
                    } else {
                        this.sendMail(
                            toAddr,
                            ccAddr,
                            bccAddr,
                            content,
                            subject,
                            obj
                        )
                    }
                },
            )
        }
    }

    override fun setBody(sharedContent: String) {
        // The signature depends on the prefs. With signatures off it is empty. With signature id
        // "0", the app signature is used with its newlines turned into <br> tags, and a string
        // resource stands in when that signature is empty. Any other id uses the web signature, or
        // empty when that is null.
        val stringBuilder =
            if (OfficeApp.prefs.isUseSignature) if (OfficeApp.prefs.selectSignatureId == "0")
                OfficeApp.prefs.appSignature.replace("\n", "<br>")
                    .ifEmpty { getString(R.string.send_solvemex_app) }
            else
                OfficeApp.prefs.webSignature ?: ""
            else
                ""

        val binding = binding ?: return
        // buildSharedContent merges the shared content, the signature and the editor's current
        // HTML into the new editor body.
        binding.editor.setHtml(
            this.buildSharedContent(sharedContent, stringBuilder, binding.editor.html)
        )
    }

    override fun confirmDiscard(discard: (Boolean) -> Unit) {
        // Does nothing without a context. Otherwise it shows a cancelable item list whose choice
        // is handled by MenuClickListener, which holds the discard callback.
        val context: Context = getContext() ?: return
        AlertDialog.Builder(context, R.style.Theme_App_AlertDialog).setItems(
                R.array.office_mail_confirm_delete_items,
                MenuClickListener(this, discard, 1),
            ).setCancelable(true).show()
    }

    /**
     * Builds the RequestMail and hands it to the repository. The forward flag is set for FORWARD,
     * and the reply flag for REPLY or REPLY_ALL. Nothing is sent if the binding is gone.
     */
    fun sendMail(
        toAddr: List<String>,
        ccAddr: List<String>,
        bccAddr: List<String>,
        content: String,
        subject: String,
        obj: HashMap<String, Any>,
    ) {
        val sendType = getSendType()
        val lastKeyword = viewModel.lastKeyword
        val binding = binding ?: return
        // senderNo comes from the tag on the sender text view, and is 0 when that tag is not a
        // Long.
        val senderNo: Long = (binding.senderText.tag as? Long) ?: 0L
        val send =
            RequestMail(
                lastKeyword, senderNo, toAddr, ccAddr, bccAddr, subject, content, sendType === ReplyMode.FORWARD, sendType === ReplyMode.REPLY || sendType === ReplyMode.REPLY_ALL
            )
        // sharedFlags must already hold a value here; a null value makes this line throw.
        send.isEncrypt = viewModel.sharedFlags.value!!
        val date = viewModel.dateData.value
        // reserveDate is set only after a date has been stored in dateData, for example by the
        // picker listener in onFragmentStart.
        if (date != null) {
            send.reserveDate =
                AppUtils.formatDate(
                    date,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    true
                )
        }
        // For a draft, the original mail is taken from viewModel.mails; otherwise it comes from
        // the fragment argument.
        val originalMail: MailItem? =
            if (sendType === ReplyMode.TEMP) viewModel.mails.value else getMailArgument()

        // CID 중에서 첨부파일이 있는 경우
        if (originalMail != null) {
            // Collects part ids: the inline (isCid) attachments of the original for any mode other
            // than NONE, plus the view model's ids for FORWARD and TEMP. For example, FORWARD with
            // inline id 7 and view-model ids [9] gives [7, 9].
            val originalTempPartIds: MutableList<String?> = ArrayList()
            //임시저장된 글을 전송하는 경우도 해당하지만 받은 메일 -> 전달을 했던 경우에도 해당합니다
            if (sendType !== ReplyMode.NONE
            ) {
                send.originalMailNo = originalMail.id.toLong()
                val attachments = originalMail.attachments
                if (attachments != null) {
                    val cidAttachments: MutableList<Attachment> = ArrayList<Attachment>()
                    for (attachment in attachments) {
                        if (attachment.isCid) {
                            cidAttachments.add(attachment)
                        }
                    }
                    val collection = ArrayList<String?>()
                    for (attachment2 in cidAttachments) {
                        collection.add(attachment2.id)
                    }
                    originalTempPartIds.addAll(collection)
                }
            }
            // 임시 저장 또는 전달 시 뷰모델의 임시 파트 ID도 함께 전송합니다
            when (sendType) {
                ReplyMode.FORWARD, ReplyMode.TEMP -> {
                    val tempPartIds = viewModel.getAttachmentIds()
                    if (tempPartIds != null) {
                        originalTempPartIds.addAll(tempPartIds)
                    }
                }

                else -> {}
            }

            // Null ids are dropped, and originalTempPartIds stays unset when nothing was
            // collected.
            if (!originalTempPartIds.isEmpty()) {
                send.originalTempPartIds = originalTempPartIds.filterNotNull()
            }
        }
        showKeyboard(null)
        val context: Context? = getContext()
        // Any earlier dialog in the shared DialogHolder is dismissed and cleared first. The holder
        // then keeps only the progress dialog made here, or nothing when there is no context.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        if (context != null) {
            val progressBar = ProgressBar(context)
            val progressDialog =
                UiUtils.createProgressDialog(context, R.color.transparent, progressBar, context, progressBar, false)
            progressDialog.window?.setBackgroundDrawableResource(R.drawable.pen_progress)
            progressDialog.window?.clearFlags(2)
            progressDialog.show()
            DialogHolder.dialog = progressDialog
        }

        // A draft save goes to requestTempMail with TempSaveResultHandler and returns here; every
        // other case reaches requestSendMail.
        if (obj.containsKey("isTemp")) {
            if (obj["isTemp"] as Boolean) {
                val viewModel2 = viewModel
                val mailWriteModelObserver = TempSaveResultHandler(this)
                viewModel2.repository2.requestTempMail(
                    send,
                    mailWriteModelObserver,
                )
                return
            }
        }

        val activity: FragmentActivity? = getActivity()
        if (activity != null) {
            activity.showSnackbar(R.string.message_send_success)
        }

        val viewModel3 = viewModel
        val sendMailCallbackAdapterObserver = MailSendCallbackAdapter(this)
        // The mail password comes from encryptSetting, or is empty when no setting exists.
        viewModel3.repository2.requestSendMail(
            send,
            viewModel3.encryptSetting?.mailPassword ?: "",
            sendMailCallbackAdapterObserver,
        )
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        // The result listeners are registered on each start and keyed by the simple class names of
        // the date picker and the invalid-recipient sheet.
        setFragmentResultListener(DateTimePickerDialog::class.java.simpleName) { _, bundle ->
            val calendarData: Calendar? =
                if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("calendar", Calendar::class.java) else bundle.getSerializable("calendar") as? Calendar
            // From API 33 on, the typed getSerializable is used; older versions cast the value, so
            // a missing or mismatched value becomes null and is ignored.
            if (calendarData != null) {
                // Storing the time in dateData feeds the DateObserver and makes the next sendMail
                // set reserveDate.
                viewModel.dateData.value = calendarData.getTime()
                val activity: FragmentActivity? = getActivity()
                if (activity != null) {
                    activity.showSnackbar(R.string.message_scheduled_msg)
                }
            }
        }

        setFragmentResultListener(InvalidReceiverSheet::class.java.simpleName) { _, bundle ->
            val invalidReceivers: Array<out ResponseVerifyRecipient?>? =
                if (Build.VERSION.SDK_INT >= 33) bundle.getParcelableArray(
                    "invalidReceivers",
                    ResponseVerifyRecipient::class.java,
                ) as Array<out ResponseVerifyRecipient?>? else bundle.getParcelableArray("invalidReceivers") as Array<out ResponseVerifyRecipient?>?

            if (invalidReceivers == null) {
                // A result with no array leaves the chips unchanged.
                return@setFragmentResultListener
            }

            val binding = binding ?: return@setFragmentResultListener
            // Matching chips are removed from the To, Cc and Bcc layouts. The snackbar then
            // reports the number of invalid recipients, not the number of chips removed.
            removeChipsMatching(this, invalidReceivers, binding.mailWriteReceiverFlowLayout)
            removeChipsMatching(this, invalidReceivers, binding.mailWriteCcFlowLayout)
            removeChipsMatching(this, invalidReceivers, binding.mailWriteBccFlowLayout)

            val activity: FragmentActivity? = getActivity()
            if (activity != null) {
                activity.showSnackbar(
                    getString(R.string.message_invalid_receivers, invalidReceivers.size),
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_INDEX2 = 0

        // Removes the address chips whose tag matches one of the given recipients (spaces ignored).
        fun removeChipsMatching(
            owner: MailWriteFragment,
            receivers: Array<out ResponseVerifyRecipient?>,
            flowLayout: FlowLayout,
        ) {
            // Walks the children from last to first so that removeViewAt(i) does not shift the
            // indices still to be visited; EditText children are never removed.
            for (i in flowLayout.childCount - 1 downTo 0) {
                val childAt = flowLayout.getChildAt(i)
                if (childAt is EditText) {
                    continue
                }
                val str = (childAt as? TextView)?.tag as? CharSequence
                if (str != null) {
                    val tagAddress = str.toString()
                    var matched: ResponseVerifyRecipient? = null
                    for (receiver in receivers) {
                        if (receiver!!.fullAddress.replace(" ", "") == tagAddress) {
                            matched = receiver
                            break
                        }
                    }
                    if (matched != null) {
                        flowLayout.removeViewAt(i)
                    }
                }
            }
        }
    }
}
