/*
 * Casts the argument to the tag id String and has the fragment remove that tag node, passing the
 * failure message.
 */
package app.contact.ui

import kr.co.solvemex.office.R

class TagDeleteFailureAction(
    private val fragment: ContactListFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val tagId = p1 as String
        fragment.removeTagNode(tagId, R.string.tag_delete_fail)
    }
}
