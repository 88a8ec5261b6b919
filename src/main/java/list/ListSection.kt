/*
 * A group label whose string form is just its name, so it prints as the title wherever it is shown
 * as text.
 */
package list

/**
 * The titled group a list entry belongs to (ListEntry.parent).
 */
class ListSection(val name: String) {
    override fun toString(): String = name
}
