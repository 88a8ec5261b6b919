/*
 * Holds the state of a file browser screen and sends its server requests. A side menu tree is
 * built from fixed entries plus the special folders gathered in specialDirs, and the chosen entry
 * is tracked through selectedMenuId. The open folder path is kept as a stack in dirStack. Load
 * methods build query maps with listQuery and enqueue API calls whose callbacks are given this
 * view model. onFilesLoaded and postFileList write fileList, and showFiles derives displayList
 * from it by prepending uploads into the current folder. List edits copy the list and use
 * postValue, so LiveData.value shows them only after the main thread applies the post.
 */
package kr.co.solvemex.office.ui.file

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseUsage
import app.support.NonNullLiveData
import app.file.action.DownloadFileAction
import app.file.action.FileListFragment
import app.file.action.FileListReceiveRef
import app.file.action.FileListReceiveRef2
import app.file.action.FileListReceiveRef3
import app.file.action.MyDirSelectLambda
import app.file.action.ProcessFileListAction
import app.file.action.RefreshFileAction
import app.file.action.RefreshFileListAction
import app.file.action.UploadFileAction
import app.network.NetworkCallback
import app.repository.enqueue
import app.repository.DirTreeCallback
import app.repository.DirectoryListCallback
import app.repository.ErrorCodeCallback
import app.repository.FileCountCallback
import app.repository.FileCountHandler
import app.repository.FileListCallback
import app.repository.FileListCallback3
import app.repository.FileListCallback4
import app.repository.FileListCallback5
import app.repository.FileListCallback7
import app.repository.FileOrDirListCallback
import app.repository.FileService
import app.repository.ShareExternalLinkHandler
import app.repository.TrashFileListCallback
import app.repository.UploadKeyCallback
import app.repository.VoidCallback3
import app.repository.VoidCallback7
import app.repository.VoidResponseCallback4
import app.repository.VoidWithErrorCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.RequestCopyOrMove
import kr.co.solvemex.office.network.model.file.RequestFileIds
import kr.co.solvemex.office.network.model.file.RequestRestore
import kr.co.solvemex.office.network.model.file.RequestUpdateShareExternalLink
import kr.co.solvemex.office.network.model.file.RequestUploadKey
import kr.co.solvemex.office.network.model.file.ResponseFileDownloadUrl
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink
import app.repository.NonEmptyListCallback
import app.repository.UsageHandler
import app.tree.ListItem
import app.tree.TreeNode
import office.types.FolderCategory
import app.treeutil.findNode
import java.io.File
import java.util.NoSuchElementException

