/*
 * Suspending search that merges two DAO queries for one owner. Plain contacts come first, followed
 * by contacts from the email-join query with the joined email copied onto each contact.
 */
package app.repository

import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.db.model.ContactWithIncludeEmail

internal class FindContactsCoroutine(private val keyword: String, private val repository: ContactRepository, private val ownerId: String) {
    suspend operator fun invoke(): List<Contact> {
        val result = mutableListOf<Contact>()

        // Both branches pass the keyword through unchanged, since an empty keyword is already "".
        val contacts = if (keyword.isEmpty()) repository.contactDao.findContactsInRange(ownerId, "")
        else repository.contactDao.findContactsInRange(ownerId, keyword)
        result.addAll(contacts)

        val contactsIncludeEmail = if (keyword.isEmpty()) repository.contactIncludeEmailDao.findContactsWithEmail(ownerId, "")
        else repository.contactIncludeEmailDao.findContactsWithEmail(ownerId, keyword)
        // apply changes the Contact object from the DAO result in place, setting its email from
        // includeEmail before it is returned.
        val contacts2 = contactsIncludeEmail.map { dbContact: ContactWithIncludeEmail ->
            dbContact.run {
                contact.apply { email = includeEmail.email }
            }
        }
        // No deduplication is done, so a contact matched by both queries appears once for each
        // query.
        result.addAll(contacts2)

        return result
    }
}
