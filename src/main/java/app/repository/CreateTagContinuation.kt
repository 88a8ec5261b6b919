/*
 * Saves a contact tag built from a create-tag response through the repository's contactTagDao,
 * then signals completion.
 */
package app.repository

import kr.co.solvemex.office.db.model.ContactTag
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.contact.ResponseContactTag

internal fun createTagContinuation(
    response: BaseResponse<JSONApiResponseAttribute<ResponseContactTag>>?,
    onComplete: () -> Unit,
    contactRepository: ContactRepository
) {
    response?.data?.let { data ->
        contactRepository.contactTagDao.saveContactTag(ContactTag(data.id, data.attribute))
    }
    // Called whether or not a tag was saved, so a null response or null data still completes the
    // caller.
    onComplete()
}
