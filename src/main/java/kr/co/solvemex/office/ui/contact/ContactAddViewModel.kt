/*
 * Drives saving a contact form in steps. saveContact creates or updates the main record and
 * records its id in contactId. The caller then sends extra phone, email and address rows one at a
 * time, and finally calls requestUpdateTags to set the tags and fetch the contact back. Each row
 * create or delete adds one to that kind's counter before calling its continuation, so the caller
 * can walk its own lists by these indexes. The tag list is replaced by updateTags or extended by
 * addTags.
 */
package kr.co.solvemex.office.ui.contact

import androidx.lifecycle.ViewModel
import kr.co.solvemex.office.db.model.ContactTag
import app.support.NonNullLiveData
import app.repository.ContactRepository
import app.repository.VoidCallback5
import app.network.NetworkCallback
import dto.ContactDto
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiRequestAttribute
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.JSONApiResponseRelationship
import kr.co.solvemex.office.network.model.contact.RequestCreateContact
import kr.co.solvemex.office.network.model.contact.RequestCreateContactAddress
import kr.co.solvemex.office.network.model.contact.RequestCreateEmail
import kr.co.solvemex.office.network.model.contact.RequestCreatePhone
import kr.co.solvemex.office.network.model.contact.RequestUpdateContactTag
import kr.co.solvemex.office.network.model.contact.RequestUpdateContactTagData
import kr.co.solvemex.office.network.model.contact.RequestUpdateContactTagDataItem
import kr.co.solvemex.office.network.model.contact.ResponseContact
import office.types.ShareType

class ContactAddViewModel(val repository: ContactRepository) : ViewModel() {
    val tags = NonNullLiveData<List<ContactTag>>(ArrayList())
    val tagsView: NonNullLiveData<List<ContactTag>> = tags

    
    val nameText = NonNullLiveData("")
    
    /**
     * Count of phone, email and address row operations finished since the last saveContact,
     * exposed as phoneIndex, emailIndex and addressIndex.
     */
    val countState = NonNullLiveData(0)
    val phoneIndex: NonNullLiveData<Int> = countState
    val positionState = NonNullLiveData(0)
    val emailIndex: NonNullLiveData<Int> = positionState
    val indexState = NonNullLiveData(0)
    val addressIndex: NonNullLiveData<Int> = indexState

    /** The contact being saved: the new one's id once created, or the edited one's. */
    var contactId: String? = null

    fun updateTags(list: List<ContactTag>) {
        tags.value = list
    }

    fun addTags(list: List<ContactTag>) {
        // Appends without removing tags already in the list.
        tags.value = tags.value + list
    }

    /**
     * Creates the contact, or updates [contact], from the form; [onSaved] then sends the extra
     * rows. A lunar birthday is sent as "M", a solar one as "S".
     */
    fun saveContact(
        contact: ContactDto?, shareType: ShareType, name: String, phoneType: String, phone: String, email: String,
        company: String, department: String, grade: String, homepage: String, memo: String,
        isLunar: Boolean, birth: String, allowEditing: Boolean, onSaved: () -> Unit,
    ) {
        // Empty email, phone and birth are sent as null, while the other text fields are sent as
        // given. The star flag is copied from the existing contact and is "N" for a new one.
        val request = RequestCreateContact(
            label = shareType.name.lowercase(), name = name, email = email.ifEmpty { null }, phoneType = phoneType,
            phone = phone.ifEmpty { null }, birthLunar = if (isLunar) "M" else "S", birth = birth.ifEmpty { null },
            company = company, department = department, grade = grade, homepage = homepage, memo = memo,
            star = if (contact?.star == true) "Y" else "N", allowEditing = if (allowEditing) "Y" else "N",
        )
        // The counters are reset before the request so that sending rows starts again from index
        // 0.
        countState.value = 0
        positionState.value = 0
        indexState.value = 0
        if (contact == null) createContact(request, onSaved) else updateContact(contact.id, request, onSaved)
    }

