/*
 * Loads contacts of a chosen share type that match a keyword, off the main thread, and exposes
 * them to observers. getContacts runs a ContactListFetch built from the lowercased enum name, the
 * keyword and the repository. It then posts the result into a private MutableLiveData, which the
 * read-only contacts property mirrors.
 */
package kr.co.solvemex.office.ui.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.db.model.Contact
import app.repository.ContactListFetch
import app.repository.ContactRepository
import office.types.ShareType

class SelectContactsViewModel internal constructor(
    private val repository: ContactRepository
) : ViewModel() {

    private val mutableContacts: MutableLiveData<List<Contact>> =
        MutableLiveData()
    val contacts: LiveData<List<Contact>> = mutableContacts

    /**
     * Each call starts its own coroutine, so overlapping calls post their results in the order
     * they finish, not the order they were made.
     */
    fun getContacts(contactType: ShareType, keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableContacts.postValue(withContext(Dispatchers.IO) {
                val action = ContactListFetch(
                    contactType.name.lowercase(),
                    keyword,
                    repository
                )
                action.fetch()
            })
        }
    }
}
