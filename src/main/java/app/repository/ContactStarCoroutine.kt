/*
 * Passes the contact id and Contact.toYesNo(isStarred) to the DAO's updateContactName, then calls
 * back with true.
 */
package app.repository

import kr.co.solvemex.office.db.model.Contact

class ContactStarCoroutine(
    private val repository: ContactRepository,
    private val contactId: String,
    private val isStarred: Boolean,
    private val callback: (Boolean) -> Unit
) {
    fun run() {
        repository.contactDao.updateContactName(contactId, Contact.toYesNo(isStarred))
        // This line is reached only if the DAO call did not throw.
        callback(true)
    }
}
