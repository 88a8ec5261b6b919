/*
 * Holds the tags picked for a contact in a list the holder owns.
 */
package tag

import kr.co.solvemex.office.db.model.ContactTag

/** Holds the tags picked for a contact; a tag row's check box adds its tag or takes it off. */
interface ContactTagHolder {
    /**
     * Callers add and remove on this same list, so the holder sees every change.
     */
    val selectedTags: MutableList<ContactTag>
}
