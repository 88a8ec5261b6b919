/*
 * Predicate matching list items whose id equals the given id.
 */
package app.file.action

import app.tree.ListItem

internal class IdMatchFilter(private val id: String) : Function1<ListItem, Boolean> {
    override fun invoke(item: ListItem): Boolean {
        return item.id == this.id
    }
}
