/*
 * Runs a file browser screen that lists, searches, uploads, downloads, pastes, restores and
 * deletes files, and it depends on FileListViewModel for data and on a stack of visited
 * directories for navigation. Menu choices, breadcrumbs and search edits all end in loadFileList,
 * which reads the sort button, the search field and the filter chips and calls the loader that
 * matches the selected menu. Results return through LiveData observers registered in initViews.
 * Work on several items (upload, download, restore, paste) runs one item at a time: each step
 * calls itself again from its callback with index + 1 and a running success count, and conflicts
 * pause the chain on a dialog. Once a batch or an edit finishes, popBackStack(1) or a re-set
 * search text reloads the list, and other sheets and dialogs report back through fragment result
 * listeners keyed by their class simple names.
 */
package app.file.action

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.approval.ActionClickHandler
import app.approval.ClickHandler
import app.approval.FragmentClickListener
import app.approval.FragmentResultObserver
import app.approval.UiUtils
import app.mail2.ClickRouter
import app.mail2.ViewStateObserver
import app.board.model.FileInfo
import app.board.model.Media
import app.ui.callback.CallbackDispatcher
import app.dialog.ChoiceDialog
import office.types.FolderCategory as DriveMenuType
import app.filebrowser.FileListAdapter
import app.ui.ToggleClickListener
import app.mediapicker.MediaSelectBottomSheet
import coroutines.core.DialogHolder
import app.sharelink.ExternalLinkSheet
import app.sharelink.FileDeleteDialog
import app.sharelink.ShareExternalLinkDialog
import app.tree.ListItem
import app.tree.TreeNode
import app.treeutil.findNode
import app.util4.TimePickerUtils.setImageButtonEnabled as setButtonEnabled
import app.util3.checkStoragePermission
import app.util.convertFileSize
import app.util.formatDate
import app.util3.getColorCompat
import app.util3.saveUriToFile
import app.util3.pickFile
import app.util3.setOnLoadMoreListener
import app.util3.showBottomSheet
import app.util3.showToast
import app.util3.showSnackbar
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.OnClickDispatcher
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentFileListBinding
import kr.co.solvemex.office.databinding.ItemFileFilterBinding
import kr.co.solvemex.office.network.model.file.RequestUpdateShareExternalLink
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink
import kr.co.solvemex.office.network.model.file.ResponseUsage
import kr.co.solvemex.office.ui.file.FileListViewModel
import kr.co.solvemex.office.ui.views.FlowLayout
import kr.co.solvemex.office.ui.views.ItemCheckBox
import java.util.Calendar

/**
 * Binding-based fragment whose list adapter, top navigation bar and side menu adapter come from
 * the base class. Menu, search, selection and paste modes all change the same views, so most
 * methods end by recomputing button visibility.
 */
class FileListFragment : HiltBaseFragment<FragmentFileListBinding>() {

