/*
 * Shows one approval document and runs the actions on it. loadDocument asks the view model for the
 * document, and the observers in initViews turn its LiveData into the screen; initObservers wires
 * the buttons. Results from other screens feed back in: the confirmation sheet's bundle goes to
 * sendApprovalAction, line changes and post approvals trigger a reload, and picked departments are
 * added. After each change, sendDocumentResult reports the number, flags and comment count for the
 * list's row.
 */
package app.approval

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.related.CommentHistoryAdapter
import app.board.model.Attachment
import app.callbacks.ActionDispatcher
import app.dialog.ChoiceDialog
import app.mail.select.ApproverSelectFragment
import app.messaging.RefreshListener
import app.observers.ListUpdateObserver
import app.observers.ViewStateObserver
import app.util3.FragmentActions
import app.util3.showSnackbar
import kotlinx.coroutines.launch
import app.approval2.ActionCode
import app.approval2.ApprovalAction
import app.tree.TreeItem
import app.util3.saveUriToFile
import kr.co.solvemex.office.ActionClickListener
import kr.co.solvemex.office.ApprovalClickListener
import kr.co.solvemex.office.OnClickDispatcher as MainClickDispatcher
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

/**
 * 결재 문서 읽기 화면. The document comes in the "document" argument (only its number is needed);
 * "readOnly" opens it without any action, as for related documents. Changes made here (favourite,
 * comments, actions) are sent back under this class's simple name for the list to apply.
 */
class DocumentReadFragment : HiltFragmentBase<FragmentDocumentReadBinding>() {

    /**
     * These defaults are zero; a zero id is also what documentId gives without a document
     * argument, and loadDocument then requests nothing.
     */
    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment, so it outlives view recreation and configuration changes but ends
     * with the fragment.
     */
    val viewModel by viewModels<DocumentReadViewModel>()

    /** The photo the camera is asked to write, until it answers. */
    @JvmField
    var pendingUri: Uri? = null

