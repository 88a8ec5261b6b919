/*
 * Declares the contact store operations: reading all contacts, or filtering them by id, group,
 * email, name, keyword or a pair of bounding strings, plus saving, renaming, deleting one or many,
 * and clearing all. Every lookup returns a list, so a search by id can give zero or several
 * contacts.
 */
package app.contact.db

import kr.co.solvemex.office.db.model.Contact

interface ContactDao {
    fun findAllContacts(): List<Contact>

    fun findContactById(id: String): List<Contact>

    fun findContactsByGroup(group: String): List<Contact>

    fun findContactsForTag(
        firstDivider: String,
        secondDivider: String
    ): List<Contact>

    fun findContactsBetween(firstDivider: String, secondDivider: String): List<Contact>

    fun findContacts(firstDivider: String, secondDivider: String): List<Contact>

    fun saveContact(contact: Contact)

    fun findContactsByEmail(email: String): List<Contact>

    fun findContactsByName(name: String): List<Contact>

    fun findContactsInRange(start: String, end: String): List<Contact>

    fun findContactsByKeyword(keyword: String): List<Contact>

    fun clearAll()

    fun deleteContact(id: String)

    fun deleteContacts(ids: List<String>)

    fun updateContactName(id: String, name: String)

}
