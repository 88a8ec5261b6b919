/*
 * Handles a loaded contact response in two stages. It first writes the contact and its included
 * records through ContactRepository, then builds a ContactDto from the same response and passes it
 * to onLoaded. The included entries are a mixed, typed list that is sorted into separate lists on
 * the DTO. invoke runs every step directly on whatever thread calls it. A null response saves
 * nothing and emits nothing.
 */
package app.repository

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import dto.AttributeDto
import dto.ContactDto
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.contact.ResponseContact
import kr.co.solvemex.office.network.model.contact.ResponseContactInclude
import kr.co.solvemex.office.network.model.contact.ResponseContactRelationship

/**
 * response may be null. contactId is used only as the key for saving the included data, while the
 * DTO takes its id from response.data.
 */
internal class ContactLoadCoroutine(
    private val response: BaseResponseWithMetaAndInclude<Any?, JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?,
    private val repository: ContactRepository,
    private val contactId: String,
    private val onLoaded: ((contactDto: ContactDto) -> Unit)?) {

    fun invoke() {
        // Saving comes before the DTO is built, so the stored rows already exist when onLoaded
        // runs.
        response?.data?.let {
            repository.saveContactWithTags(it)
        }

        // Included data is saved even when data is null, but in that case no DTO is built and
        // onLoaded is not called.
        response?.included?.let {
            repository.saveIncludedData(contactId, it)
        }

        response?.data?.let {
            val contact = it.attribute

            // The four trailing ArrayLists start empty and are filled only from the included
            // entries below. star and allowEditing are converted by different helpers, isYes and
            // toBoolean.
            val contactDto = ContactDto(
                it.id,
                contact.label,
                contact.name,
                contact.email,
                contact.phoneType,
                contact.phone,
                contact.company,
                contact.birthLunar,
                contact.birth,
                contact.department,
                contact.grade,
                contact.homepage,
                contact.memo,
                contact.star.isYes(),
                contact.allowEditing.toBoolean(),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList()
            )

            response?.included?.let { includeData ->
                for (attributes in includeData) {
                    // Entries are routed by their type string, and any other type is skipped. For
                    // example, a "phones" entry with a null phoneType becomes an AttributeDto
                    // whose third field is an empty string. Emails and tags always carry null in
                    // that slot.
                    when (attributes.type) {
                        "emails" -> contactDto.emailList.add(
                            AttributeDto(
                                attributes.id,
                                attributes.attribute.email,
                                null
                            )
                        )
                        "addresses" -> contactDto.addressList.add(
                            AttributeDto(
                                attributes.id,
                                attributes.attribute.content,
                                attributes.attribute.addressType
                            )
                        )
                        "phones" -> {
                            contactDto.phoneList.add(
                                AttributeDto(
                                    attributes.id,
                                    attributes.attribute.phone,
                                    attributes.attribute.phoneType.orEmpty()
                                )
                            )
                        }
                        "tags" -> contactDto.tagList.add(
                            AttributeDto(
                                attributes.id,
                                attributes.attribute.name.orEmpty(),
                                null
                            )
                        )
                    }
                }
            }

            // onLoaded is optional. When it is null the data is still saved and the built DTO is
            // discarded.
            onLoaded?.invoke(contactDto)
        }
    }
}
