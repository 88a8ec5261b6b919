/*
 * Holds the state of an organization tree picker: the full tree, a filtered copy shown through
 * displayItems, ids that may not be picked, and the picked items in insertion order. filterTree
 * builds the shown copy. selectChildren, selectItem and updateSelection change the selection, but
 * only for nodes present in that shown copy. isAllSelected, countSelected and isChecked read the
 * selection back when rows are drawn. Profile bitmaps are cached per id in profileImages.
 */
package kr.co.solvemex.office.ui.common

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.support2.n_2
import app.support.NonNullLiveData
import app.tree.TreeItem as OrgTreeItem
import app.tree.TreeNode
import androidx.lifecycle.LiveData
import app.repository.ProfileImageRepository
import app.approval2.OwnerType as SelectMode
import app.approval2.ApprovalLineType as SelectScope
import app.treeutil.findNode
import treeutil.TreeUtils

class SelectUserOrDepartmentViewModel(private val profileRepository: ProfileImageRepository): ViewModel() {
    var selectMode: SelectMode? = null
    var approvalType: SelectScope? = null
    var selectOption = 0

    var treeItems: List<TreeNode<OrgTreeItem>> = listOf()
    // UI 표시용
    val displayItems = MutableLiveData<List<TreeNode<OrgTreeItem>>>()

    var disabledIds: List<Long> = listOf()  // 기선택된 목록 id (선택하지 못하도록 막음)
    val profileImages = NonNullLiveData(hashMapOf<Long, Bitmap>())
    /**
     * Keyed by id alone, so a user and a department with the same id share one key; selectItem,
     * countSelected and isSelectable therefore also compare the type.
     */
    val selectedItems = linkedMapOf<Long, OrgTreeItem>()

    // The picker screen (ApproverSelectFragment) and its row callbacks use these names.

    /** Employees or departments; unset counts as employees. */
    var userFilterType: SelectMode
        get() = selectMode ?: SelectMode.EMPLOYEE
        set(value) {
            selectMode = value
        }

    /** How many the line already holds before this pick. */
    var checkedCount = 0

    /**
     * 하위 부서 모두 선택하기
     */
    fun selectChildren(treeItem: TreeNode<OrgTreeItem>, isChecked: Boolean) {
        // A leaf passed in directly is selected itself; for a branch, only the leaves reached by
        // recursion are selected and branch nodes never are.
        if (!treeItem.hasChildren()) {
            selectItem(treeItem, isChecked)
            return
        }
        for (item in treeItem.children) {
            if (item.hasChildren()) {
                selectChildren(item, isChecked)
            } else {
                selectItem(item, isChecked)
            }
        }
    }

    fun selectItem(treeItem: TreeNode<OrgTreeItem>, isChecked: Boolean) {
        val itemId = treeItem.content.id.toLong()
        if (treeItem.content is OrgTreeItem.RecursiveDepartment) {
            // 재귀부서 선택하지 않음
            return
        }
        if (disabledIds.contains(itemId)) {
            // 기존에 선택된 사람은 선택하지 못하도록 막음
            return
        }
        // If the id is already held by an item of a different viewType, the pick is ignored, for
        // both checking and unchecking.
        val m = selectedItems[itemId]
        if (m != null) {
            if (m.viewType != treeItem.content.viewType) {
                return
            }
        }

        updateSelection(treeItem.content, isChecked)
    }

    /**
     * 목록에 있는 항목의 선택 상태를 변경
     */
    fun updateSelection(treeItem: OrgTreeItem, isChecked: Boolean) {
        // The selection changes only when a node with the same id and viewType exists in the shown
        // list; if displayItems has no value, nothing changes.
        val listItems = displayItems.value
        if (listItems != null) {
            val found = listItems.findNode {
                // id와 type을 함께 비교함
                it.id == treeItem.id && it.viewType == treeItem.viewType
            }
            if (found != null) {
                if (isChecked) {
                    selectedItems[treeItem.id.toLong()] = treeItem
                } else {
                    selectedItems.remove(treeItem.id.toLong())
                }
            }
        }

        // UI를 update 하기 위해 값을 다시 설정
        displayItems.value = displayItems.value
    }

