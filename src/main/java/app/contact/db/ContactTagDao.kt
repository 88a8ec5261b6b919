/*
 * Declares storage for contact tags: saving, listing all or by share type, counting by name and
 * share type, deleting a contact's tags, renaming and clearing.
 */
package app.contact.db

import kr.co.solvemex.office.db.model.ContactTag
import office.types.ShareType

interface ContactTagDao {

    fun saveContactTag(incContactTag: ContactTag)

    fun findAllContactTags(): List<ContactTag>

    fun findContactTags(shareType: ShareType): List<ContactTag>

    fun countContactTags(tagName: String, shareType: String): Int

    fun clearAll()

    fun deleteTagsOf(contactId: String)

    fun updateContactTag(oldName: String, newName: String)
}
