/*
 * Declares storage for contact-tag links: saving one, loading a tag with its contacts, deleting
 * tags and clearing all.
 */
package app.contact.db

import kr.co.solvemex.office.db.model.ContactAndTag
import kr.co.solvemex.office.db.model.TagWithContacts

interface TagDao {

    fun saveTag(contactAndTag: ContactAndTag)

    fun findTagWithContacts(tagId: String): TagWithContacts

    fun clearAll()

    fun deleteTags(tagIds: List<String>)

    fun deleteTag(tagId: String)
}
