package kr.co.solvemex.office.ui.contact

import androidx.lifecycle.ViewModel
import kr.co.solvemex.office.db.model.ContactTag
import app.support.NonNullLiveData
import app.support.NonNullMutableLiveData
import repository.ContactRepository

/**
 * Holds the add-contact form state as non-null LiveData, with read-only views for observers.
 */
class ContactAddViewModel(private val contactRepository: ContactRepository) : ViewModel() {
    val tags = NonNullMutableLiveData<List<ContactTag>>(ArrayList())
    val tagsView: NonNullLiveData<List<ContactTag>> = tags
    
    val nameText = NonNullMutableLiveData("")
    
    /**
     * Count, position and index all start at zero and are changed only through the mutable fields.
     */
    val countState = NonNullMutableLiveData(0)
    val countStateView: NonNullLiveData<Int> = countState
    val positionState = NonNullMutableLiveData(0)
    val positionStateView: NonNullLiveData<Int> = positionState
    val indexState = NonNullMutableLiveData(0)
    val indexStateView: NonNullLiveData<Int> = indexState

}
