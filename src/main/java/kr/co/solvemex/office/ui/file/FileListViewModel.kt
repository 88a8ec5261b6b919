package kr.co.solvemex.office.ui.file

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseUsage
import app.support.BaseNotNullLiveData
import app.support.NotNullLiveData
import app.repository.FileService
import app.repository.NonEmptyListCallback
import app.repository.UsageHandler
import app.tree.ListItem
import app.tree.TreeNode
import office.types.FolderCategory
import util.findNode
import java.util.NoSuchElementException

class FileListViewModel internal constructor(
    private val repository: FileService
) : ViewModel() {
    var usage: ResponseUsage? = null
    var files: List<ResponseFileOrDir>? = null
    var appendMode: Boolean = false
    val menuItems: MutableLiveData<List<TreeNode<ListItem>>> = MutableLiveData()
    val selectedMenuId: NotNullLiveData<String> = NotNullLiveData("")
    val specialDirs: HashMap<FolderCategory, ResponseFileOrDir> = hashMapOf()
    private val dirStack: NotNullLiveData<List<ResponseFileOrDir>> = NotNullLiveData(ArrayList())
    val dirStackView: BaseNotNullLiveData<List<ResponseFileOrDir>> = dirStack
    private val fileList: MutableLiveData<List<ResponseFileOrDir>> = MutableLiveData()
    val fileListView: LiveData<List<ResponseFileOrDir>> = fileList
    private val displayList = MutableLiveData<List<ResponseFileOrDir>>()
    val displayListView: LiveData<List<ResponseFileOrDir>> = displayList
    var hasMorePages = true

    /**
     * This clears the held list in place without posting, so observers are not notified.
     */
    fun clearDirStack() {
        (dirStack.value as? MutableList<*>)?.clear()
    }


    fun onFilesLoaded(files: List<ResponseFileOrDir>) {
        // Fewer than ten results is taken to mean the last page, so a page of exactly ten still
        // allows one more request that may come back empty.
        hasMorePages = files.size >= 10

        // In append mode nothing is added while the list is still null, so a first page loaded in
        // append mode is dropped.
        if (appendMode) {
            fileList.value?.let {
                val newList = it.toMutableList()
                newList.addAll(files)
                fileList.postValue(newList)
            }
        } else {
            fileList.postValue(files)
        }
    }

    fun currentDir(): ResponseFileOrDir? {
        // An empty stack makes last() throw, which is turned into null, meaning no current
        // directory.
        return try {
            dirStack.value.last()
        } catch (e: NoSuchElementException) {
            null
        }
    }

    fun isRootDir(): Boolean {
        // An empty path, or no directory at all, counts as the root.
        return currentDir()?.path?.isEmpty() ?: true
    }

    fun pushDir(dir: ResponseFileOrDir) {
        // A new list is posted instead of mutating the current one, so observers see a changed
        // value.
        val newList = mutableListOf<ResponseFileOrDir>().apply {
            addAll(dirStack.value)
            add(dir)
        }
        dirStack.postValue(newList)
    }

    fun updateFileField(id: String, sortOrder: Int) {
        val newList = fileList.value?.map {
            if (it.id == id) {
                it.copy(sortOrder = sortOrder)
            } else {
                it
            }
        }

        fileList.postValue(newList)
    }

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

    fun updateExternalLinkFlag(id: String, flag: Boolean) {
        val newList = fileList.value?.map {
            if (it.id == id) {
                // The flag is set on a copy so the entry in the previous list keeps its old value.
                it.copy().apply {
                    externalLinkFlag = flag
                }
            } else {
                it
            }
        }

        fileList.postValue(newList)
    }

    fun selectMenu(selectedMenuId: String) {
        // An empty id would clear every selection, so it is ignored.
        if (selectedMenuId.isEmpty()) {
            return
        }

        menuItems.value?.let {
            markSelected(it, selectedMenuId)

            menuItems.postValue(it)
        }
    }

    fun buildMenuItems(
        context: Context,
        baseMenuInfo: Map<FolderCategory, ResponseFileOrDir> = specialDirs,
        hideOldMenu: Boolean = false
    ) {
        // Without special directories there is no menu to build, and the previous menu is kept.
        if (baseMenuInfo.isEmpty()) {
            return
        }

        val items = buildList<TreeNode<ListItem>> {
            if (hideOldMenu.not()) {
                // 최근 편집한 문서
                ListItem.SelectableItem.MailMenuItem(
                    id = FolderCategory.Recently.name,
                    title = context.getString(R.string.update_recently),
                    leftIconRes = 2131231108
                ).let { item ->
                    TreeNode<ListItem>(item)
                }.let {
                    add(it)
                }

                // 중요 문서
                ListItem.SelectableItem.MailMenuItem(
                    id = FolderCategory.Star.name,
                    title = context.getString(R.string.star_mark_item),
                    leftIconRes = 2131231114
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
                    leftIconRes = 2131231096
                ).run {
                    TreeNode<ListItem>(this)
                }.let { node ->
                    add(node)
                }
            }

            ListItem.SelectableItem.MailMenuItem(
                id = FolderCategory.BeSharedDir.name,
                title = context.getString(R.string.be_shared_dir),
                leftIconRes = 2131231091,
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
                    leftIconRes = 2131231112,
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
                            leftIconRes = 2131231111
                        ).let {
                            TreeNode<ListItem>(it)
                        }.let {
                            add(it)
                        }
                    }
                }

                // The trash entry always follows its own divider.
                TreeNode<ListItem>(ListItem.SelectableItem.MailMenuItem(
                    id = FolderCategory.Trash.name,
                    title = context.getString(R.string.trash),
                    leftIconRes = 2131231119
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
                            leftIconRes = 2131231105
                        ).let {
                            TreeNode<ListItem>(it)
                        }.let {
                            add(it)
                        }
                    }
                }
            }
        }

        // The value is set synchronously so that selectMenu, which reads it right away, sees the
        // new items.
        menuItems.value = items
        selectMenu(selectedMenuId.value)
    }

    /**
     * Divider items and other non-selectable nodes are searched recursively through their
     * children; selectable nodes are not.
     */
    private fun markSelected(list: List<TreeNode<ListItem>>, id: String) {
        list.forEach { node ->
            val item = node.content

            if (item is ListItem.SelectableItem) {
                if (item.id == id) {
                    // A matching id also becomes the stored selection, so a rebuilt menu reselects
                    // it.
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
        // Items at the root are matched by an empty parent id.
        val parentId = currentDir()?.id ?: ""
        val uploading = mutableListOf<ResponseFileOrDir>()
        OfficeApp.uploadingFiles.forEach {
            if (it.parentId == parentId) {
                uploading.add(it)
            }
        }

        // Uploading entries are put in front only on a fresh display, so appended pages do not
        // repeat them.
        if (appendMode || uploading.isEmpty()) {
            displayList.postValue(files)
        } else {
            displayList.postValue(files.toMutableList().apply {
                addAll(0, uploading)
            })
        }
    }

    fun createDirectory(item: ListItem.SelectableItem.MailMenuItem): ResponseFileOrDir {
        val newFolder = ResponseFileOrDir(
            id = item.id,
            title = item.title,
            type = "DIRECTORY",
            dirShareFlag = selectedMenuId.value == specialDirs[FolderCategory.MyDir]?.id
        )

        pushDir(newFolder)

        return newFolder
    }

    fun updateShareFlag(id: String, flag: Boolean, withSetStackData: (() -> Unit)?) {
        withSetStackData?.invoke()

        // In the Star menu, removing a star drops the item from the list instead of updating it.
        if (selectedMenuId.value == FolderCategory.Star.name && !flag) {
            removeFile(id)
            return
        }

        fileList.postValue(fileList.value?.map {
            if (it.id == id) {
                it.copy(starFlag = flag)
            } else {
                it
            }
        })
    }

    fun getSelectedMenuItem(): ListItem.SelectableItem.MailMenuItem {
        // With no matching node, an empty menu item is returned instead of null.
        return menuItems.value?.findNode { it.id == selectedMenuId.value }?.content as? ListItem.SelectableItem.MailMenuItem
            ?: ListItem.SelectableItem.MailMenuItem()
    }

    fun isActiveLicense(): Boolean {
        // Without loaded usage data, the license counts as inactive.
        val usage = usage ?: return false
        return usage.isLicensed && usage.status == "ACTIVE"
    }

    fun containsTitle(name: String): Boolean {
        // Titles are compared exactly, so a difference in case is not a match.
        return fileList.value?.find { it.title == name } != null
    }

    fun isQuarantined(): Boolean {
        return FolderCategory.Quarantined.name == selectedMenuId.value
    }

    fun isTrash(): Boolean {
        return FolderCategory.Trash.name == selectedMenuId.value
    }

    fun fetchShareExternalLink(context: Context, withoutSharedMenu: Boolean) {
        repository.driveServerService.getShareExternalLinks()
            .enqueue(
                NonEmptyListCallback(
                    { exist ->
                        putSpecialDir(
                            context,
                            FolderCategory.ShareExternalLink,
                            FolderCategory.ShareExternalLink.name,
                            context.getString(2131756252),
                            exist,
                            withoutSharedMenu
                        )
                    },
                    repository.context
                ))
    }

    fun fetchUsage(callback: (ResponseUsage) -> Unit) {
        repository.driveServerService.getUsage()
            .enqueue(
                UsageHandler(
                    {
                        // The usage is stored before the callback so the callback can call
                        // isActiveLicense.
                        usage = it

                        callback(it)
                    },
                    repository.context
                )
            )
    }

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
            title = title,
            isExistChild = isExistChild,
            type = "DIRECTORY"
        )

        specialDirs[listType] = info

        // The menu is built only once exactly three special directories are stored, so it waits
        // for every pending fetch; storing the same category again replaces its entry without
        // growing the map.
        if (specialDirs.size == 3) {
            buildMenuItems(context, hideOldMenu = withoutSharedMenu)
        }
    }

    fun setDirShareFlag(id: String, flag: Boolean) {
        val newList = fileList.value?.map {
            if (it.id == id) {
                it.copy().apply {
                    dirShareFlag = flag
                }
            } else {
                it
            }
        }

        fileList.postValue(newList)
    }

    fun removeFile(id: String) {
        fileList.postValue(fileList.value?.toMutableList()?.apply {
            removeIf { it.id == id }
        })
    }

    fun removeDownloading(id: String) {
        OfficeApp.downloadingFiles.removeIf { it.id == id }
        // The display is refreshed from the current file list after the removal.
        showFiles()
    }

    fun removeUploading(parentId: String?, id: String) {
        // Both the parent and the id must match, so an item with the same id under another folder
        // stays.
        OfficeApp.uploadingFiles.removeIf { it.parentId == parentId && it.id == id }
        showFiles()
    }
}
