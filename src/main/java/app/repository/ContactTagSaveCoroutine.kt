/*
 * Replaces the stored contact tags with those in a tag-list response: it clears both tag tables,
 * saves each tag and each contact-to-tag link, then calls onDone.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import kr.co.solvemex.office.db.model.ContactAndTag
import kr.co.solvemex.office.db.model.ContactTag
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.contact.ResponseContactTag
import kr.co.solvemex.office.network.model.contact.ResponseContactTagRelationship

class ContactTagSaveCoroutine(
    private val scope: CoroutineScope,
    private val repository: ContactRepository,
    private val meta: BaseResponseWithMeta<ResponseMeta, List<JSONApiResponseAllData<ResponseContactTag, ResponseContactTagRelationship>>>?,
    private val onDone: () -> Unit,
) {

    fun run() {
        // Locking on the shared scope object keeps runs that share a scope from interleaving their
        // clear and save steps.
        synchronized(scope) {
            repository.contactTagDao.clearAll()
            repository.contactAndTagDao.clearAll()

            // If meta or data is null, both tables are still cleared and onDone still runs.
            meta?.data?.forEach { contactAndTag ->

                val contactTag = contactAndTag.attribute

                repository.contactTagDao.saveContactTag(
                    ContactTag(contactAndTag.id, contactTag)
                )

                // A tag with id 7 linked to contacts 3 and 5 saves ContactAndTag(3, 7) and
                // ContactAndTag(5, 7).
                contactAndTag.relationship.contact.data.forEach { contact ->
                    repository.contactAndTagDao.saveTag(
                        ContactAndTag(contact.id, contactAndTag.id)
                    )
                }
            }

            onDone.invoke()
        }
    }

}
