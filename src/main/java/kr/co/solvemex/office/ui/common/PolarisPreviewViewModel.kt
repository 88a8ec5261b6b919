/*
 * Reads a preview address from saved state when the view model is created and strips its query. It
 * then asks the auth repository, on an IO thread, for an office session authorization for that
 * address. The returned address is published through previewUrl. If the saved address is missing
 * or the answer is null, previewUrl never gets a value.
 */
package kr.co.solvemex.office.ui.common

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.AuthRepository
import app.repository.requestCreateOfficeSessionAuthorization

class PolarisPreviewViewModel(private val savedState: SavedStateHandle, private val authRepository: AuthRepository): ViewModel() {
    private val mutablePreviewUrl = MutableLiveData<String>()
    val previewUrl: LiveData<String> = mutablePreviewUrl
    @JvmField val cookieManager: CookieManager = CookieManager.getInstance()

    init {
        viewModelScope.launch {
            var previewUrl = savedState.get<String>("previewUrl") ?: return@launch
            // Only the text before the first "?" is kept, so "a/b?x=1" becomes "a/b"; an address
            // without "?" is kept whole.
            previewUrl = previewUrl.split("?")[0]
            // The office session authorizes the page; the answer's location is the address to load.
            val result = withContext(Dispatchers.IO) { authRepository.requestCreateOfficeSessionAuthorization(previewUrl) } ?: return@launch
            mutablePreviewUrl.postValue(result)
        }
    }

}