    /**
     * 모든 자식들이 선택되어 있으면 true, 일부만 선택되어 있으면 false를 리턴
     */
    fun isAllSelected(treeItem: TreeNode<OrgTreeItem>): Boolean {
        // Leaves that can't be picked (recursive departments and disabled ids) count as selected,
        // so they don't leave their parent unchecked; isSelected here matches by id only.
        if (!treeItem.hasChildren()) {
            return when {
                treeItem.content is OrgTreeItem.RecursiveDepartment -> true
                disabledIds.contains(treeItem.content.id.toLong()) -> true
                isSelected(treeItem) -> true
                else -> false
            }
        }
        // A branch is fully selected only if every child, checked recursively, is.
        for (item in treeItem.children) {
            if (!isAllSelected(item)) {
                return false
            }
        }
        return true
    }

    /**
     * 선택된 하위 항목의 수를 리턴
     */
    fun countSelected(treeItem: TreeNode<OrgTreeItem>): Int {
        // Only leaves are counted, at any depth; the node passed in is not. For example, a
        // department with users A (picked) and B, plus a subdepartment holding picked user C,
        // gives 1 + 1 = 2.
        var count = 0
        for (item in treeItem.children) {
            if (item.hasChildren()) {
                count += countSelected(item)
            }
            val m = selectedItems[item.content.id.toLong()]
            if (!item.hasChildren() && m != null) {
                // type이 같을 때만 count
                if (m.viewType == item.content.viewType) {
                    count++
                }
            }
        }
        return count
    }

    fun isSelectable(item: OrgTreeItem.User): Boolean {
        val m = selectedItems[item.userId.toLong()]
        // A user is selectable when it is not disabled and its id is either unpicked or picked
        // with the same type.
        return (!disabledIds.contains(item.userId.toLong()) && (m == null || m.viewType == item.userType))
    }

    fun isSelected(treeItem: TreeNode<OrgTreeItem>): Boolean {
        return selectedItems.containsKey(treeItem.content.id.toLong())
    }

    /**
     * 항목의 체크 여부
     */
    fun isChecked(treeItem: TreeNode<OrgTreeItem>): Boolean {
        // In employee mode a row is checked when all of its leaves are selected; otherwise a row
        // is checked by its own id.
        if (isEmployeeMode()) {
            // 임직원 선택
            return isAllSelected(treeItem)
        } else {
            return selectedItems.containsKey(treeItem.content.id.toLong())
        }
    }

    fun isEmployeeMode(): Boolean {
        return selectMode == SelectMode.EMPLOYEE
    }

    fun filterTree(keyword: String) {
        // Sorting, expanding and filtering act on the clone() of each root, not on the elements of
        // treeItems.
        var items = treeItems.map { it.clone() }
        if (!isEmployeeMode()) {
            TreeUtils.sortTree(items)
        } else {
            n_2.J(items)
        }

        if (keyword.isBlank()) {
            // Needs at least one root; with a blank keyword, only the first root is expanded and
            // nothing is filtered out.
            items[0].expanded = true
        } else {
            TreeUtils.expandMatched(items, keyword)
            // The filtered list replaces the working list; the mode flag is passed along to the
            // filter.
            items = TreeUtils.filterByKeyword(items, keyword, isEmployeeMode())
        }
        displayItems.value = items
    }

    fun loadBitmap(id: Long, callback: (Bitmap) -> Unit) {
        // A cached bitmap is returned at once. Otherwise the loaded bitmap is stored in the map in
        // place before the callback runs, so observers of profileImages are not notified.
        val cacheBitmap = profileImages.value[id]
        if (cacheBitmap != null) {
            callback(cacheBitmap)
        } else {
            profileRepository.loadOfficeUserProfileImage(id.toString()) { bitmap ->
                profileImages.value[id] = bitmap
                callback(bitmap)
            }
        }
    }
}
