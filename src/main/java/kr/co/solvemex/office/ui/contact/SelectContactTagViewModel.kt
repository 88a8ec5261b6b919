/*
 * Loads the contact tags of one share type from ContactRepository into LiveData and checks whether
 * a tag name already exists. Both jobs run in IO coroutines in viewModelScope and are cancelled
 * with the ViewModel.
 */
package kr.co.solvemex.office.ui.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contact.ui.TagNameExistsCoroutine
import androidx.lifecycle.viewModelScope
import app.repository.ContactRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.db.model.ContactTag
import office.types.ShareType

class SelectContactTagViewModel(
    val repository: ContactRepository
) : ViewModel() {
    val contactTagsData = MutableLiveData<List<ContactTag>>()
    val contactTags : LiveData<List<ContactTag>> get() = contactTagsData

    fun getContactTags(contactType: ShareType) {
        viewModelScope.launch(Dispatchers.IO) {
            val tags = repository.getContactTagsById(contactType)
            // postValue because this runs on the IO dispatcher; observers get the list on the main
            // thread.
            contactTagsData.postValue(tags)
        }
    }

    /** Whether a [label] tag named [name] already exists; [callback] runs off the main thread. */
    fun tagNameExists(label: String, name: String, callback: (Boolean) -> Unit) {
        // TagNameExistsCoroutine is built with the callback, this ViewModel, label and name, and
        // is invoked directly inside the IO coroutine.
        viewModelScope.launch(Dispatchers.IO) { TagNameExistsCoroutine(callback, this@SelectContactTagViewModel, label, name)() }
    }
}