class FileListViewModel internal constructor(
    val repository: FileService
) : ViewModel() {
    /**
     * Last usage reply stored by fetchUsage. It stays null until then, and while it is null
     * isActiveLicense returns false.
     */
    var usage: ResponseUsage? = null
    var files: List<ResponseFileOrDir>? = null
    /**
     * Callers set this before a load. True makes onFilesLoaded append the new page to the current
     * list; false makes it replace the list.
     */
    var isLoadMore: Boolean = false
    /**
     * Items that paste works through one index at a time. A null list or a past-the-end index ends
     * the paste.
     */
    var clipboardItems: List<ResponseFileOrDir>? = null
    val menuItems: MutableLiveData<List<TreeNode<ListItem>>> = MutableLiveData()
    /**
     * Id of the chosen menu entry. It starts empty, and selectMenu ignores an empty id, so nothing
     * is marked until markSelected stores a real id.
     */
    val selectedMenuId: NonNullLiveData<String> = NonNullLiveData("")
    /**
     * Special folders keyed by category and filled by putSpecialDir. It is also the default source
     * for buildMenuItems, and reaching three entries triggers the menu build.
     */
    val specialDirs: HashMap<FolderCategory, ResponseFileOrDir> = hashMapOf()
    /**
     * Folder path from the outermost entry to the current one. The last element is the current
     * folder, and an empty stack means no folder is open.
     */
    val dirStack: NonNullLiveData<List<ResponseFileOrDir>> = NonNullLiveData(ArrayList())
    /**
     * Same object as dirStack, not a copy.
     */
    val dirStackView: NonNullLiveData<List<ResponseFileOrDir>> = dirStack
    val fileList: MutableLiveData<List<ResponseFileOrDir>> = MutableLiveData()
    val fileListView: LiveData<List<ResponseFileOrDir>> = fileList
    /**
     * What the screen shows: fileList, with uploads into the current folder prepended unless
     * showFiles runs in append mode.
     */
    private val displayList = MutableLiveData<List<ResponseFileOrDir>>()
    val displayListView: LiveData<List<ResponseFileOrDir>> = displayList
    /**
     * Recomputed for each page by onFilesLoaded; it is true only when the last page came back
     * full.
     */
    var hasMore = true

    /**
     * Empties the current stack list in place when it is a MutableList, without posting, so
     * observers are not told of the change.
     */
    fun clearDirStack() {
        (dirStack.value as? MutableList<*>)?.clear()
    }


    /**
     * Example: with isLoadMore false, a 7-item reply replaces fileList and sets hasMore to false.
     * With isLoadMore true, a 10-item reply is appended to the current list and hasMore stays
     * true. If appending while fileList has no value yet, nothing is posted and the page is
     * dropped.
     */
    fun onFilesLoaded(files: List<ResponseFileOrDir>) {
        hasMore = files.size >= 10

        if (isLoadMore) {
            fileList.value?.let {
                val newList = it.toMutableList()
                newList.addAll(files)
                fileList.postValue(newList)
            }
        } else {
            fileList.postValue(files)
        }
    }

    /**
     * Returns the top of the stack, or null when the stack is empty, which last() signals with
     * NoSuchElementException.
     */
    fun currentDir(): ResponseFileOrDir? {
        return try {
            dirStack.value.last()
        } catch (e: NoSuchElementException) {
            null
        }
    }

    /**
     * True when no folder is open, or when the current folder's path is empty or null.
     */
    fun isRootDir(): Boolean {
        return currentDir()?.path?.isEmpty() ?: true
    }

    /**
     * Builds a new list instead of adding to the old one, so observers receive a fresh instance.
     * The copy starts from dirStack.value, which does not yet hold pushes still waiting to be
     * posted.
     */
    fun pushDir(dir: ResponseFileOrDir) {
        val newList = mutableListOf<ResponseFileOrDir>().apply {
            addAll(dirStack.value)
            add(dir)
        }
        dirStack.postValue(newList)
    }

    /**
     * Sets downloadSize on the entry with the matching id; other entries keep their instances.
     * When fileList has no value, null is posted.
     */
    fun updateFileField(id: String, progress: Int) {
        val newList = fileList.value?.map {
            if (it.id == id) {
                it.copy(downloadSize = progress)
            } else {
                it
            }
        }

        fileList.postValue(newList)
    }

    /**
     * Unlike updateFileField, this posts nothing when fileList has no value.
     */
    fun renameFile(id: String, newName: String) {
        val newList = fileList.value?.map {
            if (it.id == id) {
                it.copy(title = newName)
            } else {
                it
            }
        } ?: return

        fileList.postValue(newList)
    }

    /**
     * Calls setExternalLinkFlag on a copy, so the object held by the old list is not changed.
     */
    fun updateExternalLinkFlag(id: String, flag: Boolean) {
        val newList = fileList.value?.map {
            if (it.id == id) {
                it.copy().apply {
                    setExternalLinkFlag(flag)
                }
            } else {
                it
            }
        }

        fileList.postValue(newList)
    }

    /**
     * Marks the entry in the existing tree and re-posts the same list instance so observers redraw
     * the selection.
     */
    fun selectMenu(selectedMenuId: String) {
        if (selectedMenuId.isEmpty()) {
            return
        }

        menuItems.value?.let {
            markSelected(it, selectedMenuId)

            menuItems.postValue(it)
        }
    }

    /**
     * Builds the side menu and then reapplies the current selection. With hideOldMenu true, only
     * the MyDir entry (when present) and the BeSharedDir entry are added. Otherwise the order is
     * Recently, Star, divider, MyDir, BeSharedDir, SharedDir, ShareExternalLink (only if it has
     * children), divider, Trash, and Quarantined (only if it has children). Fixed entries use the
     * FolderCategory name as id, while folder entries use the stored folder id.
     */
    fun buildMenuItems(
        context: Context,
        baseMenuInfo: Map<FolderCategory, ResponseFileOrDir> = specialDirs,
        hideOldMenu: Boolean = false
    ) {
        // An empty map means no folder info has arrived yet, so the current menu is kept.
        if (baseMenuInfo.isEmpty()) {
            return
        }

        val items = buildList<TreeNode<ListItem>> {
            if (hideOldMenu.not()) {
                // 최근 편집한 문서
                ListItem.SelectableItem.MailMenuItem(
                    id = FolderCategory.Recently.name,
                    title = context.getString(R.string.update_recently),
                    leftIconRes = R.drawable.ic_list_clock
                ).let { item ->
                    TreeNode<ListItem>(item)
                }.let {
                    add(it)
                }

                // 중요 문서
                ListItem.SelectableItem.MailMenuItem(
                    id = FolderCategory.Star.name,
                    title = context.getString(R.string.contact_favorite),
                    leftIconRes = R.drawable.ic_menu_star
                ).let { item ->
                    TreeNode<ListItem>(item)
                }.let {
                    add(it)
                }

                TreeNode<ListItem>(ListItem.DividerItem).let {
                    add(it)
                }
            }

            // 내 드라이브
            baseMenuInfo[FolderCategory.MyDir]?.let {
                ListItem.SelectableItem.MailMenuItem(
                    id = it.id,
                    title = it.title,
                    leftIconRes = R.drawable.ic_menu_my_dir
                ).run {
                    TreeNode<ListItem>(this)
                }.let { node ->
                    add(node)
                }
            }

            ListItem.SelectableItem.MailMenuItem(
                id = FolderCategory.BeSharedDir.name,
                title = context.getString(R.string.be_shared_dir),
                leftIconRes = R.drawable.ic_menu_be_shared,
            ).let {
                TreeNode<ListItem>(it)
            }.let {
                add(it)
            }

            if (hideOldMenu.not()) {
                // 공유 내 문서
                ListItem.SelectableItem.MailMenuItem(
                    id = FolderCategory.SharedDir.name,
                    title = context.getString(R.string.shared_dir),
                    leftIconRes = R.drawable.ic_menu_shared_dir,
                ).let {
                    TreeNode<ListItem>(it)
                }.let {
                    add(it)
                }

                // 외부링크 공유 페이지
                baseMenuInfo[FolderCategory.ShareExternalLink]?.let { external ->
                    if (external.isExistChild) {
                        ListItem.SelectableItem.MailMenuItem(
                            id = external.id,
                            title = external.title,
                            leftIconRes = R.drawable.ic_menu_external_link
                        ).let {
                            TreeNode<ListItem>(it)
                        }.let {
                            add(it)
                        }
                    }
                }

                TreeNode<ListItem>(ListItem.SelectableItem.MailMenuItem(
                    id = FolderCategory.Trash.name,
                    title = context.getString(R.string.trash),
                    leftIconRes = R.drawable.ic_menu_trash
                )).let { trashNode ->
                    add(TreeNode<ListItem>(ListItem.DividerItem))
                    add(trashNode)
                }

                // 격리된 문서
                baseMenuInfo[FolderCategory.Quarantined]?.let { trash ->
                    if (trash.isExistChild) {
                        ListItem.SelectableItem.MailMenuItem(
                            id = trash.id,
                            title = trash.title,
                            leftIconRes = R.drawable.ic_menu_quarantined
                        ).let {
                            TreeNode<ListItem>(it)
                        }.let {
                            add(it)
                        }
                    }
                }
            }
        }

        // Uses setValue, so this must run on the main thread. selectMenu then re-marks whatever
        // selectedMenuId held before the rebuild.
        menuItems.value = items
        selectMenu(selectedMenuId.value)
    }

    /**
     * Walks the tree, marking only the matching selectable entry and clearing all others. Children
     * are visited only under nodes that are not selectable. If nothing matches, every visited
     * entry ends unselected and selectedMenuId keeps its old value.
     */
    private fun markSelected(list: List<TreeNode<ListItem>>, id: String) {
        list.forEach { node ->
            val item = node.content

            if (item is ListItem.SelectableItem) {
                if (item.id == id) {
                    selectedMenuId.value = node.content.id
                    item.selected = true
                } else {
                    item.selected = false
                }
            } else if (node.hasChildren()) {
                markSelected(node.children, id)
            }
        }
    }

    // 목록에 추가하지 않을 때는 현재 폴더에서 업로드 중인 파일을 맨 앞에 붙여 표시
    fun showFiles(
        appendMode: Boolean = false,
        files: List<ResponseFileOrDir> = fileList.value ?: emptyList()
    ) {
        // An empty stack maps to an empty parent id, so at the top level only uploads whose
        // parentId is empty are shown.
        val parentId = currentDir()?.id ?: ""
        val uploading = mutableListOf<ResponseFileOrDir>()
        OfficeApp.uploadingFiles.forEach {
            if (it.parentId == parentId) {
                uploading.add(it)
            }
        }

        // Example: files [a, b] with uploads [u1, u2] into this folder give [u1, u2, a, b]; in
        // append mode the result stays [a, b].
        if (appendMode || uploading.isEmpty()) {
            displayList.postValue(files)
        } else {
            displayList.postValue(files.toMutableList().apply {
                addAll(0, uploading)
            })
        }
    }

    /**
     * Opens a menu entry as a folder. The new entry is marked isMine only when the selected menu
     * is the MyDir folder, and it is then pushed onto the stack. The push reaches dirStack.value
     * only after the post is applied.
     */
    fun createDirectory(item: ListItem.SelectableItem.MailMenuItem): ResponseFileOrDir {
        val newFolder = ResponseFileOrDir(
            id = item.id,
            title = item.title,
            nodeType = "DIRECTORY",
            isMine = selectedMenuId.value == specialDirs[FolderCategory.MyDir]?.id
        )

        pushDir(newFolder)

        return newFolder
    }

    fun updateShareFlag(id: String, flag: Boolean, withSetStackData: (() -> Unit)?) {
        // The hook runs first, before the list is changed.
        withSetStackData?.invoke()

        // In the starred list, unstarring removes the entry instead of flagging it.
        if (selectedMenuId.value == FolderCategory.Star.name && !flag) {
            removeFile(id)
            return
        }

        fileList.postValue(fileList.value?.map {
            if (it.id == id) {
                it.copy(isStar = flag)
            } else {
                it
            }
        })
    }

    /**
     * Returns a blank MailMenuItem when no menu is built, no node has the selected id, or the
     * match is not a MailMenuItem, so callers get an object in every case.
     */
    fun getSelectedMenuItem(): ListItem.SelectableItem.MailMenuItem {
        return menuItems.value?.findNode { it.id == selectedMenuId.value }?.content as? ListItem.SelectableItem.MailMenuItem
            ?: ListItem.SelectableItem.MailMenuItem()
    }

    /**
     * Requires both the license flag and a status of exactly ACTIVE.
     */
    fun isActiveLicense(): Boolean {
        val usage = usage ?: return false
        return usage.isLicensed && usage.status == "ACTIVE"
    }

    /**
     * Exact, case-sensitive title match against the loaded list; false when no list is loaded.
     */
    fun containsTitle(name: String): Boolean {
        return fileList.value?.find { it.title == name } != null
    }

    fun isQuarantined(): Boolean {
        return FolderCategory.Quarantined.name == selectedMenuId.value
    }

    fun isTrash(): Boolean {
        return FolderCategory.Trash.name == selectedMenuId.value
    }

    fun isFavoriteList(): Boolean = FolderCategory.Star.name == selectedMenuId.value

    /**
     * Once the server replies, records the external link folder with its category name as id. The
     * flag delivered by NonEmptyListCallback becomes its child flag, which buildMenuItems uses to
     * show or hide that entry.
     */
    fun fetchShareExternalLink(context: Context, withoutSharedMenu: Boolean) {
        repository.api.getShareExternalLinks()
            .enqueue(
                NonEmptyListCallback(
                    { exist ->
                        putSpecialDir(
                            context,
                            FolderCategory.ShareExternalLink,
                            FolderCategory.ShareExternalLink.name,
                            context.getString(R.string.share_external_link_dir),
                            exist,
                            withoutSharedMenu
                        )
                    },
                    repository.context
                ))
    }

    /**
     * Stores the reply before invoking the callback, so isActiveLicense already sees it inside the
     * callback.
     */
    fun fetchUsage(callback: (ResponseUsage) -> Unit) {
        repository.api.getUsage()
            .enqueue(
                UsageHandler(
                    {
                        usage = it

                        callback(it)
                    },
                    repository.context
                )
            )
    }

    /**
     * Replaces any earlier entry for the same category. The menu is built only when the map holds
     * exactly three categories. It therefore waits for three distinct ones in any order, rebuilds
     * again when one of them is refreshed, and stops rebuilding if a fourth appears.
     */
    fun putSpecialDir(
        context: Context,
        listType: FolderCategory,
        id: String,
        title: String?,
        isExistChild: Boolean,
        withoutSharedMenu: Boolean
    ) {
        val info = ResponseFileOrDir(
            id = id,
            title = title.orEmpty(),
            isExistChild = isExistChild,
            nodeType = "DIRECTORY"
        )

        specialDirs[listType] = info

        if (specialDirs.size == 3) {
            buildMenuItems(context, hideOldMenu = withoutSharedMenu)
        }
    }

    /**
     * Same copy-then-set pattern as updateExternalLinkFlag, here for the directory share flag.
     */
    fun setDirShareFlag(id: String, flag: Boolean) {
        val newList = fileList.value?.map {
            if (it.id == id) {
                it.copy().apply {
                    setDirShareFlag(flag)
                }
            } else {
                it
            }
        }

        fileList.postValue(newList)
    }

    /**
     * Posts null when no list is loaded. Every entry with that id is removed.
     */
    fun removeFile(id: String) {
        fileList.postValue(fileList.value?.toMutableList()?.apply {
            removeIf { it.id == id }
        })
    }

    /**
     * Removes every entry with that id from the app-wide download list, then refreshes displayList
     * from the current fileList.
     */
    fun removeDownloading(id: String) {
        OfficeApp.downloadingFiles.removeIf { it.id == id }
        showFiles()
    }

    /**
     * Both parentId and id must match, so the same id uploading into another folder is kept.
     */
    fun removeUploading(parentId: String?, id: String) {
        OfficeApp.uploadingFiles.removeIf { it.parentId == parentId && it.id == id }
        showFiles()
    }

    // 정렬과 페이지 조건: sort[필드]=asc|desc, page[limit], 커서는 page[after], 건너뛰기는 page[offset]
    private fun listQuery(sortParam: String?, isAsc: Boolean?, after: String? = null, skip: Int? = null, paged: Boolean = true) =
        hashMapOf<String, String>().apply {
            // Example: listQuery("title", false, "c1", 0) gives sort[title]=desc, page[limit]=10
            // and page[after]=c1, and the zero skip adds no offset. Sorting is added only when
            // both field and direction are given; paged false omits the limit.
            if (sortParam != null && isAsc != null) put("sort[$sortParam]", if (isAsc) "asc" else "desc")
            if (paged) put("page[limit]", PAGE_SIZE.toString())
            after?.let { put("page[after]", it) }
            skip?.takeIf { it > 0 }?.let { put("page[offset]", it.toString()) }
        }

    /**
     * Sends the tree request and the external link request without either waiting for the other.
     * The tree reply goes to MyDirSelectLambda and the link reply goes to putSpecialDir.
     */
    fun loadDirTree(context: Context, withoutSharedMenu: Boolean) {
        repository.api.getFileTree().enqueue(DirTreeCallback(MyDirSelectLambda(this, context, withoutSharedMenu), repository.context))
        fetchShareExternalLink(context, withoutSharedMenu)
    }

    /**
     * Paged by cursor with no sort parameter. Results go to a FileListReceiveRef that holds this
     * view model.
     */
    fun loadRecentlyList(after: String?) {
        repository.api.getUploadedFiles(listQuery(null, null, after)).enqueue(FileListCallback(FileListReceiveRef(this), repository.context))
    }

    /**
     * Sorted and paged by cursor.
     */
    fun loadStarList(sortParam: String, isAsc: Boolean, after: String?) {
        repository.api.getStarredFiles(listQuery(sortParam, isAsc, after)).enqueue(FileListCallback3(FileListReceiveRef2(this), repository.context))
    }

    fun loadMyDirList(sortParam: String, isAsc: Boolean) {
        // Sent without a page limit, like the other folder lists below.
        repository.api.getPersonalDirFiles(listQuery(sortParam, isAsc, paged = false)).enqueue(FileListCallback4(FileListReceiveRef3(this), repository.context))
    }

    // 공유 받은 문서: 최상위 항목은 자기 자신만을 경로로 갖는다
    fun loadBeSharedList(sortParam: String, isAsc: Boolean) {
        repository.api.getSharedDirFiles(listQuery(sortParam, isAsc, paged = false)).enqueue(FileListCallback7(ProcessFileListAction(this), repository.context))
    }

    fun loadSharedList(sortParam: String, isAsc: Boolean) {
        repository.api.getSharedByMeDirFiles(listQuery(sortParam, isAsc, paged = false)).enqueue(FileOrDirListCallback(FileListReceiveRef(this), repository.context))
    }

    fun loadShareExternalLinkList(sortParam: String, isAsc: Boolean) {
        repository.api.getExternalSharedDirFiles(listQuery(sortParam, isAsc, paged = false)).enqueue(FileOrDirListCallback(FileListReceiveRef(this), repository.context))
    }

    // 하위 폴더: 목록을 보인 뒤 폴더 정보를 다시 받아 callback 에 넘긴다
    fun loadChildList(dir: ResponseFileOrDir, sortParam: String, isAsc: Boolean, callback: (ResponseFileOrDir) -> Unit) {
        // The target folder and the callback are handed to RefreshFileAction together with this
        // view model.
        repository.api.getChildDirFiles(dir.id, listQuery(sortParam, isAsc, paged = false))
            .enqueue(FileListCallback(RefreshFileAction(this, dir, callback), repository.context))
    }

    fun loadTrashList(
        sortParam: String, isAsc: Boolean, includeSubNode: Boolean, title: String?, type: String?,
        removedAfter: String?, removedBefore: String?, skip: Int?
    ) {
        // Paged by offset rather than cursor. A blank title or a false includeSubNode adds no
        // filter, while type and date bounds are sent as given.
        val queries = listQuery(sortParam, isAsc, skip = skip).apply {
            title?.takeIf { it.isNotEmpty() }?.let { put("filter[title][like]", it) }
            type?.let { put("filter[type]", it) }
            removedAfter?.let { put("filter[removed_at][gte]", it) }
            removedBefore?.let { put("filter[removed_at][lte]", it) }
            if (includeSubNode) put("filter[include_sub_node]", "true")
        }
        repository.api.getTrashFiles(queries).enqueue(TrashFileListCallback(FileListReceiveRef(this), repository.context))
    }

    fun loadQuarantinedList(sortParam: String, isAsc: Boolean, title: String?, skip: Int?) {
        // Paged by offset like the trash list, with only an optional title filter.
        val queries = listQuery(sortParam, isAsc, skip = skip).apply {
            title?.takeIf { it.isNotEmpty() }?.let { put("filter[title][like]", it) }
        }
        repository.api.getQuarantineFiles(queries).enqueue(FileListCallback5(FileListReceiveRef(this), repository.context))
    }

    // 검색어가 바뀐 뒤에 도착한 결과는 버린다
    fun search(
        sortParam: String, isAsc: Boolean, title: String?, rootNodeId: String?, type: String?,
        createdAfter: String?, createdBefore: String?, after: String?, keyword: () -> String
    ) {
        val queries = listQuery(sortParam, isAsc, after).apply {
            title?.takeIf { it.isNotEmpty() }?.let { put("filter[title][like]", it) }
            rootNodeId?.let { put("filter[root_node_id]", it) }
            type?.let { put("filter[type]", it) }
            createdAfter?.let { put("filter[created_at][gte]", it) }
            createdBefore?.let { put("filter[created_at][lte]", it) }
            // While the Star menu is selected, the search is limited to starred files.
            if (selectedMenuId.value == FolderCategory.Star.name) put("filter[starred]", "true")
        }
        // A null title is handed to the callback as an empty string.
        repository.api.getFiles(queries).enqueue(DirectoryListCallback(keyword, title ?: "", FileListReceiveRef(this), repository.context))
    }

    /**
     * Replaces fileList wholesale without touching hasMore or isLoadMore.
     */
    fun postFileList(items: List<ResponseFileOrDir>) {
        fileList.postValue(items)
    }

    /**
     * Adds the files to the app-wide upload list, then rebuilds displayList so the new uploads
     * appear in the current folder at once.
     */
    fun addUploadingFiles(files: List<ResponseFileOrDir>) {
        OfficeApp.uploadingFiles.addAll(files)
        showFiles()
    }

    fun upload(
        context: Context, parentId: String, file: File, fileName: String, size: Long, mimeType: String?,
        overwrite: Boolean, onComplete: (Boolean, String, String) -> Unit, onError: (Int, String?) -> Unit
    ) {
        // Requests an upload key for parent, name, size and overwrite. The key reply is handled by
        // UploadFileAction, which gets the file and onComplete, while onError goes to the key
        // callback.
        repository.api.getUploadKey(RequestUploadKey(parentId, fileName, size, overwrite)).enqueue(
            UploadKeyCallback(UploadFileAction(this, context, parentId, file, fileName, mimeType, onComplete), onError, repository.context)
        )
    }

    // 다운로드 링크를 받아 Downloads 에 저장한다 (폴더는 zip)
    fun download(context: Activity, item: ResponseFileOrDir, callback: (Boolean) -> Unit) {
        // Added to the app-wide download list before the link request, so it counts as downloading
        // while the link is fetched; removeDownloading takes it out again.
        OfficeApp.downloadingFiles.add(item)
        requestDownloadLink(item.id, DownloadFileAction(this, item, context, callback))
    }

    fun downloadQuarantined(context: Activity, item: ResponseFileOrDir, callback: (Boolean) -> Unit) {
        // 격리된 항목은 목록에 받은 다운로드 링크를 그대로 쓴다
        OfficeApp.downloadingFiles.add(item)
        // Calls the action directly with the stored link and skips requestDownloadLink.
        DownloadFileAction(this, item, context, callback)(item.downloadLink)
    }

    /**
     * Asks for a single id. The callback gets null both on error and when the reply carries no
     * link, so callers cannot tell the two apart.
     */
    fun requestDownloadLink(id: String, callback: (String?) -> Unit) {
        repository.api.getDownloadUrls(RequestFileIds(listOf(id))).enqueue(object : NetworkCallback<BaseResponse<ResponseFileDownloadUrl>?>(repository.context) {
            override fun onSuccess(result: BaseResponse<ResponseFileDownloadUrl>?) = callback(result?.data?.downloadLink)
            override fun onError(code: Int, title: String?, message: Any?) = callback(null)
        })
    }

    fun restore(id: String, overwrite: Boolean, onSuccess: () -> Unit, onError: (Int, String?, String?) -> Unit) {
        // A null error code is passed on as 0.
        repository.api.restoreTrashFile(id, RequestRestore(overwrite))
            .enqueue(ErrorCodeCallback(onSuccess, { code, title, body -> onError(code ?: 0, title, body) }, repository.context))
    }

    // 클립보드의 index 번째 항목을 현재 폴더로 복사 또는 이동; 끝나면 onComplete(대상 폴더 이름)
    fun paste(
        mode: FileListFragment.PasteMode, overwrite: Boolean, index: Int,
        onSuccess: () -> Unit, onError: (String?) -> Unit, onComplete: (String) -> Any?
    ) {
        // With no open folder there is no target, so nothing is sent and no callback runs.
        val target = currentDir() ?: return
        // Example: with two clipboard items, indexes 0 and 1 each send one request, and index 2
        // ends the run with onComplete(target title).
        val item = clipboardItems?.getOrNull(index) ?: run { onComplete(target.title); return }
        val request = RequestCopyOrMove(item.id, target.id, overwrite)
        // Any mode other than COPY moves the item.
        val call = if (mode == FileListFragment.PasteMode.COPY) repository.api.copyFiles(request) else repository.api.moveFiles(request)
        call.enqueue(VoidWithErrorCallback(onSuccess, onError, repository.context))
    }

    fun getShareExternalLink(id: String, callback: (Boolean, ResponseShareExternalLink?) -> Unit) {
        repository.api.getExternalShare(id).enqueue(ShareExternalLinkHandler(callback, repository.context))
    }

    fun updateShareExternalLink(id: String, request: RequestUpdateShareExternalLink, onSuccess: () -> Unit) {
        repository.api.updateExternalShare(id, request).enqueue(VoidCallback3(onSuccess, repository.context))
    }

    fun emptyTrash(onSuccess: () -> Unit) {
        // Success is routed through RefreshFileListAction, which is given onSuccess and this view
        // model.
        repository.api.emptyTrash().enqueue(VoidCallback7(RefreshFileListAction(onSuccess, this), repository.context))
    }

    fun updateTrashCount(callback: (Int) -> Unit) {
        repository.api.getTrashCount().enqueue(FileCountCallback(callback, repository.context))
    }

    fun getQuarantineCount(callback: (Int) -> Unit) {
        repository.api.getQuarantineCount().enqueue(FileCountHandler(callback, repository.context))
    }

    fun batchDeleteFiles(ids: List<String>, onSuccess: () -> Unit) {
        // Sends all ids in one request, with the JSON:API media type as the content type.
        repository.api.deleteQuarantineFiles("application/vnd.api+json", RequestFileIds(ids)).enqueue(VoidResponseCallback4(onSuccess, repository.context))
    }

    companion object {
        /**
         * Page limit sent by listQuery. onFilesLoaded uses the same number as a literal to decide
         * hasMore.
         */
        const val PAGE_SIZE = 10
    }
}
