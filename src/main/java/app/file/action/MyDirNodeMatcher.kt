/*
 * Predicate that is true for list items whose id equals the id of the view model's MyDir special
 * directory.
 */
package app.file.action

import app.tree.ListItem
import office.types.FolderCategory

internal class MyDirNodeMatcher(private val owner: FileListFragment) : Function1<ListItem, Boolean> {
    override fun invoke(item: ListItem): Boolean {
        val itemId = item.id
        // This is null when specialDirs has no MyDir entry.
        val myDirId = owner.fileListViewModel.specialDirs[FolderCategory.MyDir]?.id
        return itemId == myDirId
    }
}
