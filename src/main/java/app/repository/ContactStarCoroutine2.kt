/*
 * Passes the id and Contact.toYesNo(isStar) to contactDao.updateContactName, then calls callback
 * with true.
 */
package app.repository

import kr.co.solvemex.office.db.model.Contact

internal fun starContactCoroutine2(contactRepository: ContactRepository, id: String, isStar: Boolean, callback: (Boolean) -> Unit) {
    contactRepository.apply {
        contactDao.updateContactName(id, Contact.toYesNo(isStar))
        callback(true)
    }
}
