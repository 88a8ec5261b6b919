/*
 * Java Predicate that compares ids only, so a different Contact object with the same id still
 * matches.
 */
package app.contact

import java.util.function.Predicate
import kr.co.solvemex.office.db.model.Contact

/** Matches the selected entries that stand for [contact] (the same contact id). */
class ApproverRemovePredicate(private val contact: Contact) : Predicate<Contact> {
    override fun test(t: Contact): Boolean = t.id == contact.id
}
