package kr.co.solvemex.office.ui.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import contactmodel.ContactDetail
import kr.co.solvemex.office.db.model.Contact
import repository.ContactRepository

class ContactDetailViewModel(private val contactRepository: ContactRepository) : ViewModel() {

    /** 넘어온 Contact 데이터 */
    val contactData: MutableLiveData<Contact> = MutableLiveData()
    val contactView: LiveData<Contact> = contactData

    /** 상세 내역 */
    val detailData: MutableLiveData<ContactDetail> = MutableLiveData()
    val detailView: LiveData<ContactDetail> = detailData

    fun loadDetail(failure: () -> Unit) {
        // Does nothing and never calls failure when no contact has been set yet.
        contactData.value?.let { contact ->
            contactRepository.getContactDetail(contact.id, "emails,tags,phones,addresses", { detail ->
                detailData.postValue(detail)
            }, failure)
        }
    }
}