    /** Creates a contact from [request]; [onSaved] runs once the server has given it an id. */
    fun createContact(request: RequestCreateContact, onSaved: () -> Unit) {
        val body = BaseRequest(JSONApiRequestAttribute("contacts", null, request))
        repository.contactServerService.createContact(body).enqueue(object :
            NetworkCallback<BaseResponse<JSONApiResponseAttribute<ResponseContact>>?>(repository.context) {
            override fun onSuccess(result: BaseResponse<JSONApiResponseAttribute<ResponseContact>>?) {
                // If the response has no id, onSaved never runs and contactId keeps its earlier
                // value.
                contactId = result?.data?.id ?: return
                onSaved()
            }
        })
    }

    /** Updates contact [id] from [request], then [onSaved]. */
    fun updateContact(id: String, request: RequestCreateContact, onSaved: () -> Unit) {
        // contactId is set before the update is sent, so later row and tag calls use this id.
        contactId = id
        val body = BaseRequest(JSONApiRequestAttribute("contacts", id, request))
        repository.contactServerService.updateContact(id, body).enqueue(VoidCallback5(onSaved, repository.context))
    }

    /** Sends one more phone row (an empty one is skipped), then [next]. */
    fun createPhone(type: String, phone: String, next: () -> Unit) = sendRow(countState, phone, next) { id ->
        repository.contactServerService.createPhone(BaseRequest(JSONApiRequestAttribute("phones", null, RequestCreatePhone(id, type, phone))))
    }

    fun createEmail(email: String, next: () -> Unit) = sendRow(positionState, email, next) { id ->
        repository.contactServerService.createEmail(BaseRequest(JSONApiRequestAttribute("emails", null, RequestCreateEmail(id, email))))
    }

    fun createAddress(type: String, address: String, next: () -> Unit) = sendRow(indexState, address, next) { id ->
        repository.contactServerService.createAddress(BaseRequest(JSONApiRequestAttribute("addresses", null, RequestCreateContactAddress(id, type, address))))
    }

    private fun sendRow(index: NonNullLiveData<Int>, value: String, next: () -> Unit, call: (String) -> retrofit2.Call<Void>) {
        // Runs both when a row is skipped and when its request completes, so the counter advances
        // either way.
        val done = {
            index.value = index.value + 1
            next()
        }
        val id = contactId
        // With no contactId, or a blank value, no request is made. For example, a phone of "  "
        // with the counter at 1 moves it to 2 and calls next at once.
        if (id == null || value.isBlank()) done() else call(id).enqueue(VoidCallback5(done, repository.context))
    }

    fun deletePhone(id: String, next: () -> Unit) = deleteRow(countState, next) { repository.contactServerService.deletePhone(id) }

    fun deleteEmail(id: String, next: () -> Unit) = deleteRow(positionState, next) { repository.contactServerService.deleteEmail(id) }

    fun deleteAddress(id: String, next: () -> Unit) = deleteRow(indexState, next) { repository.contactServerService.deleteAddress(id) }

    private fun deleteRow(index: NonNullLiveData<Int>, next: () -> Unit, call: () -> retrofit2.Call<Void>) {
        // Deletes need no contactId and advance the same counter that the matching create uses.
        call().enqueue(VoidCallback5({
            index.value = index.value + 1
            next()
        }, repository.context))
    }

    /** Sets the contact's tags, reads the contact back into the local database, then [onDone]. */
    fun requestUpdateTags(onDone: () -> Unit) {
        // With no contact id, nothing is sent and onDone runs at once.
        val id = contactId ?: return onDone()
        // The ids of every tag currently in tags are sent as the contact's tag relationship.
        val relationship = RequestUpdateContactTag(RequestUpdateContactTagData(tags.value.map { RequestUpdateContactTagDataItem(it.id) }))
        repository.contactServerService.updateContactTags(id, BaseRequest(JSONApiResponseRelationship("contacts", id, relationship)))
            .enqueue(VoidCallback5({
                // onDone is passed as both of fetchContact's last two callbacks, the first
                // ignoring its argument.
                repository.fetchContact(id, "emails,tags,phones,addresses", { onDone() }, onDone)
            }, repository.context))
    }
}
