/*
 * Runs a paged zipcode search through ZipcodeSearchHolder and publishes the items, along with the
 * current page and total page count that the server reports. searchZipcode sends whatever page
 * mutableCurrentPage holds, so callers set it beforehand, or call resetPaging for a new keyword.
 */
package kr.co.solvemex.office.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ZipcodeSearchHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kr.co.solvemex.office.network.model.setting.Item

class SearchZipcodeViewModel(val zipcodeRepository: ZipcodeSearchHolder) : ViewModel() {
    private val mutableItems = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = mutableItems

    val mutableCurrentPage = MutableStateFlow(1)
    val currentPage: StateFlow<Int> = mutableCurrentPage

    @JvmField
    val totalPage = MutableStateFlow(1)

    /** A new search starts again from the first page. */
    fun resetPaging() {
        mutableCurrentPage.value = 1
    }

    fun searchZipcode(keyword: String, onError: (String) -> Unit) {
        zipcodeRepository.searchZipcode(
            mutableCurrentPage.value,
            keyword
        ) { response ->
            val error = response.error
            // A reply without an error updates state only when post, its pageInfo and its itemList
            // are all present; otherwise nothing changes and onError is not called.
            if (error == null) {
                val post = response.post
                if (post != null) {
                    val pageInfo = post.pageInfo
                    if (pageInfo != null) {
                        val itemList = post.itemList
                        if (itemList != null) {
                            totalPage.value = pageInfo.totalPage
                            mutableCurrentPage.value = pageInfo.currentPage
                            // postValue may be called from any thread, unlike setting value
                            // directly.
                            mutableItems.postValue(itemList.item)
                        }
                    }
                }
            } else {
                onError(error.message)
            }
        }
    }
}
