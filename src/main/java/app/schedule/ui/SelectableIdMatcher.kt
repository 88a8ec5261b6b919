/*
 * Predicate that matches any list item whose id equals the target item's id.
 */
package app.schedule.ui

import app.tree.ListItem

class SelectableIdMatcher(private val target: ListItem.SelectableItem) : (ListItem) -> Boolean {

    override fun invoke(item: ListItem): Boolean = item.id == target.id
}
