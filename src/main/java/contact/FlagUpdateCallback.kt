/*
 * Wraps a result callback so that the in-memory Contact's star changes before the caller sees the
 * outcome; on failure the contact is left untouched and only false is passed on.
 */
package contact

import kr.co.solvemex.office.db.model.Contact

/**
 * Result of a favorite (star) change for one contact: on success the contact's star flag takes the
 * requested state, then the outcome goes on to [callback].
 */
class FlagUpdateCallback(
    private val contact: Contact,
    private val flag: Boolean,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) contact.star = Contact.toYesNo(flag)
        callback(success)
    }
}
