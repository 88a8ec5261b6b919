/*
 * Predicate that is true for list items whose id equals the id of the view model's Quarantined
 * special directory.
 */
package app.file.action

import app.tree.ListItem
import office.types.FolderCategory

internal class QuarantinedNodeFilter(private val owner: FileListFragment) : Function1<ListItem, Boolean> {
    override fun invoke(item: ListItem): Boolean {
        val itemId = item.id
        // This is null when specialDirs has no Quarantined entry.
        val quarantinedId = owner.fileListViewModel.specialDirs[FolderCategory.Quarantined]?.id
        return itemId == quarantinedId
    }
}
