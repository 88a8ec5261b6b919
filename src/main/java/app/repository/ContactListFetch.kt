/*
 * Picks a contact DAO query from the tag string and from whether the search text is empty, then
 * returns the rows as a new mutable list. The fixed tags are "star", the lowercased ShareType
 * names, and those names prefixed with "notTag". Any other string is treated as a tag name and
 * looked up through contactAndTagDao, with the results ordered by ContactNameComparator.
 */
package app.repository

import kr.co.solvemex.office.db.model.Contact
import office.types.ShareType
import java.util.Locale

class ContactListFetch(
    private val tag: String,
    private val query: String,
    private val repository: ContactRepository
) {

    fun fetch(): List<Contact> {
        val list = when (tag) {
            "star" -> {
                if (query.isEmpty()) {
                    repository.contactDao.findAllContacts()
                } else {
                    repository.contactDao.findContactsByName(query)
                }
            }

            // The enum names are lowercased with Locale.ROOT, so the tags "private" and "shared"
            // match here. The prefixed forms below, such as "notTagprivate", pass only the bare
            // share type to the DAO.
            ShareType.Private.name.lowercase(Locale.ROOT),
            ShareType.Shared.name.lowercase(Locale.ROOT) -> {
                if (query.isEmpty()) {
                    repository.contactDao.findContactsByGroup(tag)
                } else {
                    repository.contactDao.findContactsForTag(tag, query)
                }
            }

            "notTag" + ShareType.Private.name.lowercase(Locale.ROOT) -> {
                if (query.isEmpty()) {
                    repository.contactDao.findContactsByEmail(ShareType.Private.name.lowercase(Locale.ROOT))
                } else {
                    repository.contactDao.findContacts(query, ShareType.Private.name.lowercase(Locale.ROOT))
                }
            }

            "notTag" + ShareType.Shared.name.lowercase(Locale.ROOT) -> {
                if (query.isEmpty()) {
                    repository.contactDao.findContactsByEmail(ShareType.Shared.name.lowercase(Locale.ROOT))
                } else {
                    repository.contactDao.findContacts(query, ShareType.Shared.name.lowercase(Locale.ROOT))
                }
            }

            else -> {
                if (query.isEmpty()) {
                    // A tag with no row yields an empty list instead of null.
                    repository.contactAndTagDao.findTagWithContacts(tag)?.contacts?.sortedWith(ContactNameComparator())
                        ?: mutableListOf()
                } else {
                    repository.contactDao.findContactsBetween(tag, query)
                }
            }
        }
        return list.toMutableList()
    }

    class ContactNameComparator : Comparator<Contact> {
        override fun compare(p0: Contact?, p1: Contact?): Int {
            // compareValues places a null sectionIndex before any non-null one.
            return compareValues(p0?.sectionIndex, p1?.sectionIndex)
        }

    }
}
