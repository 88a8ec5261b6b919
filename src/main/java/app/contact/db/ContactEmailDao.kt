/*
 * Declares storage for contact email entries: saving one, reading a group's contacts with their
 * emails (optionally with an order string), deleting a contact's emails and clearing all.
 */
package app.contact.db

import kr.co.solvemex.office.db.model.ContactIncludeEmail
import kr.co.solvemex.office.db.model.ContactWithIncludeEmail

interface ContactEmailDao {

    fun saveContactEmail(incContactIncludeEmail: ContactIncludeEmail)

    fun findContactsWithEmailOf(group: String): List<ContactWithIncludeEmail>

    fun findContactsWithEmail(group: String, order: String): List<ContactWithIncludeEmail>

    fun clearAll()

    fun deleteEmails(contactId: String)
}
