/*
 * Runs the board post editor for creating, modifying or replying to a post. The arguments choose
 * the mode, and the view model loads the first data. LiveData observers then copy the subject,
 * body, tags, survey, scope and attachments into the views. Attachments come in through three
 * activity-result launchers or through the media bottom sheet's fragment result. They are copied
 * to local files, checked against a 200 MB total and handed to the view model for upload. The save
 * button and back navigation both compare the current title, body and attachments with the loaded
 * state.
 */
package app.ui

import app.util3.showSheetOrScreen
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ButtonClickHandler
import app.approval.FragmentResultObserver
import app.approval.LiveDataObserver2
import app.approval.OptionClickListener
import app.approval.ViewClickDispatcher
import app.board.model.Media
import app.callbacks.MapLabelCallback
import app.date.DateConverter
import app.dialog.ChoiceDialog
import app.focus.FocusRunnable
import app.mail2.ActionClickHandler
import app.mail2.ActionClickListener2
import app.mail2.ClickDispatcher
import app.mail2.SheetClickListener
import app.mail2.ViewClickHandler
import app.mediapicker.MediaSelectBottomSheet
import app.observers.ViewStateObserver
import app.selection.AttachmentAdapter
import office.types.ActionType
import app.ui.callback.CallbackDispatcher
import app.util2.Utils
import app.util3.BottomSheetLauncher
import app.util3.FragmentActions
import app.util3.clicks
import app.util3.getColorCompat
import app.util3.hasCamera
import app.util3.launchCameraCapture
import app.util3.saveUriToFile
import app.util3.showIfHidden
import app.util3.showSnackbar
import app.util3.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPostWriteBinding
import kr.co.solvemex.office.ui.board.PostWriteViewModel
import kr.co.solvemex.office.ui.views.SynapEditorWebView
import java.io.Serializable

class PostWriteFragment : HiltBaseScreenFragment<FragmentPostWriteBinding>() {
    /**
     * Set only after the user confirms the exit dialog in onBackPressed. Once it is true, the next
     * back press is no longer intercepted.
     */
    private var _exitConfirmed = false
    var exitConfirmed: Boolean
        get() = _exitConfirmed
        set(value) {
            _exitConfirmed = value
        }

    /**
     * Scoped to this fragment by viewModels(), so uploads, cached editor content and the baseline
     * request are held outside the view hierarchy.
     */
    val viewModel: PostWriteViewModel by viewModels()

    /**
     * Written by launchCameraCapture before the camera starts and read by cameraLauncher on
     * RESULT_OK. A capture result is handled only if this was set first.
     */
    @JvmField
    var captureUri: Uri? = null

    /** The survey picked for editing; the survey menu's "modify" clears it before the editor opens. */
    var selectedSurvey: kr.co.solvemex.office.network.model.board.RequestPostSurvey? = null