    /**
     * Scoped to this fragment by the viewModels() delegate. It holds the directory stack, the
     * loaded list, paging flags and clipboard items for every flow in this class.
     */
    val fileListViewModel: FileListViewModel by viewModels()

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Registered as a property initializer so that it exists before the fragment starts, which
     * registerForActivityResult requires. pickImage, pickVideo and pickAnyFile all launch through
     * it.
     */
    val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result ->
            // 선택한 파일(여러 개 포함)을 현재 폴더에 올린다
            val data = result.data
            // Nothing is uploaded unless the result is OK, carries data, and a current directory
            // exists to receive the files.
            val dir = fileListViewModel.currentDir()
            if (result.resultCode == android.app.Activity.RESULT_OK && data != null && dir != null) {
                val clip = data.clipData
                // A multi-select result carries its items in clipData, for example three entries
                // for indexes 0 to 2. A single pick only sets data.data, and listOfNotNull turns a
                // missing uri into an empty list.
                val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
                uploadUris(uris, dir)
            }
        })

    /**
     * Gives an empty string when search mode is off, so callers cannot pick up stale text from a
     * hidden field.
     */
    fun getSearchKeyword(): String =
        if (isHighlightEnabled()) topNavigationBar.searchField.text.trim().toString() else ""

    fun createExternalLink(dir: ResponseFileOrDir) {
        // The request takes only the directory id. Showing the returned link is left to the
        // callback object, which keeps the directory.
        fileListViewModel.getShareExternalLink(dir.id, CreateShareLinkAction(this, dir))
    }

    /**
     * Called while pasting when the clipboard item at index clashes with an existing one. It reads
     * that item's title and type from clipboardItems, so it relies on pasteItems keeping the same
     * index.
     */
    fun showConflictDialog(messageId: Int, index: Int, successCount: Int) {
        val context = context ?: return
        val title = fileListViewModel.clipboardItems?.get(index)?.title ?: ""
        val isDir = fileListViewModel.clipboardItems?.get(index)?.isDir ?: false
        val message = resources.getString(messageId)
        val skip = getString(R.string.skip)
        // A file offers skip or overwrite. For a directory both buttons read "skip", while each
        // button still runs its own lambda.
        val confirm = getString(if (!isDir) R.string.overwrite else R.string.skip)
        ChoiceDialog(
            context,
            title = title,
            message = message,
                                cancelBtnText = skip,
            okBtnText = confirm,
            cancelable = false,
            onCancelClick = PageLoadLambda(this, index, successCount),
            onOkClick = ToggleOrderLambda(this, isDir, index, successCount)
        ).show()
    }

    fun showExternalLinkDialog(dir: ResponseFileOrDir, linkResponse: ResponseShareExternalLink) {
        // Writes the directory title into the response object before it is bundled, so the sheet
        // can show the name.
        linkResponse.name = dir.title
        val bundle = Bundle()
        // The keys "item" and "externalLink" must match what ExternalLinkSheet returns and what
        // its result listener in initFragmentResultListeners reads back.
        bundle.putParcelable("item", dir)
        bundle.putParcelable("externalLink", linkResponse)
        val sheet = ExternalLinkSheet()
        sheet.arguments = bundle
        activity?.showBottomSheet(sheet)
    }

    /**
     * Downloads items one after another. Each callback calls this method again with the next index
     * and adds one to successCount on success, so two items run index 0, then 1, and stop at 2.
     */
    fun downloadItemsFrom(
        items: List<ResponseFileOrDir>,
        index: Int,
        successCount: Int
    ) {
        // The storage permission check runs only when the chain starts. If it fails with a live
        // activity, nothing is downloaded and no toast is shown.
        if (index == 0) {
            val context = activity
            if (context != null && !context.checkStoragePermission()) return
        }

        if (index == 0) {
            // The start toast reports items.size. It appears even for an empty list, which then
            // returns on the next check.
            activity?.showToast(getString(R.string.message_start_download, items.size))
        }
        // End of the chain. No completion message is shown here, and successCount is not used
        // further.
        if (index >= items.size) return

        val item = items[index]

        // Quarantined items go through their own download call. The recursion pattern is the same
        // in both branches.
        if (fileListViewModel.isQuarantined()) {
            val viewModel = fileListViewModel
            val context = activity ?: return
            viewModel.downloadQuarantined(context, item) { success: Boolean ->
                downloadItemsFrom(
                    items,
                    index + 1,
                    if (success) successCount + 1 else successCount
                )
            }
        } else {
            val viewModel = fileListViewModel
            val context = activity ?: return
            viewModel.download(context, item) { success: Boolean ->
                downloadItemsFrom(
                    items,
                    index + 1,
                    if (success) successCount + 1 else successCount
                )
            }
        }
    }

    /**
     * Central loader. init = true starts a fresh list, while init = false appends a page using
     * either an `after` id or a `page` skip count.
     */
    fun loadFileList(
        nodeId: String?,
        init: Boolean = true,
        after: String? = null,
        page: Int? = null
    ) {
        if (init) {
            val viewModel = fileListViewModel
            // Resetting these flags before loading matters because the fileListView observer
            // passes isLoadMore to showFiles to choose between replacing and appending.
            viewModel.isLoadMore = false
            viewModel.hasMore = true
            // Empties the adapter so old rows do not show while the fresh list loads.
            refreshSortOrder()
        } else {
            // For example, after = "abc" or page = 40 counts as a load-more, but after = null with
            // page = 0 does not.
            fileListViewModel.isLoadMore = after != null || (page ?: 0) > 0
        }

        // The sort button stores direction in isSelected (selected means ascending) and the server
        // sort field in its tag, which initSortButton and changeSortField set.
        val asc = binding.fileListSortButton.isSelected
        val orderBy = binding.fileListSortButton.tag.toString()

        val include = if (isHighlightEnabled()) {
            // Searching sub-folders limits the search to the current directory's id as root. With
            // the switch off, rootNodeId is null.
            if (binding.fileListSearchSubDirSwitch.isChecked) fileListViewModel.currentDir()?.id
            else null
        } else null

        val query = if (isHighlightEnabled())
            topNavigationBar.searchField.text.toString().trim()
        else null

        // Each filter is ignored outside search mode. getSelectedDateRange returns [start, end] as
        // yyyy-MM-dd strings, or null when no time chip is selected.
        val range = if (isHighlightEnabled()) getSelectedDateRange() else null
        val type = if (isHighlightEnabled()) getSelectedFileType() else null

        // Order matters: trash and quarantine come before the search branch, so searching inside
        // them keeps their own loaders with the filters applied, while a search in any other menu
        // goes to the general search call.
        when {
            nodeId == DriveMenuType.Trash.name -> {
                // The trash loader pages with a skip count (page) and filters on removal dates
                // rather than creation dates.
                fileListViewModel.loadTrashList(
                    sortParam = orderBy,
                    isAsc = asc,
                    includeSubNode = binding.fileListSearchSubDirSwitch.isChecked,
                    title = query,
                    type = type,
                    removedAfter = range?.get(0),
                    removedBefore = range?.get(1),
                    skip = page
                )
            }

            nodeId == DriveMenuType.Quarantined.name -> {
                fileListViewModel.loadQuarantinedList(
                    sortParam = orderBy,
                    isAsc = asc,
                    title = query,
                    skip = page
                )
            }

            isHighlightEnabled() -> {
                // The trailing lambda supplies the current keyword on demand.
                fileListViewModel.search(
                    sortParam = orderBy,
                    isAsc = asc,
                    title = query,
                    rootNodeId = include,
                    type = type,
                    createdAfter = range?.get(0),
                    createdBefore = range?.get(1),
                    after = after
                ) { getSearchKeyword() }
            }

            nodeId == DriveMenuType.Recently.name -> {
                fileListViewModel.loadRecentlyList(after)
            }

            nodeId == DriveMenuType.Star.name -> {
                fileListViewModel.loadStarList(orderBy, asc, after)
            }

            // My directory is matched by the id stored in specialDirs, unlike the other menus,
            // which are matched by enum name.
            nodeId == fileListViewModel.specialDirs[DriveMenuType.MyDir]?.id -> {
                fileListViewModel.loadMyDirList(orderBy, asc)
            }

            nodeId == DriveMenuType.BeSharedDir.name -> {
                fileListViewModel.loadBeSharedList(orderBy, asc)
            }

            nodeId == DriveMenuType.SharedDir.name -> {
                fileListViewModel.loadSharedList(orderBy, asc)
            }

            nodeId == DriveMenuType.ShareExternalLink.name -> {
                fileListViewModel.loadShareExternalLinkList(orderBy, asc)
            }
        }
    }

    override fun initViews() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated.
        fileListViewModel.menuItems.observe(viewLifecycleOwner, CallbackDispatcher(this, 4))
        fileListViewModel.selectedMenuId.observe(viewLifecycleOwner) {
            // In pick mode the subtitle holds the paste prompt set by setPasteMode, so menu
            // changes must not overwrite it.
            if (!isInPickMode()) topNavigationBar.subtitle.text = fileListViewModel.getSelectedMenuItem().title
        }
        fileListViewModel.fileListView.observe(viewLifecycleOwner) { fileListViewModel.showFiles(fileListViewModel.isLoadMore, it) }
        fileListViewModel.displayListView.observe(viewLifecycleOwner, FragmentResultObserver(this, 5))
        // Any change to the directory stack can change whether the add button is allowed, so the
        // button is recomputed here.
        fileListViewModel.dirStackView.observe(viewLifecycleOwner) { updateButtonVisibility() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Stored in the base class field before returning. initViews, initObservers and
        // onViewCreated all read binding.
        val binding = FragmentFileListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Restores trash items one at a time, in the same index and successCount chain as the download
     * and upload chains. overwrite applies to the current item only, because onSuccess calls the
     * next step with the default false.
     */
    fun restoreItems(
        items: List<ResponseFileOrDir>,
        overwrite: Boolean = false,
        index: Int = 0,
        successCount: Int = 0
    ) {
        // A shared progress dialog is used only for batches. Any dialog already held in
        // DialogHolder is dismissed first, so only one stays open.
        if (index == 0 && items.size > 1) {
            val context = context
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            if (context != null) {
                val progress = ProgressBar(context)
                val dialog = UiUtils.createProgressDialog(context, R.color.white_transparent, progress, context, progress, false)
                dialog.window?.setBackgroundDrawableResource(R.color.white_transparent)
                // Clearing FLAG_DIM_BEHIND together with the transparent background keeps the list
                // visible behind the spinner.
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog.show()
                DialogHolder.dialog = dialog
            }
        }

        // Completion: reload the view, close the batch dialog, and report how many items were
        // restored. For example, 3 items with one skipped gives a count of 2.
        if (index >= items.size) {
            refreshAfterRestore()
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            activity?.showToast(getString(R.string.success_restore_file, successCount))
            return
        }

        val item = items[index]
        fileListViewModel.restore(
            id = item.id,
            overwrite = overwrite,
            onSuccess = {
                restoreItems(items, index = index + 1, successCount = successCount + 1)
            },
            onError = { code: Int, errorCode: String?, _: String? ->
                when {
                    // 409 means an item with the same name already exists at the restore target.
                    // The dialog pauses the chain until the user picks a button.
                    code == 409 -> {
                        val context = context
                        if (context != null) {
                            val isDir = items[index].isDir
                            val title = items[index].title
                            val alertMessage = getString(
                                if (items[index].isDir) R.string.error_exist_same_dir_name
                                else R.string.error_exist_same_file_name
                            )
                            val skip = getString(R.string.skip)
                            // As in the paste conflict dialog, a directory gets "skip" on both
                            // buttons, and only a file gets an overwrite label.
                            val confirm = getString(if (!isDir) R.string.overwrite else R.string.skip)
                            ChoiceDialog(
                                context,
                                title = title,
                                message = alertMessage,
                                cancelBtnText = skip,
                                okBtnText = confirm,
                                cancelable = false,
                                onCancelClick = ReloadPageLambda(this, items, index, successCount),
                                onOkClick = ReloadWithFlagLambda(this, items, isDir, index, successCount)
                            ).show()
                        }
                    }

                    // The error code is matched with contains, so any code containing
                    // PATH_TOO_LONG shows the one-button notice.
                    code == 400 && errorCode != null && errorCode.contains("PATH_TOO_LONG") -> {
                        val context = activity
                        if (context != null) {
                            ChoiceDialog(
                                context,
                                title = items[index].title,
                                message = getString(R.string.message_path_too_large),
                                buttonCount = 1,
                                onOkClick = LoadPageAction(this, items, index, successCount)
                            ).show()
                        }
                    }

                    else -> {
                        // Any other failure skips the item without counting it.
                        restoreItems(items, index = index + 1, successCount = successCount)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pick mode belongs to the activity, so leaving this fragment must switch it off there as
        // well.
        if (isInPickMode()) {
            (activity as? MainActivity)?.activateSelectMode(false, null)
        }
    }

    fun uploadUris(uris: List<Uri>, parentDir: ResponseFileOrDir) {
        // Each uri is copied into a local file to produce a FileInfo. A null result, or a missing
        // context, leaves that uri out of the upload instead of failing the batch.
        val fileInfos = uris.mapNotNull { uri ->
            val context = context ?: return@mapNotNull null
            context.saveUriToFile(uri)
        }
        uploadFileInfosFrom(fileInfos, parentDir)
    }

    override fun closeSelectionMode() {
        super.closeSelectionMode()
        // Hiding the select bar must not hide the search filters while a search is open, so the
        // banner is restored here.
        if (isHighlightEnabled()) {
            updateTopBannerVisibility()
        }
        binding.fileListSelectLayout.visibility = View.GONE
        (binding.fileListRecyclerView.adapter as? FileListAdapter)?.let { adapter ->
            adapter.selectedItems.clear()
            adapter.notifyDataSetChanged()
        }
        updateButtonVisibility()
    }

    /**
     * Upload chain. Index 0 announces the batch and adds placeholder rows, later indexes upload or
     * skip one file each, and the index past the end reloads and reports.
     */
    fun uploadFileInfosFrom(
        fileInfos: List<FileInfo>,
        parentDir: ResponseFileOrDir,
        isReUpload: Boolean = false,
        index: Int = 0,
        successCount: Int = 0
    ) {
        if (index == 0) {
            activity?.let { context ->
                val message = if (fileInfos.size == 1) {
                    // One file is named in the toast. More files show a count, for example "3
                    // files".
                    getString(R.string.message_start_upload_file, fileInfos[0].fileName)
                } else {
                    getString(R.string.message_start_upload_files, fileInfos.size)
                }
                context.showToast(message)
            }

            // A re-upload already has its placeholder row, so placeholders are added only on the
            // first pass.
            if (!isReUpload) {
                // Without a directory on the stack there is nowhere to show placeholders, and the
                // whole upload stops.
                if (fileListViewModel.dirStack.value!!.isEmpty()) return

                val newFiles = ArrayList<ResponseFileOrDir>()
                for (fileInfo in fileInfos) {
                    newFiles.add(
                        ResponseFileOrDir(
                            id = fileInfo.fileName,
                            title = fileInfo.fileName,
                            nodeType = "FILE",
                            parentId = parentDir.id,
                            isUploading = true
                        )
                    )
                }
                fileListViewModel.addUploadingFiles(newFiles)
                // The 300 ms delay lets the list take in the placeholders before scrolling, so the
                // new rows show at the top.
                binding.fileListRecyclerView.postDelayed({ binding.fileListRecyclerView.scrollToPosition(0) }, 300L)
            }
        }

        if (index >= fileInfos.size) {
            // Reopens the current directory, which replaces the placeholders with server data.
            // This also happens when every file was skipped.
            popBackStack(1)
            if (successCount == 0) {
                return
            }

            // One successful file out of one names the file. Any other mix reports only
            // successCount, for example "2" when 2 of 3 succeeded.
            if (fileInfos.size == 1 && successCount == 1) {
                activity?.showToast(getString(R.string.success_upload_file, fileInfos[0].fileName))
            } else {
                activity?.showToast(getString(R.string.success_upload_files, successCount))
            }
            return
        }

        val fileInfo = fileInfos[index]
        val context = context ?: return

        // An empty file is never sent. The user can only skip it, and the chain moves on without
        // counting it.
        if (fileInfo.size == 0L) {
            val title = fileInfo.fileName
            val msg = getString(R.string.message_upload_fail_size_0kb)
            val skip = getString(R.string.skip)
            ChoiceDialog(
                context,
                title = title,
                message = msg,
                buttonCount = 1,
                okBtnText = skip,
                cancelable = false,
                onOkClick = {
                    fileListViewModel.removeUploading(parentDir.id, fileInfo.fileName)
                    uploadFileInfosFrom(fileInfos, parentDir, index = index + 1, successCount = successCount)
                }
            ).show()
            return
        }

        // 10L * 1024 * 1024 * 1024 is 10,737,418,240 bytes. Anything larger is refused with a
        // single OK button that skips it.
        if (fileInfo.size > 10L * 1024 * 1024 * 1024) {
            val msg = getString(R.string.message_upload_fail_size_10gb)
            ChoiceDialog(
                context,
                message = msg,
                buttonCount = 1,
                cancelable = false,
                onOkClick = {
                    fileListViewModel.removeUploading(parentDir.id, fileInfo.fileName)
                    uploadFileInfosFrom(fileInfos, parentDir, index = index + 1, successCount = successCount)
                }
            ).show()
            return
        }

        // Files over 1,073,741,824 bytes (1 GiB), such as a 1,610,612,736-byte file, need
        // confirmation. The buttons are reversed from the usual layout: the cancel button uploads
        // and the OK button defers.
        if (fileInfo.size > 1L * 1024 * 1024 * 1024) {
            val title = getString(R.string.question_upload_large_file, fileInfo.fileName)
            val fileName = fileInfo.fileName
            val msg = getString(R.string.message_size_large_upload, fileInfo.size.convertFileSize())
            val upload = getString(R.string.upload)
            val later = getString(R.string.later_on_wifi)

            ChoiceDialog(
                context,
                title = title,
                titleHighLightText = fileName,
                message = msg,
                cancelBtnText = upload,
                okBtnText = later,
                cancelable = false,
                onCancelClick = {
                    uploadFile(fileInfo, parentDir, isReUpload, fileInfos, index, successCount)
                },
                onOkClick = {
                    fileListViewModel.removeUploading(parentDir.id, fileInfo.fileName)
                    uploadFileInfosFrom(fileInfos, parentDir, index = index + 1, successCount = successCount)
                }
            ).show()
            return
        }

        // Files from 1 byte up to 1 GiB upload without a prompt.
        uploadFile(fileInfo, parentDir, isReUpload, fileInfos, index, successCount)
    }

    override fun hideSearchBar(): Boolean {
        // The search row's visibility is read before resetSearchState hides it, so the caller
        // knows whether a search was really open.
        val wasSearch = topNavigationBar.layoutFour.visibility == View.VISIBLE
        resetSearchState()
        updateButtonVisibility()
        if (wasSearch) {
            // Leaving search drops the results and filters, then pops the search entry so the
            // directory below is opened again.
            fileListViewModel.postFileList(emptyList())
            clearSearchFilters()
            popBackStack(1)
        }
        // Always reports the back action as handled.
        return true
    }

    override fun openSelectionMode() {
        super.openSelectionMode()

        // The toolbar buttons below change with the box type: trash offers restore or delete,
        // quarantine offers download or delete, and other boxes offer download or move.
        val nodeId = fileListViewModel.selectedMenuId.value

        topNavigationBar.imageButtonOne.let { copyBtn ->
            copyBtn.setImageResource(
                if (fileListViewModel.isTrash()) R.drawable.ic_top_restore
                else R.drawable.ic_top_copy
            )
            copyBtn.contentDescription = getString(if (fileListViewModel.isTrash()) R.string.restore else R.string.download)
            copyBtn.visibility = when {
                fileListViewModel.isTrash() -> View.VISIBLE
                OfficeApp.loginUserData.isCopyEnabled -> View.VISIBLE
                else -> View.GONE
            }
            // Every action button starts disabled, because the selection is empty when the mode
            // opens.
            copyBtn.setButtonEnabled(false)
        }

        topNavigationBar.imageButtonTwo.let { resource ->
            resource.setImageResource(
                if (!fileListViewModel.isTrash() && !fileListViewModel.isQuarantined())
                    R.drawable.ic_top_action
                else R.drawable.ic_top_delete
            )
            resource.contentDescription = getString(
                if (!fileListViewModel.isTrash() && !fileListViewModel.isQuarantined()) R.string.move else R.string.completely_delete
            )
            // The move or delete button is hidden only at the root of the BeSharedDir menu outside
            // search.
            resource.visibility = if (
                nodeId == DriveMenuType.BeSharedDir.name &&
                fileListViewModel.isRootDir() &&
                !isHighlightEnabled()
            ) View.GONE else View.VISIBLE
            resource.setButtonEnabled(false)
        }

        // The extra download button needs an active license and is shown only in search, in my
        // directory, or below the root of BeSharedDir.
        if (fileListViewModel.isActiveLicense()) {
            if (isHighlightEnabled() ||
                nodeId == fileListViewModel.specialDirs[DriveMenuType.MyDir]?.id ||
                nodeId == DriveMenuType.BeSharedDir.name && !fileListViewModel.isRootDir()
            ) {
                topNavigationBar.imageButtonThree.let { editBtn ->
                    editBtn.setImageResource(R.drawable.ic_top_download)
                    editBtn.visibility = View.VISIBLE
                    editBtn.setButtonEnabled(false)
                }
            } else {
                topNavigationBar.imageButtonThree.visibility = View.GONE
            }
        } else {
            topNavigationBar.imageButtonThree.visibility = View.GONE
        }

        binding.fileListSearchFilterLayout.visibility = View.GONE
        binding.fileListRecyclerView.adapter?.let { adapter ->
            adapter.notifyDataSetChanged()
            // Every selection starts at none: the top bar and the select bar both count "0 / N".
            onPositionChanged(0, adapter.itemCount)
        }

        binding.fileListAddButton.visibility = View.GONE
        // The select bar (count, and emptying the box) shows while selecting in the trash and quarantine, where its button works; closeSelectionMode hides it.
        if (fileListViewModel.isTrash() || fileListViewModel.isQuarantined()) binding.fileListSelectLayout.visibility = View.VISIBLE
    }

    /**
     * Sends one file. The result goes back into uploadFileInfosFrom, which continues the chain, so
     * this method is the single point where a file is actually uploaded.
     */
    fun uploadFile(
        fileInfo: FileInfo,
        parentDir: ResponseFileOrDir,
        isReUpload: Boolean,
        fileInfos: List<FileInfo>,
        index: Int,
        successCount: Int
    ) {
        val context = context ?: return
        fileListViewModel.upload(
            context = context,
            parentId = parentDir.id,
            file = fileInfo.file,
            fileName = fileInfo.fileName,
            size = fileInfo.size,
            mimeType = fileInfo.mimeType,
            overwrite = isReUpload,
            onComplete = { success: Boolean, parentId: String, fileName: String ->
                fileListViewModel.removeUploading(parentId, fileName)
                uploadFileInfosFrom(
                    fileInfos, parentDir,
                    index = index + 1,
                    successCount = if (success) successCount + 1 else successCount
                )
            },
            onError = { status: Int, errorCode: String? ->
                when {
                    // A name clash pauses on a dialog. Overwrite calls this method again for the
                    // same index with isReUpload = true, so the request is sent with overwrite
                    // enabled.
                    status == 409 -> {
                        val ctx = this.context
                        if (ctx != null) {
                            val fileName = fileInfos[index].fileName
                            val msg = getString(R.string.error_exist_same_file_name)
                            val skip = getString(R.string.skip)
                            val overwrite = getString(R.string.overwrite)
                            ChoiceDialog(
                                ctx,
                                title = fileName,
                                message = msg,
                                cancelBtnText = skip,
                                okBtnText = overwrite,
                                cancelable = false,
                                onCancelClick = { RefreshAfterUpdateAction(this, parentDir, fileName, fileInfos, index, successCount)(0) },
                                onOkClick = { uploadFile(fileInfos[index], parentDir, true, fileInfos, index, successCount) }
                            ).show()
                        }
                    }

                    // Unlike restoreItems, this matches the error code exactly, and the OK button
                    // uses the same action object as the skip button above.
                    errorCode == "PATH_TOO_LONG" -> {
                        val ctx = this.context
                        if (ctx != null) {
                            val fileName = fileInfos[index].fileName
                            val msg = getString(R.string.message_path_too_large)
                            ChoiceDialog(
                                ctx,
                                title = fileName,
                                message = msg,
                                buttonCount = 1,
                                cancelable = false,
                                onOkClick = RefreshAfterUpdateAction(this, parentDir, fileName, fileInfos, index, successCount)
                            ).show()
                        }
                    }

                    else -> {
                        // Other errors move on without counting the file.
                        uploadFileInfosFrom(
                            fileInfos, parentDir,
                            index = index + 1,
                            successCount = successCount
                        )
                    }
                }
            }
        )
    }

    /**
     * Reloads the side menu tree, passing the pick-mode flag so the tree fits the current mode.
     */
    override fun refreshMenu() {
        val viewModel = fileListViewModel
        val context = context ?: return
        fileListViewModel.loadDirTree(context, isInPickMode())
    }

    /**
     * Marks the chip whose label equals value and unmarks all others. A null value returns early
     * and leaves every chip as it was.
     */
    fun applySearchFilterValue(value: String?, container: FlowLayout) {
        value ?: return
        for (filter in container.children) {
            val filterTag = filter.tag
            // Only children tagged with their binding by addFilterChips are chips. Other views are
            // skipped.
            if (filterTag is ItemFileFilterBinding) {
                filter.isSelected = filterTag.itemFileFilterText.text.toString() == value
                filterTag.itemFileFilterCheck.visibility = if (filter.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    open fun updateButtonVisibility() {
        val menuId = fileListViewModel.selectedMenuId.value
        val dir = fileListViewModel.currentDir()

        // The add button appears in my directory or in any directory flagged isWriting, and never
        // in pick mode.
        binding.fileListAddButton.visibility =
            if (menuId == fileListViewModel.specialDirs[DriveMenuType.MyDir]?.id ||
                dir != null && dir.isWriting
            ) {
                if (isInPickMode()) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun openSearchBar() {
        super.openSearchBar()
        binding.fileListPathLayout.visibility = View.GONE
        updateTopBannerVisibility()
        binding.fileListAddButton.visibility = View.GONE

        val menuId = fileListViewModel.selectedMenuId.value
        topNavigationBar.searchField.hint = getString(
            when (menuId) {
                DriveMenuType.Trash.name -> R.string.hint_search_trash
                DriveMenuType.Quarantined.name -> R.string.hint_search_quarantined
                else -> R.string.hint_file_search
            }
        )

        val subDirSwitch = binding.fileListSearchSubDirSwitch
        // Trash searches describe the switch in terms of removed items. Other boxes use the
        // regular wording.
        subDirSwitch.text = getString(if (fileListViewModel.isTrash()) R.string.search_include_sub_dir_trash else R.string.search_include_sub_dir)
        val currentMenuId = fileListViewModel.selectedMenuId.value
        var switchVisibility = View.GONE
        // Sub-folder search is hidden in Recently. In Star, SharedDir, BeSharedDir and
        // ShareExternalLink it appears only inside a directory with a non-empty path, and in all
        // other menus it is shown.
        if (currentMenuId != DriveMenuType.Recently.name) {
            if (currentMenuId == DriveMenuType.Star.name ||
                currentMenuId == DriveMenuType.SharedDir.name ||
                currentMenuId == DriveMenuType.BeSharedDir.name ||
                currentMenuId == DriveMenuType.ShareExternalLink.name
            ) {
                val dir = fileListViewModel.currentDir()
                if (dir != null && !dir.path.isNullOrEmpty()) {
                    switchVisibility = View.VISIBLE
                }
            } else {
                switchVisibility = View.VISIBLE
            }
        }
        subDirSwitch.visibility = switchVisibility

        binding.fileListSearchSubDirText.text =
            getString(if (fileListViewModel.isTrash()) R.string.removed_in_sub_folder else R.string.sub_folder_items)
        // Empties the visible list, so results appear only once typing or filters trigger a
        // search.
        refreshSortOrder()
    }

    fun updateFilterLayoutVisibility() {
        val menuId = fileListViewModel.selectedMenuId.value
        val myDir = fileListViewModel.specialDirs[DriveMenuType.MyDir]
        binding.fileListPathLayout.visibility =
            if (menuId != myDir?.id && fileListViewModel.selectedMenuId.value != DriveMenuType.BeSharedDir.name) {
                if (binding.fileListPathContainer.childCount == 0) View.GONE else View.VISIBLE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Toggles select-all from the header checkbox. Starting from ALL clears every selection.
     * Otherwise every row that is not an upload placeholder is selected.
     */
    override fun onTopButtonClicked(view: View) {
        val box = view as ItemCheckBox
        val adapter = binding.fileListRecyclerView.adapter as? FileListAdapter ?: return
        adapter.selectedItems.clear()
        if (box.status == ItemCheckBox.Status2.ALL) {
            box.setStatus1(ItemCheckBox.Status2.NONE)
        } else {
            // Placeholders are excluded, so 5 rows with 2 still uploading select 3 and report 3 of
            // 5.
            adapter.selectedItems.addAll(adapter.currentList.filter { !it.isUploading })
            box.setStatus1(ItemCheckBox.Status2.ALL)
        }
        onPositionChanged(adapter.selectedItems.size, adapter.itemCount)
        adapter.notifyDataSetChanged()
    }

    // The select bar's count follows the selection, as the top bar's does.
    override fun onPositionChanged(position: Int, total: Int) {
        // The base call sets the top bar title first, and only then is that text copied, so the
        // two counts cannot differ.
        super.onPositionChanged(position, total)
        binding.fileListSelectBar.selectCountText.text = topNavigationBar.title.text
    }

    fun updateTopBannerVisibility() {
        // Quarantine never shows the search filters, and every other box does.
        binding.fileListSearchFilterLayout.visibility =
            if (fileListViewModel.isQuarantined()) View.GONE else View.VISIBLE
    }

    override fun onItemClicked(item: ListItem.SelectableItem) {
        // Only menu items from the side tree are handled. Any other selectable item is ignored.
        val menuItem = item as? ListItem.SelectableItem.MailMenuItem ?: return
        onSelectMenu(menuItem, true)
    }

    /**
     * Fills a FlowLayout with one chip per string in the array resource and drops any earlier
     * chips.
     */
    fun addFilterChips(resid: Int, container: FlowLayout) {
        val items = resources.getStringArray(resid)
        container.removeAllViews()

        items.forEach { text ->
            val chipBinding = ItemFileFilterBinding.inflate(LayoutInflater.from(context))
            val chip = chipBinding.root
            chipBinding.itemFileFilterText.text = text
            chip.also {
                // The tag holds the chip's binding. Filter lookups and resets cast the tag back to
                // ItemFileFilterBinding to read the label and show the check mark.
                it.tag = chipBinding
                it.setOnClickListener(ClickRouter(this, 3))
                container.addView(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(getString(R.string.drive))
        topNavigationBar.subtitle.text = getString(R.string.my_drive)
        topNavigationBar.searchField.hint = getString(R.string.hint_file_search)
        // A grid with one column gives a plain list layout.
        binding.fileListRecyclerView.layoutManager = GridLayoutManager(context, 1)
        addFilterChips(R.array.file_filter_time, binding.fileListSearchTimeFlowLayout)
        addFilterChips(R.array.file_filter_type, binding.fileListSearchTypeFlowLayout)

        // The usage callback updates three things: the admin notice, the quota bar in the
        // activity, and the quarantine menu entry.
        fileListViewModel.fetchUsage { usage: ResponseUsage ->
            if (OfficeApp.loginUserData.isCloudAdmin) {
                // An admin gets a notice for a deleted office, for either paused status, or for an
                // unlicensed shared box while in BeSharedDir. An empty result hides the notice.
                val desc = when (usage.status) {
                    "DELETED" -> getString(
                        R.string.message_drive_usage_removed,
                        OfficeApp.loginUserData.officeName
                    )

                    "PAUSED_OFFICE", "PAUSED_USAGE" -> getString(
                        R.string.message_drive_usage_paused,
                        OfficeApp.loginUserData.officeName
                    )

                    else -> {
                        if (fileListViewModel.selectedMenuId.value == DriveMenuType.BeSharedDir.name && !usage.isLicensed)
                            getString(R.string.menu_drive_license)
                        else ""
                    }
                }
                binding.fileListNoticeLayout.visibility = if (desc.isEmpty()) View.GONE else View.VISIBLE
                binding.fileListNoticeText.text = desc
            }
            (activity as? MainActivity)?.let { mainActivity ->
                mainActivity.binding.fileUsage.usageLayout.visibility = View.VISIBLE
                // Both texts are set before the scaling loop below changes the numbers. The .0
                // replace trims a whole number, for example "2.0 GB" to "2 GB".
                mainActivity.binding.fileUsage.quotaText.text =
                    usage.quota.convertFileSize().replace(".0", "")
                mainActivity.binding.fileUsage.usageText.text =
                    usage.usage.convertFileSize().replace(".0", "")

                // Scale quota and usage down together until they fit the progress bar's int range
                var shift = 0
                // The quota and usage fields of the response are divided in place. For example, a
                // quota of 5,000,000,000 goes to 50,000,000 with shift 1, and a usage of
                // 3,000,000,000 is divided once as well, to 30,000,000, keeping the ratio.
                while (usage.quota > Int.MAX_VALUE) {
                    usage.quota /= 100
                    shift++
                }
                for (i in 0 until shift) {
                    usage.usage /= 100
                }

                mainActivity.binding.fileUsage.usageProgressBar.apply {
                    max = usage.quota.toInt()
                    progress = usage.usage.toInt()
                    // The bar and the usage text turn to the over style once usage reaches or
                    // passes the quota, that is when max is not greater than progress.
                    progressDrawable = resources.getDrawable(
                        if (max > progress) R.drawable.progress_usage_normal
                        else R.drawable.progress_usage_over, null
                    )
                    mainActivity.binding.fileUsage.usageText.setTextColor(
                        context.getColorCompat(
                            if (max > progress) R.color.common_solvemex_blue
                            else R.color.colorDelete
                        )
                    )
                }
            }

            context?.let {
                val type = DriveMenuType.Quarantined
                // The quarantine menu entry is added or updated only after usage arrives, because
                // its hasInfected flag comes from that response.
                fileListViewModel.putSpecialDir(
                    it,
                    type,
                    type.name,
                    getString(R.string.quarantined),
                    usage.hasInfected,
                    isInPickMode()
                )
            }
        }

        context?.let { ctx ->
            fileListViewModel.loadDirTree(ctx, isInPickMode())
        }

        // The sort button gets its tag and text before the adapter exists and before any
        // loadFileList reads them.
        initSortButton()
        binding.fileListRecyclerView.adapter = FileListAdapter(
            binding.fileListRecyclerView.layoutManager as GridLayoutManager,
            FileListItemHandler(this)
        )
    }

    fun showDeleteDialog(items: List<ResponseFileOrDir>) {
        val context = context ?: return

        val message = getString(R.string.question_delete_items, items.size)
        val confirmMsg = items.size.toString()

        // Shared items decide the warning first, then items owned by others, and otherwise a plain
        // message is shown. An empty list gets the plain message.
        val deleteMessage = if (items.isNotEmpty() && items.any { it.isShared }) {
            R.string.message_delete_shared_dir_or_file
        } else if (items.isNotEmpty() && items.any { !it.isMine }) {
            R.string.message_delete_with_others_file
        } else {
            R.string.message_delete_dir_or_file
        }

        val deleteLabel = getString(deleteMessage)
        val okButton = getString(R.string.delete)
        val okColor = context.getColorCompat(R.color.colorDelete)
        ChoiceDialog(
            context,
            title = message,
            titleHighLightText = confirmMsg,
            message = deleteLabel,
            okBtnText = okButton,
            okTextColor = okColor,
            onOkClick = {
                val dialog = FileDeleteDialog()
                val bundle = Bundle()
                bundle.putParcelableArray("fileList", items.toTypedArray())
                dialog.arguments = bundle
                activity?.supportFragmentManager?.let { manager ->
                    dialog.show(manager, null)
                }
            }
        ).show()
    }

    fun showRestoreDialog(items: List<ResponseFileOrDir>) {
        val context = context ?: return

        val message = getString(R.string.question_restore_items, items.size.toString())
        val confirmMsg = items.size.toString()
        val restoreLabel = getString(R.string.message_restore_dir_or_file)
        val okButton = getString(R.string.restore)
        ChoiceDialog(
            context,
            title = message,
            titleHighLightText = confirmMsg,
            message = restoreLabel,
            okBtnText = okButton,
            onOkClick = { restoreItems(items) }
        ).show()
    }

    /**
     * Used after restores and deletes. In search, re-setting the same text fires the search
     * field's TextWatcher, which runs the search again. Otherwise the current directory is
     * reopened.
     */
    fun refreshAfterRestore() {
        closeSelectionMode()
        if (isHighlightEnabled()) setSearchText()
        else popBackStack(1)
    }

    fun setPasteMode(mode: PasteMode, selectItems: List<ResponseFileOrDir>) {
        // The selection is copied before closeSelectionMode clears the adapter's selected list,
        // because the clipboard keeps this copy.
        val selected = ArrayList<ResponseFileOrDir>()
        selected.addAll(selectItems)
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.activateSelectMode(
                mode != PasteMode.NONE,
                mainActivity.getString(
                    when (mode) {
                        PasteMode.COPY -> R.string.paste
                        else -> R.string.move
                    }
                )
            )

            fileListViewModel.currentDir()?.let { dir ->
                mainActivity.binding.selectModeConfirmButton.isEnabled = dir.isMine || dir.isWriting
            }
        }

        context?.let {
            fileListViewModel.buildMenuItems(it, hideOldMenu = mode != PasteMode.NONE)
        }

        // Selection and search are closed first, and clipboardItems is set only after that.
        closeSelectionMode()
        hideSearchBar()
        fileListViewModel.clipboardItems = selected
        updateButtonVisibility()
        binding.fileListRecyclerView.adapter?.notifyDataSetChanged()
        // isCopyMode later checks this subtitle for the copy word, so pasteItems gets its COPY or
        // MOVE mode from what is written here.
        topNavigationBar.subtitle.text = when (mode) {
            PasteMode.COPY -> getString(R.string.select_copy_location)
            PasteMode.MOVE -> getString(R.string.select_move_location)
            else -> fileListViewModel.getSelectedMenuItem().title
        }
        // Paste mode hides button six and the profile button, and NONE brings them back.
        topNavigationBar.imageButtonSix.visibility =
            if (mode == PasteMode.NONE) View.VISIBLE else View.GONE
        topNavigationBar.topNaviProfileButton.visibility =
            if (mode != PasteMode.NONE) View.GONE else View.VISIBLE
    }

    // 선택 항목: 휴지통과 격리함에서는 완전 삭제, 그 밖에서는 이동
    fun moveOrDeleteSelected() {
        val adapter = binding.fileListRecyclerView.adapter as? FileListAdapter ?: return
        // Copied so the snapshot stays intact when setPasteMode closes selection mode and clears
        // the adapter's list.
        val items = ArrayList(adapter.selectedItems)
        if (items.isEmpty()) {
            activity?.showSnackbar(R.string.notice_message_no_selected)
            return
        }
        val context = context ?: return
        if (!fileListViewModel.isTrash() && !fileListViewModel.isQuarantined()) {
            setPasteMode(PasteMode.MOVE, items)
            return
        }
        // The title names the item when there is one, and shows a count when there are more, such
        // as "4".
        val title = if (items.size == 1) items[0].title else items.size.toString()
        ChoiceDialog(
            context,
            title = getString(R.string.question_completely_delete_file, title),
            titleHighLightText = title,
            message = getString(if (fileListViewModel.isTrash()) R.string.message_completely_delete_dir_or_file else R.string.message_completely_delete_quarantined_dir_or_file),
            okBtnText = getString(R.string.completely_delete),
            okTextColor = context.getColorCompat(R.color.colorDelete),
            onOkClick = if (fileListViewModel.isTrash()) DeleteFilesAction(this, items) else DeleteItemsAction(this, items)
        ).show()
    }

    fun downloadItems(items: List<ResponseFileOrDir>) {
        val selected = ArrayList<ResponseFileOrDir>()
        selected.addAll(items)

        // Selection mode is closed before the download starts, so the toolbar returns to normal
        // while downloading.
        if (isSelectionMode()) {
            closeSelectionMode()
        }

        // Quarantined files need an extra confirmation. Other items start downloading at index 0
        // with no successes.
        if (fileListViewModel.isQuarantined()) {
            context?.let { context ->
                val message = getString(R.string.question_download_quarantined)
                val hint = getString(R.string.message_download_quarantined)
                ChoiceDialog(
                    context,
                    title = message,
                    message = hint,
                    onOkClick = ConfirmQuarantineDownloadLambda(this, selected)
                ).show()
            }
        } else {
            downloadItemsFrom(selected, 0, 0)
        }
    }

    /**
     * Looks only in the loaded list and returns null when nothing is loaded or no id matches.
     */
    fun findItemById(id: String?): ResponseFileOrDir? =
        fileListViewModel.fileList.value?.firstOrNull { it.id == id }

    fun getNodeId(): String? = arguments?.getString("nodeId")

    fun getSelectedFilterText(container: FlowLayout): String? {
        // Returns the label of the first selected chip, or null when none is selected.
        for (filter in container.children) {
            if (filter.isSelected) {
                val chip = filter.tag as? ItemFileFilterBinding
                return chip?.itemFileFilterText?.text?.toString()
            }
        }
        return null
    }

    /**
     * Labels are compared with localized strings, so the chip texts must come from the same
     * resources. Each range ends today: with today as D, "last 7 days" returns [D-7, D] in the
     * device's default calendar.
     */
    fun getSelectedDateRange(): List<String>? {
        var selectedChip: ItemFileFilterBinding? = null
        for (btn in binding.fileListSearchTimeFlowLayout.children) {
            if (!btn.isSelected) continue
            val tag = btn.tag ?: continue
            // Only one chip is expected to be selected. The first selected chip that has a tag
            // wins.
            selectedChip = tag as ItemFileFilterBinding
            break
        }
        val label = selectedChip?.itemFileFilterText?.text ?: return null

        return when (label) {
            getString(R.string.yesterday) -> {
                val calendar = Calendar.getInstance()
                val end = calendar.time.formatDate("yyyy-MM-dd")
                calendar.add(Calendar.DATE, -1)
                listOf(calendar.time.formatDate("yyyy-MM-dd"), end)
            }

            getString(R.string.last_7_days) -> {
                val calendar = Calendar.getInstance()
                val end = calendar.time.formatDate("yyyy-MM-dd")
                calendar.add(Calendar.DATE, -7)
                listOf(calendar.time.formatDate("yyyy-MM-dd"), end)
            }

            getString(R.string.last_30_days) -> {
                val calendar = Calendar.getInstance()
                val end = calendar.time.formatDate("yyyy-MM-dd")
                calendar.add(Calendar.DATE, -30)
                listOf(calendar.time.formatDate("yyyy-MM-dd"), end)
            }

            else -> null
        }
    }

    fun getSelectedFileType(): String? {
        var selectedChip: ItemFileFilterBinding? = null
        for (btn in binding.fileListSearchTypeFlowLayout.children) {
            if (!btn.isSelected) continue
            val tag = btn.tag ?: continue
            selectedChip = tag as ItemFileFilterBinding
            break
        }
        val label = selectedChip?.itemFileFilterText?.text ?: return null

        // Turns the localized chip label into the file type keyword sent to the server, for
        // example the word chip to "words". An unknown label gives null, which means no type
        // filter.
        return when (label) {
            getString(R.string.image) -> "image"
            getString(R.string.video) -> "video"
            getString(R.string.audio) -> "audio"
            getString(R.string.pdf) -> "pdf"
            getString(R.string.txt_document) -> "document"
            getString(R.string.excel) -> "excel"
            getString(R.string.word) -> "words"
            getString(R.string.ppt) -> "ppt"
            getString(R.string.zip) -> "archive"
            getString(R.string.folder) -> "directory"
            getString(R.string.etc) -> "etc"
            else -> null
        }
    }

    fun clearSearchFilters() {
        binding.fileListSearchSubDirSwitch.isChecked = false
        // performClick is used so the panel closes through its own click handler instead of only
        // changing state.
        if (binding.fileListFilterToggleButton.isSelected) {
            binding.fileListFilterToggleButton.performClick()
        }
        // Both the selection and the check mark are cleared, because applySearchFilterValue and
        // the chip clicks keep the two in step.
        for (btn in binding.fileListSearchTimeFlowLayout.children) {
            btn.isSelected = false
            val tag = btn.tag ?: continue
            (tag as ItemFileFilterBinding).itemFileFilterCheck.visibility = View.GONE
        }
        for (btn in binding.fileListSearchTypeFlowLayout.children) {
            btn.isSelected = false
            val tag = btn.tag ?: continue
            (tag as ItemFileFilterBinding).itemFileFilterCheck.visibility = View.GONE
        }
    }

    override fun initObservers() {
        super.initObservers()

        // Most listeners are small dispatcher objects whose integer picks the action they run in
        // this fragment.
        binding.fileListSearchButton.setOnClickListener(FragmentClickListener(this, 4))
        binding.fileListFilterToggleButton.setOnClickListener(ClickHandler(this, 3))
        binding.fileListSortButton.setOnClickListener(ActionClickHandler(this, 5))
        binding.fileListViewTypeGroup.setOnCheckedChangeListener(LayoutChangeListener(this))
        binding.fileListFilterResetButton.setOnClickListener {
            clearSearchFilters()
            setSearchText()
        }
        binding.fileListPathHomeButton.setOnClickListener { onSelectMenu(fileListViewModel.getSelectedMenuItem(), true) }
        binding.fileListAddButton.setOnClickListener {
            val menuArr = arrayOf(getString(R.string.new_folder), getString(R.string.pick_photo), getString(R.string.pick_movie), getString(R.string.pick_any_file))
            // The item order maps to new folder, photo, video and any file, and MenuClickListener
            // gets the same array.
            android.app.AlertDialog.Builder(context).setItems(menuArr, MenuClickListener(menuArr, this, 0)).show()
        }
        binding.fileListSelectBar.selectAllButton.setOnClickListener(ToggleClickListener(this, 3))
        topNavigationBar.imageButtonOne.setOnClickListener(OnClickDispatcher(this, 5))
        topNavigationBar.imageButtonTwo.setOnClickListener { moveOrDeleteSelected() }
        topNavigationBar.imageButtonThree.setOnClickListener(app.approval.OnClickDispatcher(this, 6))
        binding.fileListSearchSubDirSwitch.setOnCheckedChangeListener(CheckedReloadListener(this))

        topNavigationBar.searchField.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The TextWatcher runs only in search mode, so programmatic setText calls
                    // elsewhere do not trigger loads.
                    if (isHighlightEnabled()) {
                        topNavigationBar.imageButtonEight.visibility =
                            if (editable == null || editable.isEmpty()) View.GONE
                            else View.VISIBLE

                        if (editable != null) {
                            val dateFilter = getSelectedDateRange()
                            val typeFilter = getSelectedFileType()
                            val searchStr = editable.trim().toString()

                            // A lone "." is never searched. Empty text with no filters clears the
                            // list instead of loading, and text alone, a date chip alone or a type
                            // chip alone starts a fresh search.
                            if (searchStr != "." &&
                                (searchStr.isNotEmpty() || dateFilter != null || typeFilter != null)
                            ) {
                                loadFileList(fileListViewModel.selectedMenuId.value)
                            } else {
                                refreshSortOrder()
                            }
                        }
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }
            }
        )

        topNavigationBar.searchField.setOnEditorActionListener(SearchEditorListener(this))

        binding.fileListRecyclerView.setOnLoadMoreListener { _: Int ->
            if (!isHighlightEnabled()) {
                val menuId = fileListViewModel.selectedMenuId.value
                val myDriveId = fileListViewModel.specialDirs[DriveMenuType.MyDir]?.id
                // These menus are loaded without paging
                if (menuId == myDriveId ||
                    menuId == DriveMenuType.BeSharedDir.name ||
                    menuId == DriveMenuType.SharedDir.name ||
                    menuId == DriveMenuType.ShareExternalLink.name
                ) {
                    return@setOnLoadMoreListener
                }
            }

            // The next page starts after the last loaded id. Trash and quarantine page by skip
            // count instead, so the number of rows already shown is also passed.
            if (fileListViewModel.hasMore) {
                val nodeId = fileListViewModel.selectedMenuId.value
                val list = fileListViewModel.fileList.value
                val lastId = if (list == null || list.isEmpty()) null else list[list.size - 1].id
                // Nothing is loaded when the list is empty, because there is no id to continue
                // from.
                if (lastId != null) {
                    val loadedCount = fileListViewModel.fileListView.value?.size
                    loadFileList(nodeId, false, lastId, loadedCount)
                }
            }
        }

        binding.fileListRecyclerView.setOnTouchListener(TouchClickListener(this))

        binding.fileListSwipeRefreshLayout.setColorSchemeColors(
            context?.getColorCompat(R.color.colorPrimary) ?: 0
        )
        // Pull to refresh is handled by a dispatcher object, and the spinner uses the primary
        // color.
        binding.fileListSwipeRefreshLayout.setOnRefreshListener(ViewStateObserver(this, 3))
    }

    fun initSortButton() {
        val btn = binding.fileListSortButton
        // Default sort per box: quarantine by creation time ascending, trash by removal time
        // descending (isSelected false), and everything else by title ascending.
        when {
            fileListViewModel.isQuarantined() -> {
                btn.tag = "created_at"
                btn.text = getString(R.string.date_prefix_make)
                btn.isSelected = true
            }

            fileListViewModel.isTrash() -> {
                btn.tag = "removed_at"
                btn.text = getString(R.string.date_prefix_deleted)
                btn.isSelected = false
            }

            else -> {
                btn.tag = "title"
                btn.text = getString(R.string.name)
                btn.isSelected = true
            }
        }
    }

    /**
     * True only in pick mode when the subtitle contains the localized copy word. That text comes
     * from setPasteMode.
     */
    fun isCopyMode(): Boolean {
        var copyMode = false
        if (isInPickMode()) {
            val text = topNavigationBar.subtitle.text
            if (text.contains(getString(R.string.copy))) {
                copyMode = true
            }
        }
        return copyMode
    }

    fun isInPickMode(): Boolean =
        (activity as? MainActivity)?.isPickMode ?: false

    fun pickAnyFile() {
        // The request codes 1000, 1001 and 1002 match onModeChanged and the MediaSelectBottomSheet
        // listener, which uploads only for 1000 and 1001.
        activity?.pickFile(mimeType = "*/*", requestCode = 1002, launcher = filePickerLauncher)
    }

    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) {
            return true
        }
        // With the stack [A, B, C], popping two opens B, the parent of the current directory. With
        // a single entry nothing is popped, and back is not consumed.
        if (popBackStack(2)) {
            return true
        }
        return false
    }

    fun pickImage() {
        activity?.pickFile(mimeType = "image/*", requestCode = 1000, launcher = filePickerLauncher)
    }

    fun pickVideo() {
        activity?.pickFile(mimeType = "video/*", requestCode = 1001, launcher = filePickerLauncher)
    }

    fun resetSearchState() {
        // Calls the base hideSearchBar directly to skip this class's override, which would also
        // clear the list and pop the stack.
        super.hideSearchBar()
        updateFilterLayoutVisibility()
        binding.fileListSearchFilterLayout.visibility = View.GONE
        clearSearchFilters()
    }

    fun onSelectMenu(menu: ListItem.SelectableItem.MailMenuItem, isRefresh: Boolean) {
        closeSelectionMode()
        resetSearchState()

        fileListViewModel.selectMenu(menu.id)
        // A fresh menu pick clears the directory stack and resets the sort. popBackStack passes
        // false so the rest of the stack is kept.
        if (isRefresh) {
            fileListViewModel.clearDirStack()
            initSortButton()
        }
        // The directory built for the menu becomes the breadcrumb source before its list loads.
        showPathBreadcrumbs(fileListViewModel.createDirectory(menu))
        loadFileList(menu.id)
    }

    /**
     * JvmOverloads exposes a no-argument overload with the default.
     */
    @JvmOverloads
    fun setSearchText(keyword: String? = topNavigationBar.searchField.text.toString()) {
        val text = keyword ?: ""
        topNavigationBar.searchField.let { input ->
            input.setText(text)
            input.setSelection(input.text.length)
        }
    }

    fun changeSortField(text: String) {
        binding.fileListSortButton.let { sortField ->
            val currentText = sortField.text
            // Picking the label already shown reverses the direction. Picking a different field
            // keeps the current direction.
            sortField.isSelected =
                if (text.contains(currentText)) !sortField.isSelected else sortField.isSelected
            when {
                // Each choice sets both the label and the server sort field in the tag. Any
                // unmatched text falls back to title.
                text.contains(getString(R.string.size)) -> {
                    sortField.text = getString(R.string.size)
                    sortField.tag = "file_info.size"
                }

                text.contains(getString(R.string.date_prefix_make)) -> {
                    sortField.text = getString(R.string.date_prefix_make)
                    sortField.tag = "created_at"
                }

                text.contains(getString(R.string.date_prefix_deleted)) -> {
                    sortField.text = getString(R.string.date_prefix_deleted)
                    sortField.tag = "removed_at"
                }

                else -> {
                    sortField.text = getString(R.string.name)
                    sortField.tag = "title"
                }
            }
        }
        // Reopens the current directory so the new order is loaded.
        popBackStack(1)
    }

    override fun onModeChanged(mode: Int) {
        when (mode) {
            1000 -> pickImage()
            1001 -> pickVideo()
            1002 -> pickAnyFile()
        }
    }

    fun popBackStack(count: Int): Boolean {
        // Entry at size - count is the target: count 1 reopens the top directory, and count 2
        // reopens its parent. All count entries are removed from the stack before the target is
        // opened.
        val history = fileListViewModel.dirStackView.value
        if (history.isNotEmpty() && history.size >= count) {
            val dir = history[history.size - count]
            val stack = fileListViewModel.dirStack.value as? MutableList<*>
            if (stack != null) {
                repeat(count) { stack.removeLast() }
            }

            // A search entry restores the search bar, the chosen chips and the keyword. Setting
            // the keyword fires the TextWatcher, which runs the search again.
            if (dir.nodeType == "SEARCH") {
                openSearchBar()
                applySearchFilterValue(dir.searchSelectItemTime, binding.fileListSearchTimeFlowLayout)
                applySearchFilterValue(dir.searchSelectItemType, binding.fileListSearchTypeFlowLayout)
                setSearchText(dir.searchKeyword)
                return true
            }

            // Without the side menu adapter no navigation happens, although the entries are
            // already popped.
            val treeAdapter = sideMenuAdapter ?: return false
            val node = treeAdapter.displayNodes.findNode { it.id == dir.id }
            // A directory that is a node in the side tree is opened as a menu while keeping the
            // stack. Any other directory is opened through the list adapter's click listener.
            if (node != null) {
                val value = node.content
                if (value is ListItem.SelectableItem.MailMenuItem) {
                    onSelectMenu(value, false)
                }
            } else {
                (binding.fileListRecyclerView.adapter as? FileListAdapter)?.listener?.onDirClick(dir)
            }
            return true
        }
        return false
    }

    fun showPathBreadcrumbs(dir: ResponseFileOrDir) {
        val menuId = fileListViewModel.selectedMenuId.value
        updateButtonVisibility()

        topNavigationBar.topNaviActionButton.let { button ->
            button.visibility = if (!fileListViewModel.isTrash() &&
                !fileListViewModel.isQuarantined()
            ) View.GONE else View.VISIBLE
            button.setImageResource(R.drawable.ic_top_action)
        }
        binding.fileListSortButton.visibility =
            if (menuId != DriveMenuType.Recently.name) View.VISIBLE else View.GONE

        binding.fileListPathContainer.removeAllViews()

        val path = dir.path
        path?.forEachIndexed { idx, pathItem ->
            if (!dir.isMine || idx != 0) {
                val id = pathItem.id
                val name = pathItem.title
                val mine = dir.isMine
                val isLast = idx == path.size - 1
                val textView = LayoutInflater.from(context)
                    .inflate(R.layout.item_file_route, null, false) as TextView
                // Special directories show their own menu titles instead of their raw path names.
                val specialDir = fileListViewModel.specialDirs.values.firstOrNull { it.id == id }
                textView.text = specialDir?.title ?: name
                // The last crumb is the current directory and is shown in bold at 14sp.
                if (isLast) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
                textView.setOnClickListener(
                    DirectoryClickListener(this, id, textView, name, mine)
                )
                binding.fileListPathContainer.addView(textView)
            }
        }

        updateFilterLayoutVisibility()
        // Scrolls to the right end once layout has run, so the deepest crumb is visible.
        binding.fileListPathScrollView.let { it.postDelayed({ it.fullScroll(View.FOCUS_RIGHT) }, 100L) }
    }

    fun refreshSortOrder() {
        (binding.fileListRecyclerView.adapter as? FileListAdapter)?.submitList(emptyList(), null)
    }

    /**
     * Pastes clipboard items one at a time, starting at index. The view model reports each outcome
     * through the callbacks below, and overwrite applies only to the current index.
     */
    fun pasteItems(overwrite: Boolean = false, index: Int = 0, successCount: Int = 0) {
        // Copy or move is worked out again on each step from the subtitle, because that is where
        // paste mode keeps it.
        val mode = if (isCopyMode()) PasteMode.COPY else PasteMode.MOVE
        val viewModel = fileListViewModel

        val onSuccess = { pasteItems(index = index + 1, successCount = successCount + 1) }
        val onError = { errorCode: String? ->
            val isDir = fileListViewModel.clipboardItems?.get(index)?.isDir ?: false
            val name = fileListViewModel.clipboardItems?.get(index)?.title ?: ""

            when (errorCode) {
                "PATH_TOO_LONG" -> {
                    val context = context
                    if (context != null) {
                        val message = resources.getString(R.string.message_path_too_large)
                        ChoiceDialog(
                            context,
                            title = name,
                            message = message,
                            buttonCount = 1,
                            cancelable = false,
                            onOkClick = LoadNextPageAction(this, index, successCount)
                        ).show()
                    }
                }

                "SHARE_CONFLICT" -> {
                    showConflictDialog(R.string.error_exist_shared_item, index, successCount)
                }

                "TITLE_CONFLICT" -> {
                    showConflictDialog(
                        if (isDir) R.string.error_exist_same_dir_name else R.string.error_exist_same_file_name,
                        index,
                        successCount
                    )
                }

                else -> {
                    // Unrecognized errors skip the item without counting it.
                    pasteItems(index = index + 1, successCount = successCount)
                }
            }
        }

        // Completion reports the count from this step, leaves paste mode, and reopens the current
        // directory.
        val onComplete = { targetName: String ->
            activity?.showToast(
                getString(if (isCopyMode()) R.string.success_copy_items else R.string.success_move_items, successCount, targetName)
            )
            setPasteMode(PasteMode.NONE, emptyList())
            popBackStack(1)
        }

        viewModel.paste(mode, overwrite, index, onSuccess, onError, onComplete)
    }

    override fun initFragmentResultListeners() {
        // Each listener is keyed by the sender's class simple name, so the sending fragment must
        // use the same key.
        setFragmentResultListener(FilePreviewFragment::class.java.simpleName) { _, bundle ->
            val deleteFileId = bundle.getString("deleteFileId")
            if (deleteFileId != null) {
                fileListViewModel.removeFile(deleteFileId)
            }
            val id = bundle.getString("id")
            if (id != null) {
                val fileName = bundle.getString("fileName")
                if (fileName != null) {
                    fileListViewModel.renameFile(id, fileName)
                }
                // The key is spelled "starFag" and must match the key the preview writes. Its
                // presence, not its value, decides whether the star flag is updated.
                if (bundle.containsKey("starFag")) {
                    fileListViewModel.updateShareFlag(id, bundle.getBoolean("starFag"), null)
                }
                // API 33 added the typed getSerializable and getParcelable overloads. Older
                // versions use the untyped call with a safe cast.
                val mode = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("mode", PasteMode::class.java)
                } else {
                    bundle.getSerializable("mode") as? PasteMode
                }
                // A mode from the preview starts copy or move for that one item, but only if it is
                // still in the loaded list.
                if (mode != null) {
                    val item = findItemById(id)
                    if (item != null) {
                        setPasteMode(mode, listOf(item))
                    }
                }
            }
        }

        setFragmentResultListener(ShareDirBottomSheet::class.java.simpleName) { _, bundle ->
            val dirId = bundle.getString("dirId")
            if (dirId != null) {
                val isShareDir = bundle.getBoolean("isShareDir")
                // Unsharing while viewing the shared box removes the directory from the list.
                // Everywhere else only its share flag changes.
                if (fileListViewModel.selectedMenuId.value == DriveMenuType.SharedDir.name && !isShareDir) {
                    fileListViewModel.removeFile(dirId)
                } else {
                    fileListViewModel.setDirShareFlag(dirId, isShareDir)
                }
            }
        }

        setFragmentResultListener(ExternalLinkSheet::class.java.simpleName) { _, bundle ->
            val sdkInt = Build.VERSION.SDK_INT
            val item = if (sdkInt >= 33) {
                bundle.getParcelable("item", ResponseFileOrDir::class.java)
            } else {
                bundle.getParcelable<Parcelable>("item") as? ResponseFileOrDir
            }
            if (item != null) {
                // showSetting and deleteLink are checked separately, so one result could open both
                // the settings sheet and the delete confirmation.
                if (bundle.getBoolean("showSetting")) {
                    val link = if (sdkInt >= 33) {
                        bundle.getParcelable("externalLink", ResponseShareExternalLink::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("externalLink") as? ResponseShareExternalLink
                    }
                    if (link == null) return@setFragmentResultListener
                    val args = Bundle()
                    args.putParcelable("item", item)
                    args.putParcelable("externalLink", link)
                    val dialog = ShareExternalLinkDialog()
                    dialog.arguments = args
                    activity?.showBottomSheet(dialog)
                }
                if (bundle.getBoolean("deleteLink")) {
                    val context = activity
                    if (context != null) {
                        val title = item.title + " " + getString(R.string.question_delete_external_link)
                        val message = getString(R.string.message_delete_external_link)
                        val okButton = getString(R.string.delete_link)
                        val okColor = context.getColorCompat(R.color.colorDelete)
                        ChoiceDialog(
                            context,
                            title = title,
                            titleHighLightText = item.title,
                            message = message,
                            okBtnText = okButton,
                            okTextColor = okColor,
                            onOkClick = DeleteFileAction2(this, item)
                        ).show()
                    }
                }
            }
        }

        setFragmentResultListener(ShareExternalLinkDialog::class.java.simpleName) { _, bundle ->
            val sdkInt = Build.VERSION.SDK_INT
            val item = if (sdkInt >= 33) {
                bundle.getParcelable("item", ResponseFileOrDir::class.java)
            } else {
                bundle.getParcelable<Parcelable>("item") as? ResponseFileOrDir
            }
            if (item != null) {
                if (bundle.getBoolean("externalDialog")) {
                    // Posted to the root view so creating the link runs on a later pass of the
                    // main loop, after this result callback returns.
                    binding.root.post { createExternalLink(item) }
                } else {
                    val request = if (sdkInt >= 33) {
                        bundle.getParcelable("request", RequestUpdateShareExternalLink::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("request") as? RequestUpdateShareExternalLink
                    }
                    if (request != null) {
                        fileListViewModel.updateShareExternalLink(
                            item.id,
                            request,
                            { activity?.showToast(getString(R.string.share_settings)) }
                        )
                    }
                }
            }
        }

        setFragmentResultListener(FileDeleteDialog::class.java.simpleName) { _, bundle ->
            refreshAfterRestore()
            val totalCount = bundle.getInt("totalCount")
            // A zero total shows no toast. A partial result shows both numbers, for example 5
            // requested and 3 deleted.
            if (totalCount != 0) {
                val successCount = bundle.getInt("successCount")
                activity?.let { context ->
                    val message = if (totalCount == successCount) {
                        getString(R.string.success_delete_items, totalCount)
                    } else {
                        getString(R.string.success_delete_items_partial, totalCount, successCount)
                    }
                    context.showToast(message)
                }
            }
        }

        setFragmentResultListener(MediaSelectBottomSheet::class.java.simpleName) { _, bundle ->
            val selectedItems = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("selectedItems", Media::class.java)
            } else {
                bundle.getParcelableArrayList<Media>("selectedItems")
            }
            if (selectedItems != null && selectedItems.isNotEmpty()) {
                val requestCode = bundle.getInt("requestCode")
                // Only the photo and video request codes upload here, and only when a current
                // directory exists.
                if (requestCode == 1000 || requestCode == 1001) {
                    val uris = selectedItems.map { it.uri }
                    val dir = fileListViewModel.currentDir()
                    if (dir != null) {
                        uploadUris(uris, dir)
                    }
                }
            }
        }
    }

    /**
     * NONE ends paste mode. COPY and MOVE choose the subtitle, the confirm label and the mode
     * passed to paste.
     */
    enum class PasteMode {
        NONE,
        COPY,
        MOVE
    }
}
