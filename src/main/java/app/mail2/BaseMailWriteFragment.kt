/*
 * Composes a mail on one screen, with subclasses supplying the view model and the upload, send,
 * discard-confirm and self-address operations. Recipients are chip TextViews inside three
 * FlowLayouts (to, cc, bcc), each row ending with its input EditText. A chip's tag holds the
 * address string that getRecipients reads and sendMail validates, de-duplicates and passes to
 * sendMailRequest. Attachments come from activity-result launchers or picker fragment results, are
 * size-checked in attachFiles and handed to uploadAttachment, while gallery images go to
 * uploadContentImage and are inserted inline. viewModel.isOrganizationLoaded is set on user edits
 * and cleared after prefill, send or discard, and onBackPressed reads it to decide whether to ask
 * before closing.
 */
package app.mail2

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.board.model.Attachment
import app.board.model.FileInfo
import app.board.model.MailItem
import app.board.model.Media
import app.contact.ui.SelectContactListFragment
import app.dialog.ChoiceDialog
import app.mail.select.ApproverSelectFragment
import app.mail.select.BindingFragment
import app.mail3.AddressSuggestionAdapter
import app.mediapicker.MediaSelectBottomSheet
import app.selection.AttachmentAdapter
import app.ixvomex.IxvoMexWriteFragment
import app.tree.TreeItem
import app.util2.Utils
import app.util3.FragmentActions
import app.util3.BottomSheetLauncher
import app.util3.clicks
import app.util3.TextUtils2.extractBracketed
import app.util3.getMimeType
import app.util3.launchCameraCapture
import app.util3.saveUriToFile
import app.util3.showSnackbar
import app.util3.TextUtils2.stripTagsAndQuotes
import app.util3.throttleFirst
import coroutines.core.DialogHolder
import com.google.gson.internal.k_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.network.model.mail.ResponseAutoCompleteAddress
import kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel
import kr.co.solvemex.office.ui.views.FlowLayout
import kr.co.solvemex.office.ui.views.KeyEventEditText
import office.types.ReplyMode as SendType
import office.types.ShareType

/**
 * Generic over the view model so each subclass brings its own. The fragment is itself the listener
 * for suggestion taps (onAddressSelected) and attachment rows (onCancel, onModeChanged).
 */
