/*
 * Drives a screen for writing or editing an approval document. It shows a progress dialog on
 * entry, then loads either an existing document by documentNo or a blank form by formId, and
 * mirrors the view model's LiveData into the title, editor, approval line list and the attachment,
 * related-document and viewable-department sections. User actions go to the view model or to
 * picker screens. Their answers come back through activity result launchers and through fragment
 * result listeners keyed by picker class names, and become approval line users, attachments,
 * content images or related documents. The progress dialog lives in the shared
 * DialogHolder.dialog, so each path that ends loading dismisses it and clears the field.
 */
package app.approval

import coroutines.core.DialogHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.HiltFragmentBaseB
import app.ui.menuItem
import app.approval.related.ApprovalLineAdapter
import app.approval2.ApprovalLineType
import app.approval.related.RelatedDocumentAdapter
import app.approval.related.ViewableDepartmentAdapter
import app.support.SwipeDragCallback
import app.selection.AttachmentAdapter
import app.mail.select.ApproverSelectFragment
import com.google.gson.internal.k_2
import common.AllowedImageTypes
import common.EditorWebChromeClient
import app.mediapicker.MediaSelectBottomSheet as MediaPickerFragment
import app.dialog.ChoiceDialog as ConfirmDialog
import app.board.model.FileInfo
import app.board.model.Media as MediaItem
import kotlinx.coroutines.launch
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel
import app.tree.TreeItem as OrganizationItem
import app.util4.ViewUtils.dpToPx
import app.util3.saveUriToFile
import app.util3.pickFile
import app.util3.showSnackbar
import web.initSettings
import kr.co.solvemex.office.R

/**
 * binding is assigned in onCreateView and read by nearly every other method, so none of them may
 * run before the view exists.
 */