    /**
     * Handles one item. A missing data URI ends the callback before the result code is checked;
     * otherwise an OK result goes to handleSingleUri as a non-camera file.
     */
    private val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            if (result.resultCode == Activity.RESULT_OK) {
                handleSingleUri(uri, false)
            }
        }

    private val imagePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data ?: return@registerForActivityResult

            // Collects every picked item: clipData when several were selected, otherwise the lone
            // data URI. An empty list does nothing.
            val uris = mutableListOf<Uri>()

            // 여러 장 선택한 경우
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    uris += clipData.getItemAt(i).uri
                }
            } else {
                // 한 장만 선택한 경우
                data.data?.let { uris += it }
            }

            if (uris.isNotEmpty()) {
                handleSelectedUris(uris)
            }
        }

    /**
     * The returned intent is not read. The file is taken from captureUri and passed on flagged as
     * a camera capture.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                captureUri?.let { handleSingleUri(it, true) }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored in the base class field before returning, so later lifecycle methods reach the
        // views through binding.
        val binding = FragmentPostWriteBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getLong yields 0 for a missing key. So boardId is 0 when absent, and postId is
        // null only when there are no arguments at all.
        val boardId = arguments?.getLong("boardId") ?: 0L
        val postId = arguments?.getLong("postId")
        // Falls back to ActionType.CREATE when postWriteType is absent. postAction is null only
        // when the fragment has no arguments; that case shows the load error and matches no init
        // branch.
        val postAction = arguments?.let { args ->
            val writeType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("postWriteType", Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("postWriteType") as? Serializable
            }
            writeType ?: ActionType.CREATE
        }
        if (postAction == null) {
            activity?.showSnackbar(R.string.can_not_load)
        }

        when (postAction) {
            ActionType.CREATE -> {
                viewModel.initForCreatePost(
                    boardId, {
                    // Each success callback applies the loaded data first and then rechecks the
                    // save button, because the title or body may now be filled.
                    CreatePostInitCallback(this)(it)
                    updateSubmitButton()
                }, {
                    activity?.showSnackbar(it)
                }
                )
            }

            ActionType.MODIFY -> {
                // Modify and reply need a post id. Without one, the load error snackbar is shown
                // instead of the init call.
                postId?.let {
                    viewModel.initForModifyPost(
                        boardId = boardId,
                        postId = it,
                        onSuccess = { info ->
                            ModifyPostInitCallback(this, it)(info)
                            updateSubmitButton()
                        }, onError = {
                            showErrorDialog(this, it)
                        }
                    )
                } ?: activity?.showSnackbar(R.string.can_not_load)
            }

            ActionType.REPLY -> {
                postId?.let {
                    viewModel.initForReplyPost(boardId, it, { info ->
                        ReplyPostInitCallback(this)(info)
                        updateSubmitButton()
                    }, { message ->
                        activity?.showSnackbar(message)
                    })
                } ?: activity?.showSnackbar(R.string.can_not_load)

            }

            else -> {
            }
        }
        // Tags load in every mode, whichever init branch ran.
        viewModel.loadTags()
        binding.viewTopSubNavigationBar.buttonOne.showIfHidden()
        binding.viewTopSubNavigationBar.buttonOne.text = getString(R.string.save)

        // The attachment list is built in edit mode, and item clicks go to AttachmentItemHandler.
        binding.itemExpandLayout?.apply {
            val attachmentLayoutManager = LinearLayoutManager(context)
            val attachmentItemAdapter =
                AttachmentAdapter(
                    editMode = true,
                    isPost = false,
                    onItemClick = AttachmentItemHandler(this@PostWriteFragment)
                )
            initRecyclerView(attachmentItemAdapter, attachmentLayoutManager)
            setExpandImage(false)
        }

        binding.postWriteEditor?.apply {
            Utils.enableForceDark(this)
            setWebChromeClientListener(RefreshCallback(this@PostWriteFragment))

            // The editor loads only when the host is MainActivity and it supplies a menu item;
            // otherwise the WebView gets no loadEditor call.
            val editorMenu = (activity as? MainActivity)?.menuItem()
            editorMenu?.run {
                loadEditor(menuItem = this, isReadOnly = false, isEditable = true, minHeight = 200)
            }
        }
    }

    /**
     * Save is clickable only when both the cached editor HTML and the title are non-blank. For
     * example, title "Hi" with an empty body keeps it grey and unclickable. The button stays
     * visible either way; colour is the only visual cue.
     */
    fun updateSubmitButton() {
        val content = viewModel.editorContent
        val title = binding.postWriteTitleEdit?.text.toString()
        val enabled = !content.isNullOrBlank() && !title.isBlank()
        binding.viewTopSubNavigationBar.buttonOne.setTextColor(
            requireContext().getColor(if (enabled) R.color.solvemex_main_color else R.color.solvemex_menu_font)
        )
        binding.viewTopSubNavigationBar.buttonOne.isClickable = enabled
    }

    /**
     * Shows a dialog for the user to choose between camera and photo gallery.
     */
    fun showAttachChooser() {
        // A device reported as camera-less skips the chooser and goes straight to the multi-select
        // gallery picker. A null context is not treated as camera-less.
        hideKeyboard()
        if (context?.hasCamera == false) {
            launchGalleryPicker()
            return
        }

        val crossThemeBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        crossThemeBuilder.setItems(R.array.attach_photo_items, AttachChoiceListener(this))
            .setCancelable(true)
            .show()
    }

    /**
     * Request code 1012 is the camera code in both onMediaPickerResult and onFragmentStart.
     */
    fun launchCameraCapture() {
        captureUri = activity?.let { it.launchCameraCapture(1012, cameraLauncher) }
    }

    /**
     * Each launch method opens BottomSheetLauncher with a MIME filter, a request code and a result
     * launcher. The code comes back through onMediaPickerResult or the fragment result handled in
     * onFragmentStart.
     */
    fun launchFileAttach() {
        activity?.let {
            BottomSheetLauncher.show(
                activity = it,
                mimeType = "*/*",
                requestCode = 1028,
                launcher = filePickerLauncher
            )
        }
    }

    fun launchImagePicker() {
        activity?.let {
            BottomSheetLauncher.show(
                activity = it,
                mimeType = "image/*",
                requestCode = 1011,
                launcher = filePickerLauncher
            )
        }
    }

    /**
     * Only this picker uses imagePickerLauncher, which accepts several images in one result.
     */
    fun launchGalleryPicker() {
        activity?.let {
            BottomSheetLauncher.show(
                activity = it,
                mimeType = "image/*",
                requestCode = 1028,
                launcher = imagePickerLauncher
            )
        }
    }

    fun launchVideoPicker() {
        activity?.let {
            BottomSheetLauncher.show(
                activity = it,
                mimeType = "video/*",
                requestCode = 1027,
                launcher = filePickerLauncher
            )
        }
    }

    /** The survey row of the attach chooser: the survey editor opens over this screen. */
    fun addSurvey() {
        hideKeyboard(null)
        this.showSheetOrScreen(SurveyWriteFragment())
    }

    /**
     * Shows a single-button ChoiceDialog. onConfirm may be null when the dialog only informs, and
     * nothing appears while the fragment is detached.
     */
    fun showDialog(message: String, isCancelable: Boolean, onConfirm: (() -> Unit)?) {
        activity?.let {
            ChoiceDialog(
                it,
                message = message,
                buttonCount = 1,
                cancelable = isCancelable,
                onOkClick = { _ ->
                    onConfirm?.invoke()
                }
            ).show()
        }
    }

    /**
     * Shows a dialog with a list of choices
     */
    fun showSourceChooser(fileOnly: Boolean) {
        // The image entry is left out when fileOnly is true, so the item order depends on the
        // flag. For example, fileOnly=true gives just [add_file]. The list itself is passed to the
        // listener so it can resolve what was picked.
        val items = mutableListOf<String>().apply {
            if (!fileOnly) {
                add(getString(R.string.add_image))
            }
            add(getString(R.string.add_file))
        }
        hideKeyboard(null)

        val crossThemeBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        crossThemeBuilder.setItems((items.toTypedArray()), SourceChoiceListener(items, this, 0))
            .setCancelable(true).show()
    }

    /**
     * Batch path used for videos and multi-image gallery picks. Files are copied without resizing
     * and their sizes summed. If the batch would push the total over the limit, it is rejected as
     * a whole and none of its files are uploaded.
     */
    fun handleSelectedUris(uris: List<Uri>) {
        var totalSize = 0L
        val savedFiles = uris.mapNotNull { uri ->
            val file = context?.let { saveUriToFile(context = it, uri = uri, shouldResize = false) } ?: return

            totalSize += file.size

            file
        }

        if (isOverSizeLimit(totalSize)) {
            showDialog(
                getString(R.string.over_attach_size),
                true,
                null
            )
            return
        }

        // addPendingFiles gets the names in savedFiles order, and managedUploads[index] is paired
        // with savedFiles[index] below.
        val managedUploads = viewModel.addPendingFiles(savedFiles.map { it.fileName })
        savedFiles.forEachIndexed { index, file ->
            viewModel.uploadFile(
                uploadItem = managedUploads[index],
                onError = { messageRes ->
                    activity?.showSnackbar(messageRes)
                },
                file = file
            )
        }
    }

    /**
     * Adds the new bytes to the view model's running total and compares against 200 MB. For
     * example, 190 MB attached plus a 15 MB file gives 205 MB and is refused. Reaching exactly 200
     * MB passes, because the test is strict.
     */
    private fun isOverSizeLimit(addedFileSize: Long): Boolean{
        val totalSize = viewModel.totalFileSize
        return totalSize + addedFileSize > MAX_ATTACHMENT_SIZE_BYTES
    }

    /**
     * Single-item path used for images, camera captures and plain files. The copy is requested
     * with shouldResize and a 1600 by 1600 maximum, then checked against the limit on its own.
     */
    fun handleSingleUri(uri: Uri, fromCamera: Boolean) {
        val savedFile = context?.let {
            saveUriToFile(
                context = it,
                uri = uri,
                shouldResize = true,
                maxWidth = 1600,
                maxHeight = 1600,
                fromCamera = fromCamera
            )
        } ?: return

        if (isOverSizeLimit(savedFile.size)) {
            showDialog(
                getString(R.string.over_attach_size),
                true,
                null
            )
            if (savedFile.isCameraCapture) {
                savedFile.uri?.let { staleUri -> com.google.gson.internal.k_2.g(staleUri, context) }
            }
            return
        }

        // When the inline-upload callback fires, the editor first runs an enter command so the
        // image goes on a new line, then inserts the uploaded path.
        viewModel.uploadFile(
            file = savedFile,
            onInlineUploaded = { path ->
                binding.postWriteEditor.evaluateJavascript(
                    "window.getEditor().execCommand('enter');",
                    null
                )
                binding.postWriteEditor.insertImage(path)
            },
            onError = { message ->
                activity?.showSnackbar(message)
            }
        )
    }

    /**
     * Maps request codes from the media bottom sheet back to the launcher for that code; unknown
     * codes are ignored.
     */
    override fun onMediaPickerResult(requestCode: Int) {
        when (requestCode) {
            1027 -> launchVideoPicker()
            1009 -> launchFileAttach()
            1028 -> launchGalleryPicker()
            1011 -> launchImagePicker()
            1012 -> launchCameraCapture()
        }
    }

    /**
     * Registered under MediaSelectBottomSheet's simple class name, which must match the key the
     * sheet sets its result with.
     */
    override fun onFragmentStart() {
        // MediaSelectBottomSheet 결과 수신
        setFragmentResultListener(MediaSelectBottomSheet::class.java.simpleName) { _, bundle ->
            val urisList: ArrayList<Media>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList("selectedItems", Media::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList("selectedItems")
                }

            // A missing or empty selection is ignored.
            if (urisList.isNullOrEmpty()) return@setFragmentResultListener
            val requestCode = bundle.getInt("requestCode")
            when (requestCode) {
                // Images and captures go one by one through the resizing path, with 1012 flagging
                // camera origin. Videos (1027) go as one batch without resizing, and other codes
                // do nothing.
                1011,
                1012,
                1028 -> urisList.forEach { handleSingleUri(it.uri, requestCode == 1012) }

                1027 -> handleSelectedUris(urisList.map { it.uri })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        viewModel.boardStateLiveData.observe(viewLifecycleOwner, LiveDataObserver2(this, 2))
        viewModel.titleLiveData.observe(viewLifecycleOwner, ViewStateObserver(this, 3))
        viewModel.selectedTagLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 3))
        // The size label is rebuilt from totalFileSize on every change. It shows one decimal
        // against the fixed 200.0MB cap, the same value MAX_ATTACHMENT_SIZE_BYTES holds.
        viewModel.attachments.observe(viewLifecycleOwner) { files ->
            binding.itemExpandLayout.submitItems(files)
            binding.postWriteAttachmentSize.text = "${String.format("%.1f", DateConverter.bytesToMegabytes(viewModel.totalFileSize))}MB / 200.0MB"
        }
        viewModel.editMode.observe(viewLifecycleOwner, FragmentResultObserver(this, 4))
        viewModel.subjectLiveData.observe(viewLifecycleOwner) { subject -> binding.postWriteTitleEdit.setText(subject) }
        // The body is cached in editorContent before it reaches the WebView. This lets
        // updateSubmitButton and onBackPressed read it without querying the editor.
        viewModel.bodyLiveData.observe(viewLifecycleOwner) { body ->
            viewModel.editorContent = body
            binding.postWriteEditor.setContent(body)
        }
        // The tag row is hidden while the tag list is empty.
        viewModel.tagListLiveData.observe(viewLifecycleOwner) { tags ->
            binding.postWriteTagLayout.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        }
        // The survey row shows as selected whenever the survey request is non-empty.
        viewModel.surveyRequest.observe(viewLifecycleOwner) { survey ->
            binding.postWriteSurveyLayout.isSelected = !survey.isEmpty()
        }
        viewModel.scopeLiveData.observe(viewLifecycleOwner, MapLabelCallback(this, 3))
    }

    override fun addEventHandler() {
        // Save flow: clicks pass throttleFirst with a 1000 ms window and are refused with a
        // snackbar while any file or inline image upload is pending. Otherwise the editor HTML is
        // fetched and submitted with the current title.
        binding.viewTopSubNavigationBar.buttonOne.clicks
            .throttleFirst(1000L)
            .onEach {
                if (viewModel.hasUploading() || viewModel.inlineImageUploads.isNotEmpty()) {
                    activity?.let {
                        it.showSnackbar(getString(R.string.attach_uploading))
                    }
                    return@onEach
                }

                // getContents delivers the HTML through a callback, so the submit happens there
                // rather than directly in this coroutine step.
                binding.postWriteEditor.getContents { content ->
                    viewModel.submitPost(
                        content = content,
                        title = binding.postWriteTitleEdit.text.toString(),
                        onSuccess = PostWriteResultCallback(this@PostWriteFragment),
                        onError = { message ->
                            showDialog(
                                message,
                                true,
                                null
                            )
                        }
                    )
                }
            }
            .launchIn(lifecycleScope)

        // Only afterTextChanged does work: each title edit rechecks the save button.
        binding.postWriteTitleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.postWriteTagLayout.setOnClickListener(
            ViewClickDispatcher(this, 1)
        )
        binding.postWriteScopeLayout.setOnClickListener(
            ClickHandler(this, 1)
        )
        binding.postWriteSurveyLayout.setOnClickListener(
            ViewClickHandler(this, 2)
        )
        binding.postWriteAttachLayout.setOnClickListener(
            ActionClickHandler(this, 2)
        )
        // Expanding the attachment list toggles the view model's edit mode, which the editMode
        // observer reacts to.
        binding.itemExpandLayout?.setExpandListener(
            {
                viewModel.toggleEditMode()
            }
        )
        binding.postWriteEditor?.addOnLayoutChangeListener(
            LayoutChangeListener(this)
        )
        binding.postWriteEditor?.setOnSynapEditorListener(object : SynapEditorWebView.SynapEditorListener {

            // Marks the editor as loaded and moves focus to the title after a 300 ms delay.
            override fun onLoaded() {
                viewModel.loaded = true
                val titleEdit = binding.postWriteTitleEdit
                titleEdit.postDelayed(
                    FocusRunnable(titleEdit, this@PostWriteFragment, 1),
                    300L
                )
            }

            // Syncs inline image state with the URLs the editor reports. Any tracked path no
            // longer present is removed, and every present path leaves the uploading set. For
            // example, tracked {a, b} with absUrls [b, c] removes a, then clears b and c from
            // uploading. The size label is refreshed because removals change the total.
            override fun onInlineImagesChanged(absUrls: List<String>) {
                val removed = viewModel.attachments2.keys.subtract(absUrls.toSet())
                removed.forEach { removedPath ->
                    viewModel.removeInlineImage(removedPath)
                }
                absUrls.forEach { inlineImagePath ->
                    viewModel.removeUploadingInlineImage(inlineImagePath)
                }
                binding.postWriteAttachmentSize.text = "${String.format("%.1f", DateConverter.bytesToMegabytes(viewModel.totalFileSize))}MB / 200.0MB"
            }

            override fun onContentChanged() {
                // Moves to the UI thread before touching the WebView, then caches the fresh HTML
                // and rechecks the save button.
                activity?.runOnUiThread {
                    binding.postWriteEditor.getContents { content ->
                        viewModel.editorContent = content
                        updateSubmitButton()
                    }
                }
            }
        })
        binding.postWriteCameraButton.setOnClickListener(
            ButtonClickHandler(this, 3)
        )
        binding.postWriteImageButton.setOnClickListener(
            OptionClickListener(this, 3)
        )
        binding.postWriteFileButton.setOnClickListener(
            SheetClickListener(this, 1)
        )
        binding.postWriteVideoButton.setOnClickListener(
            ClickDispatcher(this, 2)
        )

        binding.postWriteLinkButton.setOnClickListener(
            ActionClickListener2(this, 2)
        )
    }

    /**
     * Returns false to let the back press proceed and true to consume it. The post counts as
     * unchanged when the request built from the current title, content and attachments equals
     * viewModel.request. Leaving an untouched post exits at once; any edit shows the exit dialog
     * until the user confirms.
     */
    override fun onBackPressed(): Boolean {
        val title: String = binding.postWriteTitleEdit?.text.toString()
        val content = viewModel.editorContent
        // A null attachment list is compared as an empty one.
        val attachments = viewModel.attachmentList ?: listOf()
        val isNotChangedData = viewModel.buildRequest(title, content, attachments) == viewModel.request
        if (isNotChangedData || exitConfirmed) {
            return false
        } else {
            val context = context
            if (context != null) {
                val dialogTitle = context.getString(R.string.question_exit_page)
                val message = context.getString(R.string.can_not_save_changed_post)
                val cancelLabel = context.getString(R.string.cancel)
                val okLabel = context.getString(R.string.exit)
                val accentColor = context.getColorCompat(R.color.colorDelete)
                ChoiceDialog(
                    context,
                    dialogTitle,
                    message = message,
                    cancelBtnText = cancelLabel,
                    okBtnText = okLabel,
                    okTextColor = accentColor,
                    onOkClick = { _ ->
                        exitConfirmed = true
                        dismiss()
                    }
                ).show()
            }
            // The press is consumed even when there was no context to show the dialog.
            return true
        }
    }

    /** Closes the sheets open over the screen before another opens. */
    fun dismiss(sheet: Any?) = childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }

    /** Closes the screen once leaving was confirmed. */
    fun dismiss() = parentFragmentManager.popBackStack()

    companion object {
        const val NONE: Int = 0
        // 20 × 1024 × 1024 is an Int, then multiplying by 10L makes the result a Long: 209,715,200
        // bytes, the 200 MB shown in the size label.
        private const val MAX_ATTACHMENT_SIZE_BYTES = 20 * 1024 * 1024 * 10L

        // Used when modify initialisation fails. It hides the keyboard and shows a non-cancelable
        // dialog whose confirm runs ResetFlagAction.
        @JvmStatic
        fun showErrorDialog(target: PostWriteFragment, message: String) {
            val fragment = target
            fragment.hideKeyboard(null)
            fragment.showDialog(message, false, ResetFlagAction(fragment))
        }
    }
}