abstract class BaseMailWriteFragment<T : BaseMailWriteViewModel> : BindingFragment<FragmentMailWriteBinding>(),
    AddressSuggestionAdapter.AddressClickListener,
    AttachmentAdapter.AttachmentListener {

    companion object {
        /** The recipient row (0 = to) the Java listeners start from. */
        const val DEFAULT_INDEX = 0

        /** The gallery pick's result, for the Java result dispatcher. */
        @JvmStatic
        fun onGalleryResult(fragment: BaseMailWriteFragment<*>, result: ActivityResult) = fragment.onGalleryResult(result)

        /** The attach menu: photo, video, file, and the camera when the device has one. */
        @JvmStatic
        fun onAttachMenuSelected(fragment: BaseMailWriteFragment<*>, dialog: android.content.DialogInterface, which: Int) {
            // Maps the dialog row to a mode code that onModeChanged dispatches: row 0 → 1005
            // (image picker), 1 → 1006 (video), 2 → 1009 (file), 3 → 1008 (camera). Any other row
            // hits getOrElse's default, which returns from the function without doing anything.
            fragment.onModeChanged(intArrayOf(1005, 1006, 1009, 1008).getOrElse(which) { return })
        }
    }

    /** Closes the sheets this screen shows. */
    fun dismiss(sheet: Any?) = childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }

    /**
     * Holds attachments, editMode, the cached contacts and addresses, and the isOrganizationLoaded
     * flag that this class uses to mark unsaved changes.
     */
    abstract val viewModel: T

    /**
     * Reply-all calls this to leave the user's own addresses out of the prefilled rows.
     */
    abstract fun isSelfAddress(address: String?): Boolean
    /**
     * onCancel calls this only for attachments whose isUpload is set. Its callback removes the
     * attachment by id.
     */
    abstract fun confirmAttachmentDelete(item: Attachment, onDone: (Attachment) -> Unit)
    /**
     * viewId is the row id that viewModel.addPendingFiles returned for this same file. attachFiles
     * passes a callback that shows the Int as a string-resource snackbar.
     */
    abstract fun uploadAttachment(item: FileInfo, viewId: String, onProgress: (Int) -> Unit)
    /**
     * onUrl receives the uploaded image's URL, and callbackUploadContentImage puts it into the
     * editor.
     */
    abstract fun uploadContentImage(item: FileInfo, onUrl: (String) -> Unit)
    /**
     * Receives to, cc and bcc already validated, with cc and bcc stripped of addresses already
     * present in earlier rows. The body is the editor's HTML, or empty when that is null, and json
     * is the map passed to sendMail.
     */
    abstract fun sendMailRequest(senderId: String, to: List<String>, cc: List<String>, bcc: List<String>, body: String, subject: String, json: HashMap<String, Any>)
    abstract fun setBody(html: String)
    /**
     * onBackPressed calls this only while isOrganizationLoaded is true. A true result clears the
     * flag and closes the sheet.
     */
    abstract fun confirmDiscard(onResult: (Boolean) -> Unit)

    /**
     * Set before the camera opens, because the capture result carries no Uri of its own.
     * onCameraResult attaches it when the result is RESULT_OK.
     */
    private var pendingCameraUri: Uri? = null

    /**
     * Launchers are registered as property initialisers so they exist before the fragment starts,
     * which the Activity Result API requires. This one serves image, video and file picks, and
     * those become attachments.
     */
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onFileResult(result) }

    /**
     * Gallery picks come back here and become inline body images, not attachments.
     */
    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onGalleryResult(result) }

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCameraResult(result) }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
     * though the fragment may live on.
     */
    override fun initViews() {
        viewModel.attachments.observe(viewLifecycleOwner) { onAttachmentsChanged(it) }
        viewModel.editMode.observe(viewLifecycleOwner) { onEditModeChanged(it) }
    }

    private fun onAttachmentsChanged(items: List<Attachment>?) {
        // A null list counts as empty and hides the attachment strip.
        binding!!.linearLayout1.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun onEditModeChanged(editing: Boolean?) {
        // A null edit mode counts as false, so the editor stays locked until the mode is true.
        binding!!.editor.setInputEnabled(editing == true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other method dereferences binding with !!, so they may only run while this view
        // exists.
        binding = FragmentMailWriteBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Registers one result listener per picker, keyed by the picker's simple class name. Each
     * picker returns a bundle that carries its selection and the "index" of the target row.
     */
    override fun onFragmentStart() {
        setFragmentResultListener(SelectContactListFragment::class.java.simpleName) { _, bundle ->
            @Suppress("DEPRECATION")
            val recipients: ArrayList<Contact>? = if (Build.VERSION.SDK_INT >= 33)
                bundle.getParcelableArrayList("selectContactList", Contact::class.java) else
                bundle.getParcelableArrayList<Contact>("selectContactList")
            if (recipients != null) {
                // The index picks the row: 1 is cc, 2 is bcc, and 0 or any other value is to,
                // following getFlowLayout.
                val selectedField = bundle.getInt("index", 0)
                activity?.let { it.showSnackbar(R.string.msg_set_user) }
                val layout = getFlowLayout(selectedField)
                for (contact in recipients) {
                    if (contact.email.isNullOrEmpty()) continue
                    addRecipientChip(layout, "${contact.name}<${contact.email}>")
                }
            }
        }
        // Approver results are TreeItems whose ids are resolved against the view model's cached
        // lists, not sent as addresses directly.
        setFragmentResultListener(ApproverSelectFragment::class.java.simpleName) { _, bundle ->
            @Suppress("DEPRECATION")
            val users: ArrayList<TreeItem>? = if (Build.VERSION.SDK_INT >= 33)
                bundle.getParcelableArrayList("selectUserList", TreeItem::class.java) else
                bundle.getParcelableArrayList<TreeItem>("selectUserList")
            if (users != null) {
                @Suppress("DEPRECATION")
                val contactType: ShareType? = if (Build.VERSION.SDK_INT >= 33)
                    bundle.getSerializable("contactType", ShareType::class.java) else
                    bundle.getSerializable("contactType") as? ShareType
                val selectedField = bundle.getInt("index", 0)
                val layout = getFlowLayout(selectedField)
                activity?.let { it.showSnackbar(R.string.msg_set_user) }
                val resolved = mutableListOf<String>()
                // With the Tag type, each id is matched by string against contacts. Otherwise it
                // is parsed with toLong and matched against an address's no, and a non-numeric id
                // makes toLong throw.
                if (contactType == ShareType.Tag) {
                    for (id in users.map { it.id }) {
                        val contact = viewModel.contacts?.find { it.id == id }
                        val line = if (contact != null && !contact.email.isNullOrEmpty()) {
                            "${contact.name}<${contact.email}>"
                        } else null
                        // Ids without a match, or whose match has no email, are dropped silently.
                        if (line != null) resolved.add(line)
                    }
                } else {
                    for (id in users.map { it.id.toLong() }) {
                        val addr = viewModel.addresses?.find { it.no == id }
                        val line = if (addr != null && !addr.email.isNullOrEmpty()) {
                            "${addr.name}<${addr.email}>"
                        } else null
                        if (line != null) resolved.add(line)
                    }
                }
                for (line in resolved) {
                    addRecipientChip(layout, line)
                }
            }
        }

        setFragmentResultListener(MediaSelectBottomSheet::class.java.simpleName) { _, bundle ->
            @Suppress("DEPRECATION")
            val items: ArrayList<Media>? = if (Build.VERSION.SDK_INT >= 33)
                bundle.getParcelableArrayList("selectedItems", Media::class.java)
            else
                bundle.getParcelableArrayList("selectedItems")
            if (!items.isNullOrEmpty()) {
                // The request code picks the route: 1005 and 1006 become attachments, 1007 becomes
                // inline uploads, and any other code is ignored.
                when (bundle.getInt("requestCode")) {
                    1005, 1006 -> {
                        attachFiles(items.map { it.uri })
                    }
                    1007 -> {
                        uploadFiles(items.map { it.uri })
                    }
                }
            }
        }
    }

    /** Click, key and text handlers of the composer's views. */
    open fun addEventHandler() {
        // Send taps pass through throttleFirst(800L) before sendMail runs with an empty extra map.
        // The flow is collected in lifecycleScope.
        binding!!.viewTopSubNavigationBar.imageButtonOne.clicks.throttleFirst(800L)
            .onEach { sendMail(HashMap()) }
            .launchIn(lifecycleScope)
        binding!!.relativeLayout2.setOnClickListener { binding!!.editor.focusEditor() }
        // The indices 2, 1 and 0 are the same row numbers getFlowLayout uses, and the picker hands
        // them back under "index".
        binding!!.bccContactButton.setOnClickListener { showSelectContactDialog(2) }
        binding!!.ccContactButton.setOnClickListener { showSelectContactDialog(1) }
        binding!!.subjectLayout.setOnClickListener { binding!!.mailWriteSubject.requestFocus() }
        binding!!.receiverContactButton.setOnClickListener { showSelectContactDialog(0) }
        // Menu rows 0 to 3 open the image picker, video picker, gallery picker and camera, in that
        // order. Any other row does nothing.
        binding!!.attachButton.setOnClickListener {
            AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setItems(R.array.mail_attach_option_array) { _, which ->
                    when (which) {
                        0 -> launchImagePicker()
                        1 -> launchVideoPicker()
                        2 -> launchGalleryPicker()
                        3 -> launchCamera()
                    }
                }
                .setCancelable(true)
                .show()
        }
        // Only the first row of the file menu has an action; the other rows just close the dialog.
        binding!!.fileButton.setOnClickListener {
            AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setItems(R.array.mail_file_option_array) { _, which ->
                    if (which == 0) {
                        launchFilePicker()
                    }
                }
                .setCancelable(true)
                .show()
        }
        // A tap on a row's blank area moves focus to that row's input, so typing always goes into
        // the right field.
        binding!!.mailWriteReceiverFlowLayout.setOnClickListener { binding!!.mailWriteReceiverEdit.requestFocus() }
        binding!!.mailWriteCcFlowLayout.setOnClickListener { binding!!.mailWriteCcEdit.requestFocus() }
        binding!!.mailWriteBccFlowLayout.setOnClickListener { binding!!.mailWriteBccEdit.requestFocus() }
        // Each row's key events go to onRecipientKey together with that row's own layout. The
        // Boolean it returns is not used here.
        binding!!.mailWriteReceiverEdit.setListener(object : KeyEventEditText.OnKeyEventListener {
            override fun onKeyEvent(action: Int, keyCode: Int, view: KeyEventEditText) {
                onRecipientKey(action, keyCode, binding!!.mailWriteReceiverFlowLayout, view)
            }
        })
        binding!!.mailWriteCcEdit.setListener(object : KeyEventEditText.OnKeyEventListener {
            override fun onKeyEvent(action: Int, keyCode: Int, view: KeyEventEditText) {
                onRecipientKey(action, keyCode, binding!!.mailWriteCcFlowLayout, view)
            }
        })
        binding!!.mailWriteBccEdit.setListener(object : KeyEventEditText.OnKeyEventListener {
            override fun onKeyEvent(action: Int, keyCode: Int, view: KeyEventEditText) {
                onRecipientKey(action, keyCode, binding!!.mailWriteBccFlowLayout, view)
            }
        })
        // Every text change may split off a chip or refresh the suggestion list for the row being
        // edited.
        binding!!.mailWriteReceiverEdit.doAfterTextChanged { editable ->
            onRecipientTextChanged(editable, binding!!.mailWriteReceiverFlowLayout, binding!!.mailWriteReceiverEdit)
        }
        binding!!.mailWriteCcEdit.doAfterTextChanged { editable ->
            onRecipientTextChanged(editable, binding!!.mailWriteCcFlowLayout, binding!!.mailWriteCcEdit)
        }
        binding!!.mailWriteBccEdit.doAfterTextChanged { editable ->
            onRecipientTextChanged(editable, binding!!.mailWriteBccFlowLayout, binding!!.mailWriteBccEdit)
        }
        // Gaining focus moves the suggestion panel under this row. Losing focus turns any leftover
        // text into a chip.
        binding!!.mailWriteReceiverEdit.setOnFocusChangeListener { _, hasFocus ->
            onRecipientFocusChanged(
                hasFocus, binding!!.mailWriteReceiverFlowLayout.id,
                binding!!.mailWriteReceiverFlowLayout, binding!!.mailWriteReceiverEdit
            )
        }
        binding!!.mailWriteCcEdit.setOnFocusChangeListener { _, hasFocus ->
            onRecipientFocusChanged(
                hasFocus, binding!!.mailWriteCcFlowLayout.id,
                binding!!.mailWriteCcFlowLayout, binding!!.mailWriteCcEdit
            )
        }
        binding!!.mailWriteBccEdit.setOnFocusChangeListener { _, hasFocus ->
            onRecipientFocusChanged(
                hasFocus, binding!!.mailWriteBccFlowLayout.id,
                binding!!.mailWriteBccFlowLayout, binding!!.mailWriteBccEdit
            )
        }
        // A tap on the suggestion overlay hides it without choosing an address.
        binding!!.autoCompleteLayout.setOnClickListener { binding!!.autoCompleteLayout.visibility = View.GONE }
        binding!!.itemExpandLayout.setExpandListener { viewModel.toggleViewMode() }
        binding!!.textView1.setOnClickListener {
            binding!!.itemExpandLayout.visibility =
                if (binding!!.itemExpandLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Body or subject edits mark the mail as changed, so a later back press asks before
        // discarding.
        binding!!.editor.setOnTextChangeListener { viewModel.isOrganizationLoaded = true }
        binding!!.mailWriteSubject.doAfterTextChanged { viewModel.isOrganizationLoaded = true }
    }

    /**
     * Returns true only when a key was handled. Key-down events are ignored, so each key press
     * acts once.
     */
    private fun onRecipientKey(action: Int, keyCode: Int, layout: FlowLayout, editText: EditText): Boolean {
        if (action != KeyEvent.ACTION_UP) return false
        when (keyCode) {
            KeyEvent.KEYCODE_ENTER -> addRecipientFromText(layout, editText)
            KeyEvent.KEYCODE_DEL -> {
                // An empty field plus backspace removes the chip just before the input
                if (editText.text.isNotEmpty() || layout.childCount <= 1) return false
                layout.removeViewAt(layout.childCount - 2)
            }
            else -> return false
        }
        return true
    }

    private fun onRecipientTextChanged(editable: Editable?, layout: FlowLayout, editText: EditText) {
        if (editable == null) return
        // Relayout lets the FlowLayout rewrap while the input grows.
        editText.requestLayout()
        layout.requestLayout()
        if (editable.contains(" ") || editable.contains(",") || editable.contains(":") ||
            editable.contains(";") || editable.contains("\n")
        ) {
            addRecipientFromText(layout, editText)
        } else if (editable.isEmpty()) {
            // An empty field gets an empty adapter, so the panel is hidden.
            val list = emptyList<Any>().toMutableList()
            activity?.runOnUiThread {
                binding!!.recyclerView.adapter = AddressSuggestionAdapter(list, "", this)
                binding!!.autoCompleteLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
        } else {
            // The lookup answers through a callback, so the UI update is posted with
            // runOnUiThread.
            viewModel.searchAutoCompleteAddress(editable.toString()) { result, keyword ->
                activity?.runOnUiThread {
                    // An answer for text the field no longer holds (made a chip, typed on) is dropped.
                    if (editText.text.toString() != keyword) return@runOnUiThread
                    binding!!.recyclerView.adapter = AddressSuggestionAdapter(result, keyword, this)
                    binding!!.autoCompleteLayout.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Each non-empty part is preceded by its separator. For example, shared "X", signature "S" and
     * a null file give "<p><br></p>X<p><br></p>S". Shared content marks the mail as changed; the
     * signature alone does not.
     */
    fun buildSharedContent(sharedContent: String, signatureHtml: String, sharedFile: String?): String {
        val sb = StringBuilder()
        if (sharedContent.isNotEmpty()) {
            viewModel.isOrganizationLoaded = true
            sb.append("<p><br></p>")
            sb.append(sharedContent)
        }
        if (signatureHtml.isNotEmpty()) {
            sb.append("<p><br></p>")
            sb.append(signatureHtml)
        }
        if (!sharedFile.isNullOrEmpty()) {
            sb.append("<br><br>")
            sb.append(sharedFile)
        }
        return sb.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun populateFromMail(e: MailItem) {
        val m = getSendType()
        when (m) {
            // A new mail prefills to-addresses with newRecipient false, so they do not mark a
            // change. It sets the body and attaches any "shareUri" arguments, then returns before
            // the subject and quote steps.
            SendType.NONE -> {
                for (address in e.toAddress) {
                    addRecipientChip(binding!!.mailWriteReceiverFlowLayout, address.trim(), false)
                }
                setBody(e.content ?: "")
                val shareUri = arguments?.let {
                    @Suppress("DEPRECATION")
                    (if (Build.VERSION.SDK_INT >= 33) it.getParcelableArray("shareUri", Uri::class.java)
                    else it.getParcelableArray("shareUri"))?.filterIsInstance<Uri>()
                }
                shareUri?.let { attachFiles(it.toList(), false) }
                return
            }

            // A reply addresses only the original sender.
            SendType.REPLY -> {
                addRecipientChip(
                    binding!!.mailWriteReceiverFlowLayout, e.fromAddress, true
                )
            }

            SendType.REPLY_ALL -> {
                // Reply-all drops every address isSelfAddress claims, checking the sender, to and
                // cc in turn.
                if (!isSelfAddress(e.fromAddress)) {
                    addRecipientChip(
                        binding!!.mailWriteReceiverFlowLayout, e.fromAddress, true
                    )
                }
                for (address in e.toAddress) {
                    if (!isSelfAddress(address.trim())) {
                        addRecipientChip(
                            binding!!.mailWriteReceiverFlowLayout, address, true
                        )
                    }
                }
                for (address in e.ccAddress) {
                    if (!isSelfAddress(address)) {
                        addRecipientChip(
                            binding!!.mailWriteCcFlowLayout, address, true
                        )
                    }
                }
            }

            // A draft restores all three rows exactly as saved.
            SendType.TEMP -> {
                for (address in e.toAddress) {
                    addRecipientChip(
                        binding!!.mailWriteReceiverFlowLayout,
                        address.trim(), true
                    )
                }
                for (address in e.ccAddress) {
                    addRecipientChip(
                        binding!!.mailWriteCcFlowLayout, address, true
                    )
                }
                for (address in e.bccAddress) {
                    addRecipientChip(
                        binding!!.mailWriteBccFlowLayout, address, true
                    )
                }
            }

            else -> {}
        }

        // Replies prefix "RE: " and forwards "FW: "; for example subject "Plan" becomes "RE:
        // Plan". Drafts and other types keep the subject as it is.
        binding!!.mailWriteSubject.setText(
            when (m) {
                SendType.REPLY, SendType.REPLY_ALL -> "RE: ${e.subject}"
                SendType.FORWARD -> "FW: ${e.subject}"
                else -> e.subject
            }
        )

        // Only drafts and forwards carry the original attachments, and entries with isCid set are
        // left out.
        if (m == SendType.TEMP || m == SendType.FORWARD) {
            binding!!.linearLayout1.visibility = if (e.hasAttachments()) View.VISIBLE else View.GONE
            e.attachments?.let { att ->
                viewModel.setAttachmentList(
                    att.filter { !it.isCid }.toMutableList()
                )
            }
        }

        // A draft reloads its saved HTML as it is. Other types quote the original under a header
        // block.
        if (m == SendType.TEMP) {
            binding!!.editor.setHtml(e.content)
        } else {
            val from = e.fromAddress.replace("<", "&lt;").replace(">", "&gt;")
            val to = e.toAddress.joinToString(",").replace("<", "&lt;").replace(">", "&gt;")
            val cc = e.ccAddress.joinToString(",").replace("<", "&lt;").replace(">", "&gt;")
            val subject = e.subject?.let { TextUtils.htmlEncode(it.toString()) }
            val date = e.receivedDateForRead?.let { TextUtils.htmlEncode(it.toString()) }
            val headerHtml = String.format(
                "<p><br></p><blockquote style=\"PADDING: 0 0 0 5px; MARGIN: 0 0 0 5px; BORDER-LEFT: #000000 2px solid;\">" +
                    "<div id=\"GOV_SAAS_DEXT_FORWARD_CONTENTS\">" +
                    "<p style=\"font-size:10pt;line-height:1.6em\">------------Original Message------------</p>" +
                    "<p style=\"font-size:10pt;line-height:1.6em\"><b>Subject :</b> %s</p>" +
                    "<p style=\"font-size:10pt;line-height:1.6em\"><b>Date :</b> %s</p>" +
                    "<p style=\"font-size:10pt;line-height:1.6em\"><b>From :</b> %s</p>" +
                    "<p style=\"font-size:10pt;line-height:1.6em\"><b>To :</b> %s</p>" +
                    "<p style=\"font-size:10pt;line-height:1.6em\"><b>Cc :</b> %s</p>",
                subject, date, from, to, cc
            )
            // The header opens a blockquote and a div, and both are closed after the original
            // content.
            binding!!.editor.setHtml(
                StringBuilder(headerHtml).append(e.content).append("</div></blockquote>").toString()
            )
            setBody("")
        }
        // Cleared last, because addRecipientChip calls with true above set the flag. Prefill alone
        // therefore never counts as an unsaved change.
        viewModel.isOrganizationLoaded = false
    }

    /**
     * Runs 500 ms after the view is created. With no mail argument, or for a draft, it only calls
     * setBody("") and never reaches populateFromMail.
     */
    fun populateComposeState() {
        val e = getMailArgument()
        if (e == null || getSendType() == SendType.TEMP) {
            setBody("")
        } else {
            populateFromMail(e)
        }
    }

    /**
     * Returns null when there are no arguments or when "mail" is not a MailItem.
     */
    fun getMailArgument(): MailItem? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("mail", MailItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("mail") as? MailItem
        }
    }

    /**
     * A missing or mistyped "sendType" is treated as NONE, which is the new-mail path.
     */
    fun getSendType(): SendType {
        val args = arguments
        val type: SendType? = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("sendType", SendType::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("sendType") as? SendType
        }
        return type ?: SendType.NONE
    }

    /**
     * Any index other than 1 or 2 maps to the to-row.
     */
    fun getFlowLayout(index: Int): FlowLayout = when (index) {
        1 -> binding!!.mailWriteCcFlowLayout
        2 -> binding!!.mailWriteBccFlowLayout
        else -> binding!!.mailWriteReceiverFlowLayout
    }

    /**
     * The chip's visible text and its stored tag can differ: the tag is what is sent, the text is
     * what is shown.
     */
    fun addRecipientChip(layout: FlowLayout, text: String, newRecipient: Boolean = true) {
        val chip = layoutInflater.inflate(R.layout.item_recipient_chip, null) as TextView
        var raw = text
        if (raw.contains("\\") || raw.contains(":") || raw.contains(";")) {
            activity?.let { it.showSnackbar(R.string.recipient_invalid_character_msg) }
            raw = raw.replace("\\", "").replace(":", "").replace(";", "")
        }
        val label = raw.stripTagsAndQuotes()
        chip.text = label
        var stored = raw
        // The rewriting below runs only when stripTagsAndQuotes changed the text.
        if (label != raw) {
            var display = label
            // Surrounding escaped or plain double quotes are removed from the display text, and
            // the same removal is applied inside the stored string.
            if (display.startsWith("\\\"") && display.endsWith("\\\"")) {
                val trimmed = display.replace("\\\"", "")
                stored = raw.replace(display, trimmed)
                display = trimmed
            }
            if (display.startsWith("\"") && display.endsWith("\"")) {
                val trimmed = display.replace("\"", "")
                stored = raw.replace(display, trimmed)
                display = trimmed
            }
            // A display name with special characters is quoted in front of the bare address
            stored = if (display.contains("&") || display.contains("?") || display.contains("\\") ||
                display.contains(";") || display.contains(":") || display.contains(",") ||
                display.contains("<") || display.contains(">")
            ) {
                // When the display text holds any of & ? \ ; : , < >, the stored value becomes the
                // display text in double quotes followed by extractBracketed(raw) in angle
                // brackets.
                val inside = raw.extractBracketed()
                "\"$display\"<$inside>"
            } else {
                stored
            }
        }
        // getRecipients reads the tag, not the visible text.
        chip.tag = stored
        // A tapped chip takes focus, so onKeyDown can delete it with the delete key.
        chip.setOnClickListener { view ->
            view.requestFocus()
            hideKeyboard(view)
        }
        // Inserting at childCount − 1 keeps the EditText as the last child, which onRecipientKey
        // relies on.
        layout.addView(chip, layout.childCount - 1)
        if (newRecipient) viewModel.isOrganizationLoaded = true
    }

    /**
     * The target row is the parent of the focused view. If focus is not inside a FlowLayout, the
     * tap is ignored.
     */
    override fun onAddressSelected(item: Any?) {
        val current = activity?.currentFocus ?: return
        val layout = current.parent as? FlowLayout ?: return
        val value = when (item) {
            is Contact ->
                "${item.name}<${item.email}>"

            is ResponseAutoCompleteAddress -> "${item.name}<${item.email}>"
            else -> ""
        }
        if (value.isNotEmpty()) {
            addRecipientChip(layout, value, true)
            // Clearing the text runs the text watcher with an empty value, which hides the
            // suggestion panel.
            if (current is EditText) current.setText("")
        }
    }

    /**
     * The shared dialog is dismissed and cleared first, whatever the outcome.
     */
    fun handleSendConfirm(success: Boolean, message: String, popOnSuccess: Boolean) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        if (success) {
            // Cleared so that closing the sheet does not trigger the discard prompt.
            viewModel.isOrganizationLoaded = false
            // The list under the writer loads again (a sent draft leaves the drafts box).
            FragmentActions.setResult(this, this::class.java.simpleName, bundleOf("refresh" to true))
            // With popOnSuccess set, a snackbar shows and the sheet closes. Otherwise a one-button
            // dialog that cannot be cancelled closes it on OK. Without a context nothing is shown
            // and the sheet stays open.
            if (popOnSuccess) {
                activity?.let { it.showSnackbar(message) }
                dismissBottomSheet()
            } else {
                val ctx = context ?: return
                ChoiceDialog(
                    ctx,
                    message = message,
                    buttonCount = 1,
                    cancelable = false,
                    onOkClick = { dismissBottomSheet() }
                ).show()
            }
        } else {
            // On failure the composer stays open with everything the user entered.
            activity?.let { it.showSnackbar(message) }
        }
    }

    fun isValidEmailAddress(addresses: List<CharSequence>): Boolean {
        for (addr in addresses) {
            var email: CharSequence = addr
            val start = email.indexOf("<")
            val end = email.indexOf(">")
            if (start > -1 && end > -1 && start < end) {
                email = email.subSequence(start + 1, end)
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return false
        }
        return true
    }

    fun onRecipientFocusChanged(hasFocus: Boolean, anchorId: Int, layout: FlowLayout, editText: EditText) {
        if (hasFocus) {
            // Place the suggestion list right below the focused recipient row
            val params = binding!!.autoCompleteLayout.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.BELOW)
            params.addRule(RelativeLayout.BELOW, anchorId)
            // The panel reaches from below the row to the container's bottom. For a container 1000
            // px tall and a row at y 200 that is 80 px tall, height = 80 + 800 = 880.
            val remaining = binding!!.relativeLayout2.height - layout.y.toInt()
            params.height = layout.height + remaining
        } else {
            addRecipientFromText(layout, editText)
        }
    }

    fun getRecipients(layout: FlowLayout): List<String> {
        val list = ArrayList<String>()
        for (view in layout.children) {
            if (view is EditText) continue
            val address = ((view as TextView).tag as CharSequence).toString()
            if (list.find { it == address || it.contains("<$address>") } == null) {
                list.add(address)
            }
        }
        return list
    }

    /**
     * Drops each address whose extractBracketed email equals an existing entry or appears in one
     * as "<email>". Order and the other addresses are kept.
     */
    fun excludeDuplicates(existing: List<String>, addresses: List<String>): List<String> {
        val result = ArrayList<String>()
        for (address in addresses) {
            val email = address.extractBracketed()
            val duplicate = existing.find { it == email || it.contains("<$email>") }
            val kept = if (duplicate != null) null else address
            if (kept != null) result.add(kept)
        }
        return result
    }

    /**
     * sendMail requires both this text and this tag, and it takes the text as the sender.
     */
    fun setSenderAddress(text: String, mailIdx: Long) {
        binding!!.senderText.text = text
        binding!!.senderText.tag = mailIdx
    }

    open fun sendMail(obj: HashMap<String, Any>) {
        // Clearing focus first runs the focus listener, which commits any typed but uncommitted
        // address as a chip before the rows are read.
        activity?.currentFocus?.clearFocus()
        hideKeyboard()
        // No send happens while any attachment is still uploading.
        if (viewModel.hasUploading()) {
            activity?.let { it.showSnackbar(R.string.mail_attachment_uploading_msg) }
            return
        }
        val sender = binding!!.senderText.text.toString()
        if (sender.isNotEmpty() && binding!!.senderText.tag != null) {
            val to = getRecipients(binding!!.mailWriteReceiverFlowLayout)
            // An empty to-row is allowed, but a non-empty one must fully validate.
            if (to.isNotEmpty() && !isValidEmailAddress(to)) {
                activity?.let { it.showSnackbar(R.string.mail_invalid_receiver_msg) }
                return
            }
            val ccAll = getRecipients(binding!!.mailWriteCcFlowLayout)
            val cc = if (ccAll.isNotEmpty()) excludeDuplicates(to, ccAll) else ccAll
            if (!isValidEmailAddress(cc)) {
                activity?.let { it.showSnackbar(R.string.mail_invalid_cc_msg) }
                return
            }
            val bccAll = getRecipients(binding!!.mailWriteBccFlowLayout)
            // Bcc is compared against to and cc together, so an address appears in only the first
            // row that holds it.
            val bcc = if (bccAll.isNotEmpty()) excludeDuplicates(to + cc, bccAll) else bccAll
            if (!isValidEmailAddress(bcc)) {
                activity?.let { it.showSnackbar(R.string.mail_invalid_bcc_msg) }
                return
            }
            val subject = binding!!.mailWriteSubject.text.toString()
            val html = binding!!.editor.html
            sendMailRequest(sender, to, cc, bcc, html ?: "", subject, obj)
            return
        }
        // Reached only when the sender text is empty or its tag is null.
        activity?.let { it.showSnackbar(R.string.mail_empty_sender_msg) }
    }

    /**
     * Back first closes an open suggestion panel, then asks about unsaved changes. Returning true
     * consumes the press.
     */
    override fun onBackPressed(): Boolean {
        if (binding!!.autoCompleteLayout.visibility == View.VISIBLE) {
            binding!!.autoCompleteLayout.visibility = View.GONE
            return true
        }
        if (viewModel.isOrganizationLoaded) {
            confirmDiscard { confirmed ->
                if (confirmed) {
                    viewModel.isOrganizationLoaded = false
                    dismissBottomSheet()
                }
            }
            return true
        }
        return false
    }

    fun showSelectContactDialog(index: Int) {
        hideKeyboard()
        val options = resources.getStringArray(R.array.select_contact_option_array)
        val list = options.toMutableList()
        // The IxvoMex subclass drops the first option, so list indices there differ from the
        // resource array.
        if (this is IxvoMexWriteFragment) {
            list.removeAt(0)
        }
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setItems(list.toTypedArray()) { _, which ->
                // The org chart is loaded first and handed to the picker, as ContactTypeClickListener's group choice does.
                if (list[which] == list.last()) {
                    @Suppress("UNCHECKED_CAST")
                    val writer = this as BaseMailWriteFragment<BaseMailWriteViewModel>
                    // The last option starts ShowContactListOptionCoroutine on Dispatchers.IO in
                    // lifecycleScope, so it is cancelled along with the fragment's lifecycle.
                    lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { ShowContactListOptionCoroutine(writer, index).run() }
                    return@setItems
                }
                val target = if (list[which] == list.last()) ApproverSelectFragment() else SelectContactListFragment()
                target.arguments = bundleOf("index" to index)
                // The picker is added over the activity content on the back stack, and its
                // selection returns through onFragmentStart's listener with the same "index".
                parentFragmentManager.beginTransaction()
                    .add(android.R.id.content, target, target.javaClass.simpleName)
                    .addToBackStack(null)
                    .commit()
            }
            .setCancelable(true)
            .show()
    }

    /**
     * Removing an uploaded attachment needs confirmation; one not yet uploaded is removed at once.
     */
    override fun onCancel(item: Attachment) {
        if (item.isUpload) {
            confirmAttachmentDelete(item) { viewModel.removeById(item.id) }
        } else {
            viewModel.removeById(item.id)
        }
    }

    /**
     * These codes match the request codes the launchers pass and the cases handled by the media
     * result listener. Unknown codes are ignored.
     */
    override fun onModeChanged(mode: Int) {
        when (mode) {
            1005 -> launchImagePicker()
            1006 -> launchVideoPicker()
            1007 -> launchGalleryPicker()
            1008 -> launchCamera()
            1009 -> launchFilePicker()
        }
    }

    /**
     * The Uri is kept because the camera result does not return it.
     */
    private fun launchCamera() {
        pendingCameraUri = activity?.launchCameraCapture(
            resultCode = 1008,
            launcher = cameraLauncher
        )
    }

    /**
     * 1005, 1006 and 1009 go through fileLauncher and become attachments; only 1007 uses
     * imageLauncher.
     */
    private fun launchFilePicker() {
        activity?.let {
            BottomSheetLauncher.launch(
                activity = it,
                mimeType = "*/*",
                requestCode = 1009,
                launcher = fileLauncher
            )
        }
    }

    private fun launchImagePicker() {
        activity?.let {
            BottomSheetLauncher.launch(
                activity = it,
                mimeType = "image/*",
                requestCode = 1005,
                launcher = fileLauncher
            )
        }
    }

    private fun launchGalleryPicker() {
        activity?.let {
            BottomSheetLauncher.launch(
                activity = it,
                mimeType = "image/*",
                requestCode = 1007,
                launcher = imageLauncher
            )
        }
    }

    private fun launchVideoPicker() {
        activity?.let {
            BottomSheetLauncher.launch(
                activity = it,
                mimeType = "video/*",
                requestCode = 1006,
                launcher = fileLauncher
            )
        }
    }

    /**
     * A cancelled capture leaves nothing attached.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            pendingCameraUri?.let { attachFiles(listOf(it), true) }
        }
    }

    /**
     * A single pick arrives in data, and a multi-pick arrives in clipData. If neither is present,
     * nothing happens.
     */
    private fun onFileResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val singleUri = result.data?.data
        if (singleUri != null) {
            attachFiles(listOf(singleUri))
            return
        }
        val clip = result.data?.clipData ?: return
        attachFiles((0 until clip.itemCount).map { clip.getItemAt(it).uri })
    }

    /**
     * Same unpacking as onFileResult, but the images go into the body through uploadFiles.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val singleUri = result.data?.data
        if (singleUri != null) {
            uploadFiles(listOf(singleUri))
            return
        }
        val clip = result.data?.clipData ?: return
        val uris = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        uploadFiles(uris)
    }

    private fun attachFiles(uris: List<Uri>, fromCamera: Boolean = false) {
        // A Uri that cannot be saved without a context is dropped by mapNotNull.
        val files = uris.mapNotNull { uri ->
            context?.let { saveUriToFile(it, uri, fromCamera = fromCamera) }
        }
        // The limit is 25 MiB, which is 26,214,400 bytes, counted over existing and new files
        // together. For example, 20 MiB already attached plus 6 MiB new rejects the whole batch;
        // nothing is partly added.
        val limit = 25 * 1024 * 1024L
        val newSize = files.sumOf { it.size }
        val total = viewModel.getFileSize() + newSize
        if (total > limit) {
            activity?.let { it.showSnackbar(R.string.mail_attachment_max_size_exceeded_msg) }
            // Only camera captures go through this step; picked files are left as they are.
            for (file in files) {
                if (!file.isCameraCapture) continue
                val u = file.uri ?: continue
                k_2.g(u, context)
            }
            return
        }
        for (file in files) {
            getMimeType(file.fileName)
        }
        val names = files.map { it.fileName }
        // View ids come back in the same order as the names, so the index pairs each file with its
        // row.
        val viewIds = viewModel.addPendingFiles(names)
        files.forEachIndexed { idx, file ->
            val id = viewIds[idx]
            uploadAttachment(file, id) { rstr -> (activity ?: return@uploadAttachment).showSnackbar(rstr) }
        }
    }

    /**
     * Each Uri is saved with true as the third argument, and a failed save skips that Uri. Each
     * upload then runs in its own lifecycleScope coroutine.
     */
    private fun uploadFiles(uris: List<Uri>) {
        uris.map { uri ->
            val f = context?.let { saveUriToFile(it, uri, true) } ?: return@map null
            lifecycleScope.launch { uploadContentImage(f, ::callbackUploadContentImage) }
        }
    }

    private fun callbackUploadContentImage(url: String) {
        binding!!.editor.insertImage(url, "")
    }

    /**
     * The editor gets focus while the keyboard is hidden, and the handlers are wired after the
     * superclass call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.editor.focusEditor()

        hideKeyboard(binding!!.editor)

        super.onViewCreated(view, savedInstanceState)
        addEventHandler()
        binding!!.viewTopSubNavigationBar.imageButtonOne.visibility = View.VISIBLE
        binding!!.viewTopSubNavigationBar.imageButtonOne.setImageResource(R.drawable.ico_header_send)
        val el = binding!!.itemExpandLayout
        val layoutManager: LinearLayoutManager = LinearLayoutManager(el.getContext())
        // The adapter reports cancel and mode events back to this fragment.
        val attachAdapter = AttachmentAdapter(true, false, listener = this)
        el.setAdapterAndLayoutManager(attachAdapter, layoutManager)
        el.setExpandImage(false)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        val richEditor = binding!!.editor
        richEditor.visibility = View.VISIBLE
        richEditor.setPlaceholder(getString(R.string.text_mail_body))
        Utils.enableForceDark(richEditor)
        // Prefill is posted on the view, so it runs on the main thread half a second later, after
        // the listeners above are already in place.
        binding!!.relativeLayout2.postDelayed({
            populateComposeState()
        }, 500)
    }

    /**
     * The delete key removes a focused chip from its row. EditText is excluded, so in an input
     * field the key still deletes characters.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            val focused = activity?.currentFocus ?: return false
            if (focused !is EditText && focused is TextView) {
                val parent = focused.parent
                if (parent is FlowLayout) {
                    parent.removeView(focused)
                    return true
                }
            }
        }
        return false
    }

    private fun addRecipientFromText(layout: FlowLayout, editText: EditText, newRecipient: Boolean = true) {
        val raw = editText.text.toString()
            .replace(" ", "")
            .replace(",", "")
            .replace("\n", "")
        if (raw.isNotEmpty()) {
            addRecipientChip(layout, raw, newRecipient)
            editText.text.clear()
        }
    }
}
