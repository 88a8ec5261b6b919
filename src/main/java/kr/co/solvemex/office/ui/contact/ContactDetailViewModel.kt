/*
 * Holds a contact set by the caller in contactData. On loadDetail it fetches that contact's detail
 * with emails, tags, phones and addresses and posts the result to detailData. contactData must be
 * set before loadDetail is called.
 */
package kr.co.solvemex.office.ui.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dto.ContactDto
import kr.co.solvemex.office.db.model.Contact
import app.repository.ContactRepository

class ContactDetailViewModel(val repository: ContactRepository) : ViewModel() {

    /** 넘어온 Contact 데이터 */
    val contactData: MutableLiveData<Contact> = MutableLiveData()
    val contact: LiveData<Contact> = contactData

    /** 상세 내역 */
    val detailData: MutableLiveData<ContactDto> = MutableLiveData()
    val detailView: LiveData<ContactDto> = detailData

    fun loadDetail(failure: () -> Unit) {
        // If contactData has no value, nothing is requested and failure is not called.
        contactData.value?.let { contact ->
            repository.getContactDetail(contact.id, "emails,tags,phones,addresses", { detail ->
                detailData.postValue(detail)
            }, failure)
        }
    }
}