    /** A picked file or image to attach (ActionDispatcher 2). */
    @JvmField
    val approvalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActionDispatcher(this, 2).onActivityResult(it) }

    /** The change of the approval line: the document is read again when it closes. */
    @JvmField
    val approvalLineLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadDocument() }

    /** The camera: its photo is attached when it answers OK. */
    @JvmField
    val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) pendingUri?.let { attachFiles(listOf(it), true) }
    }

    /**
     * Read from the arguments each time; without the argument or its document the id is 0. Only
     * the id of the parcelled document is used.
     */
    private val documentId: Long
        get() = arguments?.getParcelable<ResponseDocument>("document")?.id ?: 0L

    /**
     * A missing flag counts as false, so by default the document can be acted on.
     */
    fun isReadOnly(): Boolean = arguments?.getBoolean("readOnly") == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDocumentReadBinding.inflate(inflater, container, false)
        // initViews, initObservers and the other methods here return early while binding is null.
        this.binding = binding
        return binding.root
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it goes with the view and is registered
     * afresh, not twice, when the view is rebuilt.
     */
    override fun initViews() {
        val binding = binding ?: return
        binding.commentList.layoutManager = LinearLayoutManager(context)
        binding.commentList.adapter = CommentHistoryAdapter(CommentActionsCallback(this))
        binding.viewTopSubNavigationBar.title.text = getString(R.string.approval)

        // The document is watched twice, here and further down; both observers run on each change.
        viewModel.document.observe(viewLifecycleOwner, ScreenCallback(this, 0))
        viewModel.comments.observe(viewLifecycleOwner, ObserverCallback(this, 0))
        // The cast skips the update when commentHistoryList has no CommentHistoryAdapter.
        viewModel.history.observe(viewLifecycleOwner) { histories ->
            (binding.commentHistoryList.adapter as? CommentHistoryAdapter)?.submitList(histories)
        }
        viewModel.mutableApprovalLineGroups.observe(viewLifecycleOwner, ListUpdateObserver(this, 2))
        viewModel.expandedFlag.observe(viewLifecycleOwner, LiveDataObserver2(this, 0))
        viewModel.availableActions.observe(viewLifecycleOwner) { RefreshListener(this, 1).e(it) }
        viewModel.names.observe(viewLifecycleOwner) { names ->
            binding.viewTopSubNavigationBar.imageButtonOne.apply {
                // The more menu shows only with at least one name and outside read-only mode; for
                // example, two names in read-only mode keep it hidden.
                setImageResource(R.drawable.ic_more)
                visibility = if (names.isNotEmpty() && !isReadOnly()) View.VISIBLE else View.GONE
            }
        }
        viewModel.relatedDocumentsData.observe(viewLifecycleOwner, ViewStateObserver(this, 1))
        viewModel.viewableDepartmentsData.observe(viewLifecycleOwner) { departments ->
            binding.viewableDepartmentLayout.submitItems(departments)
            binding.viewableDepartmentLayout.setExpandView(viewModel.viewableDepartments?.size ?: 0)
        }
        // The department add button appears only when the document lists the ViewableDepartment
        // action and the screen is not read-only.
        viewModel.document.observe(viewLifecycleOwner) { document ->
            binding.textView8.visibility =
                if (document.actions?.contains(ActionCode.ViewableDepartment.code) == true && !isReadOnly()) View.VISIBLE else View.GONE
        }
        // The config may come after the document, so the section is checked again then; before any
        // document is loaded nothing changes.
        viewModel.approvalConfigData.observe(viewLifecycleOwner) {
            viewModel.document.value?.let { document -> updateViewableDepartment(document.isEnableViewableDepartment()) }
        }
        viewModel.viewableExpandedData.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))
        viewModel.albumItemsData.observe(viewLifecycleOwner, FragmentResultObserver(this, 0))
        viewModel.albumExpandedData.observe(viewLifecycleOwner, DispatchObserver(this, 0))
        viewModel.editMode.observe(viewLifecycleOwner, app.messaging.ViewStateObserver(this, 2))
        viewModel.viewMode.observe(viewLifecycleOwner, UiStateObserver(this, 0))
    }

    /**
     * Wires the bar buttons, favourite check, attachment actions and section buttons to their
     * handlers; without a binding nothing is wired.
     */
    override fun initObservers() {
        val binding = binding ?: return
        binding.viewTopSubNavigationBar.buttonOne.setOnClickListener(ApprovalClickListener(this, 2))
        // the document menu is the bar's icon; its text button (buttonOne) is the action button
        binding.viewTopSubNavigationBar.imageButtonOne.setOnClickListener(ClickDispatcher(this, 1))
        binding.textView4.setOnClickListener(ActionClickListener(this, 2))
        binding.favoriteCheck.setOnClickListener(MainClickDispatcher(this, 1))
        binding.imageButton.setOnClickListener(OnClickDispatcher(this, 0))
        binding.attachmentAction.setOnClickListener(AttachmentClickListener(this, 0))
        binding.checkBox1.setOnCheckedChangeListener(AlbumToggleListener(this))
        binding.radioGroup.setOnCheckedChangeListener(ReadTabCheckListener(this))
        // "save all" of the attachment section (textView13 shows the related documents' count)
        binding.textView14.setOnClickListener(ActionClickHandler(this, 0))
        // the viewable-department section's add button opens the department picker
        binding.textView8.setOnClickListener(ButtonClickListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so coming back from the back stack reads the
        // document again.
        loadDocument()
    }

    /** Reads the document, its line, comments, history, attachments and links again. */
    fun loadDocument() {
        val id = documentId
        // No document number means no request.
        if (id == 0L) return
        // On failure the message is shown and the sheet closes, because there is no document to
        // show.
        viewModel.loadDocument(id) { messageRes ->
            activity?.showSnackbar(messageRes)
            dismissBottomSheet()
        }
    }

    /** After a confirmation the document is read again and the list told. */
    fun callbackDocumentCheck() {
        // The snackbar comes first, then the reload; the list is told without closing this screen.
        activity?.showSnackbar(R.string.str_save_success)
        loadDocument()
        sendDocumentResult(false)
    }

    /** Asks whether to take back the user's own approval, then does so. */
    fun confirmCancelApproval() {
        // When detached there is no context, so no dialog is shown.
        val context = context ?: return
        // The cancel is sent with no user and no comment; on failure the failure's own message is
        // shown, or a generic one when it has none.
        ChoiceDialog(
            context,
            message = getString(R.string.question_cancel_approval),
            onOkClick = {
                viewModel.performAction(ApprovalAction.APPROVAL_CANCEL.name, null, null,
                    { loadDocument(); sendDocumentResult(false) },
                    { message -> activity?.showSnackbar(message ?: getString(R.string.error_unknown)) })
            }
        ).show()
    }

    /** Tells the list the document changed: with closing, the screen also goes. */
    fun sendDocumentResult(closing: Boolean) {
        // Without a loaded document nothing is sent, and with closing the sheet is not dismissed
        // either.
        val document = viewModel.document.value ?: return
        // The comment count prefers the loaded comments, then the document's own count, then 0:
        // with 5 loaded comments it sends "5" even if the document says 3. The count is sent as
        // text.
        setFragmentResult(
            DocumentReadFragment::class.java.simpleName,
            bundleOf(
                "documentNo" to document.id,
                "favoriteFlag" to document.favoriteFlag,
                "attachFlag" to document.attachedFileFlag,
                "commentCount" to (viewModel.comments.value?.size ?: document.commentCount ?: 0).toString()
            )
        )
        if (closing) dismissBottomSheet()
    }

    /**
     * Sends the action confirmed in [ApprovalFragment] with its comment: once for each approver
     * picked there, else once for the user's own turn. When all went through, the document is read
     * again and the list told.
     */
    fun sendApprovalAction(bundle: Bundle) {
        // Without an action nothing is sent.
        @Suppress("DEPRECATION")
        val action = bundle.get("approvalActionType") as? ApprovalAction ?: return
        // A blank comment such as "  " goes out as no comment.
        val message = bundle.getString("message")?.takeIf { it.isNotBlank() }
        // Elements of other types are dropped from the list.
        @Suppress("DEPRECATION")
        val users = (bundle.get("selectUserList") as? List<*>)?.filterIsInstance<ReqResApprovalLineUser>().orEmpty()
        // An empty pick becomes a single null entry so there is still exactly one call.
        val ids: List<Long?> = users.map { it.id }.ifEmpty { listOf(null) }
        // Counts the calls still to succeed: with 3 users it starts at 3, and the reload runs
        // once, when the third succeeds. A failed call never counts down, so after any failure no
        // reload or list result follows; each failure shows its own message.
        var left = ids.size
        ids.forEach { id ->
            viewModel.performAction(action.name, id, message, {
                left -= 1
                if (left == 0) {
                    activity?.showSnackbar(R.string.str_save_success)
                    loadDocument()
                    sendDocumentResult(false)
                }
            }, { failure -> activity?.showSnackbar(failure ?: getString(R.string.error_unknown)) })
        }
    }

    /** Shows or hides the viewable-department section, as the document's security allows. */
    fun updateViewableDepartment(enabled: Boolean) {
        // Both must hold: the document's flag and the loaded config's; with no config yet the
        // section stays hidden.
        val binding = binding ?: return
        binding.linearLayout4.visibility =
            if (enabled && viewModel.approvalConfig?.isEnabledViewableDepartment == true) View.VISIBLE else View.GONE
    }

    /** Opens an attachment: it is downloaded and shown by the system. */
    fun launchApprovalAction(attachment: Attachment) {
        // When detached, nothing is downloaded.
        val activity = activity ?: return
        viewModel.downloadFile(activity, attachment.fileName, attachment.id)
    }

    /** The camera or picker choice of the attach dialog. */
    fun onCameraResult(which: Int) {
        // Handled as the picker dialog's click, with no dialog object.
        MediaPickerListener(this, 0).onClick(null, which)
    }

    /** Uploads picked files and adds them to the document. */
    fun attachFiles(uris: List<Uri>, fromCamera: Boolean) {
        // Files that cannot be saved, or all of them when detached, are left out; the upload is
        // still requested with what remains, which may be nothing.
        val files = uris.mapNotNull { context?.saveUriToFile(it, isCameraCapture = fromCamera) }

        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not merely its view.
        lifecycleScope.launch {
            viewModel.attachFiles(files) { messageRes -> activity?.showSnackbar(messageRes) }
        }
    }

    /** The text of a text attachment, for the preview. */
    suspend fun loadTextRawData(attachment: Attachment): String =
        viewModel.requestTextInlineData(attachment.id) ?: ""

    /**
     * Each key is the sending screen's simple class name; registering again for a key replaces the
     * earlier listener.
     */
    override fun onFragmentStart() {
        // The line change reloads only when its bundle says refresh; a missing flag means false.
        setFragmentResultListener(ChangeApprovalLineFragment::class.java.simpleName) { _, bundle ->
            if (bundle.getBoolean("refresh")) loadDocument()
        }
        // Any post approval result reloads, whatever it carries.
        setFragmentResultListener(PostApprovalFragment::class.java.simpleName) { _, _ -> loadDocument() }
        setFragmentResultListener(ApprovalFragment::class.java.simpleName) { _, bundle -> sendApprovalAction(bundle) }
        // the department picker hands back the picked departments as tree items
        setFragmentResultListener(ApproverSelectFragment::class.java.simpleName) { _, bundle ->
            val departments = BundleCompat.getParcelableArrayList(bundle, "selectUserList", TreeItem::class.java) ?: return@setFragmentResultListener
            // Tree item ids become Long ids; a bundle without the list changes nothing, and only
            // success is reported.
            viewModel.addViewableDepartments(departments.map { it.id.toLong() }) { activity?.showSnackbar(R.string.str_save_success) }
        }
    }
}