class DocumentWriteFragment : HiltFragmentBaseB<FragmentDocumentWriteBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment through viewModels(), so lists, pending uploads and the isEdited
     * flag survive configuration changes but end when the fragment is removed.
     */
    val viewModel: DocumentWriteViewModel by viewModels()

    /**
     * Must point at the capture target before the camera is started, because cameraLauncher reads
     * this field and ignores the result intent's data.
     */
    @JvmField
    var pendingImageUri: Uri? = null

    /**
     * Only the single data Uri of the result is read. A cancelled pick (any code other than
     * RESULT_OK) uploads nothing.
     */
    @JvmField
    val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uploadFiles(listOf(it)) }
            }
        }

    /**
     * Used by pickImages for the editor's file chooser. The picked image goes to uploadImages, so
     * it ends up inline in the content rather than as an attachment.
     */
    val imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uploadImages(listOf(it)) }
            }
        }

    /**
     * Passes true as isTemporary, which marks the saved file as a camera capture so releaseUris
     * can clean it up if the upload is rejected.
     */
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                pendingImageUri?.let { uploadFiles(listOf(it), true) }
            }
        }

    /**
     * Clears the unsaved-changes flag that onBackPressed checks. requestType "TEMP" picks the
     * temporary-save message, and any other value picks the submit message.
     */
    fun onSaveFinished(requestType: String) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        viewModel.isEdited = false
        activity?.showSnackbar(if (requestType == "TEMP") R.string.success_save_temp else R.string.success_submit)
        finishFragment()
    }

    /**
     * Builds request users from picked tree items by cross-referencing the view model's cached
     * lists. For example, an employee item with nodeId "12" and id "7" gets the nodeName of
     * organization 12, its subName as position, and the restFlag of the employer sharing member
     * 7's masterUserNo. A failed lookup leaves nodeName or position as "" and restFlag as null.
     */
    fun toApprovalLineUsers(list: List<OrganizationItem>): List<ReqResApprovalLineUser> =
        list.map { item ->
            val nodeId = item.nodeId.toLong()
            val officeUserNo = item.id.toLong()
            val name = item.name
            val nodeName = viewModel.organizations.firstOrNull { it.nodeId == nodeId }?.nodeName ?: ""
            val position = (item as? OrganizationItem.EmployeeTreeItem)?.subName ?: ""
            val masterUserNo = viewModel.members.firstOrNull { it.officeUserNo == item.id.toLong() }?.masterUserNo
            // The masterUserNo null check keeps an unmatched member from matching an employer
            // whose own masterUserNo is null.
            val restFlag = viewModel.employers
                .firstOrNull { masterUserNo != null && it.masterUserNo == masterUserNo }
                ?.restFlag
            ReqResApprovalLineUser(
                officeUserNo = officeUserNo,
                name = name,
                nodeId = nodeId,
                nodeName = nodeName,
                position = position,
                restFlag = restFlag
            )
        }

    fun showErrorMessage(message: String) {

        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        activity?.showSnackbar(message)
    }

    /**
     * A missing argument reads as 0, which puts the screen in new-document mode.
     */
    val documentNo: Long
        get() = arguments?.getLong("documentNo") ?: 0L

    val isEditMode: Boolean
        get() = documentNo > 0L

    /**
     * Request code 1015 marks content images, as the MediaPicker result listener expects.
     */
    fun pickImages() {
        activity?.pickFile(
            mimeType = "image/*",
            requestCode = 1015,
            launcher = imageLauncher
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are not duplicated
     * when the view is recreated.
     */
    override fun initViews() {
        viewModel.form.observe(viewLifecycleOwner) {
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
        }
        // Each drafter emission refreshes the writer labels and reloads the default approval line
        // for that drafter's organization.
        viewModel.drafter.observe(viewLifecycleOwner) { member -> setApproverMember(member, true) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message -> showErrorMessage(message) }
        viewModel.document.observe(viewLifecycleOwner) { document -> binding.editText.setText(document.title) }
        viewModel.saveResult.observe(viewLifecycleOwner) { requestType -> onSaveFinished(requestType) }
        viewModel.groups.observe(viewLifecycleOwner) { lines ->
            (binding.recyclerView.adapter as? ApprovalLineAdapter)?.submitList(lines)
        }
        viewModel.relatedDocumentsData.observe(viewLifecycleOwner) { documents ->
            binding.relatedDocumentLayout.submitItems(documents)
        }
        viewModel.attachments.observe(viewLifecycleOwner) { files ->
            binding.approvalItemExpandLayout1.submitItems(files)
        }
        viewModel.isViewableDepartmentEnabled.observe(viewLifecycleOwner) { enabled ->
            setViewableDepartmentChecked(enabled)
        }
        viewModel.viewableDepartmentsData.observe(viewLifecycleOwner) { departments ->
            binding.approvalItemExpandLayout3.submitItems(departments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDocumentWriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        // Any dialog left from an earlier screen is closed first, so that overwriting the shared
        // field does not leave it showing with no reference.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        if (context != null) {
            val bar = ProgressBar(context)
            val dialog = UiUtils.createProgressDialog(context, R.color.white_transparent, bar, context, bar, false)
            dialog.window?.setBackgroundDrawableResource(R.color.white_transparent)
            // 2 = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dialog.window?.clearFlags(2)
            dialog.show()
            DialogHolder.dialog = dialog
        }

        binding.viewTopSubNavigationBar.buttonOne.apply {
            visibility = View.VISIBLE
            isEnabled = true
            text = getString(R.string.save_temp)
        }

        binding.viewTopSubNavigationBar.subNavigationRightBtn2.apply {
            visibility = View.VISIBLE
            isEnabled = true
            text = getString(R.string.draft)
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The same ItemTouchHelper is attached to the list and also handed to the adapter, so rows
        // can be swiped and reordered through ItemMoveCallback.
        val itemTouchHelper = ItemTouchHelper(SwipeDragCallback(ItemMoveCallback(this)))
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = ApprovalLineAdapter(itemTouchHelper, ApprovalLineController(this, recyclerView))

        binding.relatedDocumentLayout.setAdapterAndLayoutManager(RelatedDocumentAdapter(true) { document ->
            viewModel.removeRelatedDocument(document)
        })

        binding.approvalItemExpandLayout1.setAdapterAndLayoutManager(AttachmentAdapter(true, false, listener = { file ->
            viewModel.removeById(file.id)
        }))

        binding.approvalItemExpandLayout3.setAdapterAndLayoutManager(ViewableDepartmentAdapter(true) { department ->
            viewModel.removeViewableDepartment(department)
        })

        val editor = binding.editor
        editor.initSettings()
        // The editor's file chooser request is routed to pickImages instead of the WebView's
        // default chooser.
        editor.setWebChromeClientListener(object : EditorWebChromeClient.WebChromeClientCallback {
            override fun onShowFileChooser() {
                pickImages()
            }
        })

        // Without a MainActivity or a menu item config, the rest of setup, including all data
        // loading, is skipped.
        val editorConfig = (activity as? MainActivity)?.menuItem() ?: return
        editor.initEditor(editorConfig, fullScreen = false, minHeight = dpToPx(120))
        // Shared lookups load in both modes, before branching into document or form loading.
        viewModel.loadInitialData()

        if (isEditMode) {
            // On a load failure, the loading dialog closes and a non-cancelable one-button dialog
            // shows the message, then leaves the screen when OK is tapped.
            viewModel.loadDocument(documentNo) { msgRes ->
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                context?.let {
                    ConfirmDialog(
                        context = it,
                        message = getString(msgRes),
                        buttonCount = 1,
                        cancelable = false,
                        onOkClick = { finishFragment() }
                    ).show()
                }
            }
            return
        }

        val formId = arguments?.getLong("formId") ?: 0L
        // New documents need a form. Without a formId argument, the user is told to pick one and
        // the screen closes.
        if (formId == 0L) {
            context?.let {
                val confirmDialog = ConfirmDialog(
                    context = it,
                    message = getString(R.string.message_select_form),
                    buttonCount = 1,
                    cancelable = false,
                    onOkClick = { finishFragment() }
                )
                confirmDialog.show()
            }
            return
        }

        viewModel.loadDocumentForm(formId)

        binding.textView12.text = arguments?.getString("formType")
    }

    /** Opens the user selection for a group of [approvalType]; no type picks nothing. */
    fun launchApproval(approvalType: ApprovalLineType?, docType: Int) {
        // A null type returns without opening the picker.
        approvalType ?: return
        ApproverSelectFragment.openApproverSelection(
            this,
            viewModel,
            approvalType,
            viewModel.orgTrees,
            docType
        )
    }

    /**
     * Copies each Uri to a local file, drops any that fail, then checks the batch against three
     * limits in order. These are a 52,428,800-byte total including existing attachments,
     * 26,214,400 bytes per file, and 100 files. Only the first limit hit is reported.
     */
    fun uploadFiles(list: List<Uri>, isTemporary: Boolean = false) {
        val uris = list.mapNotNull { context?.saveUriToFile(it, isCameraCapture = isTemporary) }
        if (uris.isEmpty()) return

        val newFileSize = uris.sumOf { it.size }
        var valid = true

        // For example, 40,000,000 bytes already attached plus a new 15,000,000-byte file gives
        // 55,000,000, which exceeds the total. The whole batch is then rejected with the
        // total-size message, even if a single file would also break the per-file limit.
        if (viewModel.getFileSize() + newFileSize > 52_428_800L) {
            activity?.showSnackbar(R.string.message_attach_total_size_over)
            releaseUris(uris)
            valid = false
        } else if (uris.any { it.size > 26_214_400L }) {
            activity?.showSnackbar(R.string.message_attach_file_size_over)
            releaseUris(uris)
            valid = false
        } else if (viewModel.getFileCount() + uris.size > 100) {
            activity?.showSnackbar(R.string.message_attach_count_over)
            releaseUris(uris)
            valid = false
        }

        if (!valid) {
            return
        } else {
            // Placeholder rows are added first, and the returned ids are matched to uris by index.
            // Each upload can then replace its own placeholder, and a failure reports its message
            // as a snackbar.
            val tempIds = viewModel.addPendingFiles(uris.map { it.fileName })
            uris.forEachIndexed { index, fileInfo ->
                viewModel.uploadFile(fileInfo, tempIds[index]) { msgRes ->
                    activity?.showSnackbar(msgRes)
                }
            }
        }
    }

    /**
     * Saves each image with a 900 by 900 bound, then keeps only names ending in an allowed
     * extension. The endsWith test is case-sensitive.
     */
    fun uploadImages(list: List<Uri>) {
        val uris = list.mapNotNull { context?.saveUriToFile(it, true, 900, 900) }
        val validTypes = uris.filter { fileInfo ->
            AllowedImageTypes.extensions.any { extension -> fileInfo.fileName.endsWith(extension) }
        }

        // For example, three picks with one bad type show the partial message and upload the other
        // two. If all are bad, the invalid-type message is shown and nothing uploads. An empty
        // list passes silently.
        if (uris.size != validTypes.size) {
            if (validTypes.isEmpty()) {
                activity?.showSnackbar(R.string.message_invalid_file_type)
                return
            } else {
                activity?.showSnackbar(R.string.message_partial_invalid_file_type)
            }
        }

        // Each image uploads in its own lifecycleScope coroutine, which is cancelled with the
        // fragment's lifecycle. Every returned URL is inserted into the editor through
        // callbackUploadContentImage.
        validTypes.forEach { fileInfo ->
            lifecycleScope.launch {
                viewModel.uploadContentImage(fileInfo, ::callbackUploadContentImage)
            }
        }
    }

    private fun callbackUploadContentImage(url: String) {
        binding.editor.insertImage(url)
    }

    /**
     * Acts only on entries flagged isCameraCapture that have a uri. Other files are left
     * untouched.
     */
    fun releaseUris(list: List<FileInfo>) {
        list.forEach { fileInfo ->
            if (fileInfo.isCameraCapture) {
                fileInfo.uri?.let { k_2.g(it, context) }
            }
        }
    }

    /** A row of the attach dialog: a file, an image, a video or a photo (MediaPickerListener 1). */
    fun onCameraResult(which: Int) = MediaPickerListener(this, 1).onClick(null, which)

    /** Closes the write screen, back to where it was opened from: past the form list, when it was picked there. */
    fun finishFragment() {
        if (findFragmentByTag(SelectDocumentFormFragment::class.java.simpleName) == null) parentFragmentManager.popBackStack()
        else popBackStackToTag(SelectDocumentFormFragment::class.java.simpleName)
    }

    fun hideLoading() {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
    }

    /**
     * Only reacts to later changes. The layout's starting visibility is not set here.
     */
    fun CheckBox.bindCheckToLayout(layout: View) {
        setOnCheckedChangeListener { _, isChecked -> layout.isVisible = isChecked }
    }

    /**
     * Once bindCheckToLayout is attached, setting isChecked also shows or hides linearLayout6. The
     * checkbox itself is hidden whenever it is unchecked.
     */
    fun setViewableDepartmentChecked(isChecked: Boolean) {
        binding.documentWriteViewableDepartmentCheck.apply {
            this.isChecked = isChecked
            isVisible = isChecked
        }
    }

    /**
     * Updates the writer shown on the form. With isApprover true, it loads the approval line for
     * the member's organization node. With false, it asks the server to change the drafter of the
     * loaded document and then re-runs itself with the returned member and true.
     */
    fun setApproverMember(member: ResponseMember, isApprover: Boolean) {
        viewModel.writerNodeId = member.nodeId
        // Missing parts become empty and the result is trimmed. For example, a null position and
        // name "A" give "A" instead of " A".
        binding.textView13.text = "${member.position ?: ""} ${member.name ?: ""}".trim()
        binding.textView7.text = member.nodeName

        if (isApprover) {
            val organizationNodeId = member.organizationNodeId ?: return
            viewModel.loadApprovalLine(organizationNodeId)
        } else {
            // No loaded document id (a new document) means there is nothing to change, so the call
            // returns silently.
            val documentId = viewModel.document.value?.id ?: return
            viewModel.changeDrafter(documentId) { newMember ->
                setApproverMember(newMember, true)
                activity?.showSnackbar(getString(R.string.message_change_drafter, OfficeApp.loginUserData.userName))
            }
        }
    }

    /**
     * Wires all click handlers. The draft button first asks the editor for its content and hands
     * it to DocumentSubmitHandler with "REQUEST", which differs from the "TEMP" type that
     * onSaveFinished treats as a temporary save.
     */
    override fun initObservers() {
        binding.viewTopSubNavigationBar.buttonOne.setOnClickListener(ClickDispatcher(this, 2))
        binding.viewTopSubNavigationBar.subNavigationRightBtn2.setOnClickListener { binding.editor.requestContent(DocumentSubmitHandler(this, "REQUEST")) }

        binding.documentWriteBasicSettingCheck.bindCheckToLayout(binding.documentWriteBasicSettingLayout)
        binding.documentWriteApprovalLineCheck.bindCheckToLayout(binding.documentWriteApprovalLineLayout)

        // Each button opens the user picker for a new group of the given type. The result comes
        // back through the listener in onFragmentStart with groupNo 0.
        binding.approvalLineButtons.btnAddApproval.setOnClickListener {
            launchApproval(ApprovalLineType.APPROVAL, 0)
        }
        binding.approvalLineButtons.btnAddAgreement.setOnClickListener {
            launchApproval(ApprovalLineType.AGREEMENT, 0)
        }
        binding.approvalLineButtons.btnAddCirculate.setOnClickListener {
            launchApproval(ApprovalLineType.CC, 0)
        }
        binding.approvalLineButtons.btnAddCc.setOnClickListener {
            launchApproval(ApprovalLineType.RECEIVE, 0)
        }

        binding.documentWriteContentCheck.bindCheckToLayout(binding.documentWriteContentLayout)

        // Closes the soft keyboard when the title field loses focus.
        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Re-submits the current drafter with isApprover false, which triggers the server-side
        // drafter change.
        binding.textView8.setOnClickListener { viewModel.drafter.value?.let { setApproverMember(it, false) } }

        binding.documentWriteRelatedDocumentCheck.bindCheckToLayout(binding.documentWriteRelatedDocumentLayout)

        binding.textView2.setOnClickListener(ActionClickHandler(this, 1))

        binding.relatedDocumentLayout.setExpandListener {
            val expanded = viewModel.relatedExpanded
            expanded.value = !expanded.value
        }

        binding.documentWriteAttachmentFileCheck.bindCheckToLayout(binding.documentWriteAttachmentFileLayout)

        binding.textView5.setOnClickListener {
            activity?.pickFile(requestCode = 1013, launcher = fileLauncher)
        }

        binding.textView1.setOnClickListener {
            activity?.pickFile(requestCode = 1014, launcher = cameraLauncher)
        }

        binding.approvalItemExpandLayout1.setExpandListener {
            // The mode is toggled before the refresh, so observers re-render the attachment list
            // in the new mode.
            viewModel.toggleEditMode()
            viewModel.updateLiveData()
        }

        binding.documentWriteViewableDepartmentCheck.bindCheckToLayout(binding.linearLayout6)

        binding.textView3.setOnClickListener(ButtonClickListener(this, 2))

        binding.approvalItemExpandLayout3.setExpandListener {
            val expanded = viewModel.viewableExpanded
            expanded.value = !expanded.value
        }
    }

    /**
     * With unsaved edits, back opens an exit menu and is always consumed. Only the first option
     * leaves the screen, and cancelling stays. Without edits, it returns to the form list if one
     * is on the stack, and otherwise returns false so default back handling applies.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.isEdited) {
            val context = context ?: return false
            AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setItems(R.array.document_exit_options) { _, index ->
                    if (index == 0) {
                        finishFragment()
                    }
                }
                .setCancelable(true)
                .show()
            return true
        }
        if (findFragmentByTag(SelectDocumentFormFragment::class.java.simpleName) == null) {
            return false
        }
        popBackStackToTag(SelectDocumentFormFragment::class.java.simpleName)
        return true
    }

    /**
     * Listeners are keyed by the sending fragment's class name, so each picker must publish under
     * exactly that key.
     */
    override fun onFragmentStart() {
        setFragmentResultListener(ApproverSelectFragment::class.java.simpleName) { _, bundle ->
            val sdkInt = Build.VERSION.SDK_INT
            // On API 33 and above, the typed Bundle getters are used. Older versions fall back to
            // the deprecated untyped ones.
            val selectUserList = if (sdkInt >= 33) {
                bundle.getParcelableArrayList("selectUserList", OrganizationItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<OrganizationItem>("selectUserList")
            }
            if (selectUserList != null) {
                val approvalGroupNo = bundle.getInt("groupNo")
                // groupNo decides where picked users go. A positive number adds them to that
                // existing group. 0 with an approvalType creates a new group of that type. A
                // negative number, or 0 without a type, treats the picks as viewable departments.
                if (approvalGroupNo > 0) {
                    viewModel.addUsers(approvalGroupNo, toApprovalLineUsers(selectUserList))
                } else {
                    if (approvalGroupNo == 0) {
                        val approvalType = if (sdkInt >= 33) {
                            bundle.getSerializable("approvalType", ApprovalLineType::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getSerializable("approvalType") as? ApprovalLineType
                        }
                        if (approvalType != null) {
                            viewModel.addGroup(
                                ReqResApprovalLineGroup(
                                    approvalType,
                                    approvalLineUsers = toApprovalLineUsers(selectUserList).toMutableList()
                                )
                            )
                            return@setFragmentResultListener
                        }
                    }
                    // The ids here replace the viewable department list. The first constructor
                    // argument is always 0L for these newly picked departments.
                    viewModel.setViewableDepartments(
                        selectUserList.map {
                            ResponseDocumentViewableDepartment(0L, it.id.toLong(), it.name)
                        }
                    )
                }
            }
        }

        setFragmentResultListener(DocumentListFragment::class.java.simpleName) { _, bundle ->
            val documentList = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("documentList", ResponseDocument::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<ResponseDocument>("documentList")
            }
            if (documentList != null) {
                // Each picked document is wrapped as a related document and the list is replaced
                // through setRelatedDocuments.
                viewModel.setRelatedDocuments(documentList.map { ResponseRelatedDocument(it) })
            }
        }

        setFragmentResultListener(MediaPickerFragment::class.java.simpleName) { _, bundle ->
            val selectedItems = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("selectedItems", MediaItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<MediaItem>("selectedItems")
            }
            // The request code tells which picker was opened: 1013 and 1014 are attachments, and
            // 1015 is content images, matching the codes passed to pickFile.
            if (selectedItems != null && selectedItems.isNotEmpty()) {
                // An unknown request code, or an empty or missing selection, is ignored.
                when (bundle.getInt("requestCode")) {
                    1013, 1014 -> uploadFiles(selectedItems.map { it.uri })
                    1015 -> uploadImages(selectedItems.map { it.uri })
                }
            }
        }
    }
}
