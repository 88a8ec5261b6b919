/*
 * Loads a certificate and its form list for display in a WebView, and saves the file that the page
 * hands back through a JavaScript bridge. The first init block fetches the forms and the
 * certificate at the same time on the IO dispatcher. It sets forms before it posts the
 * certificate, so getFileName can use both. BlobBridge takes a base64 data URL from the page,
 * decodes it, saves it to Downloads under getFileName() and posts the outcome to fileResult.
 * mimeType has to match the data URL's prefix before the page calls the bridge.
 */
package kr.co.solvemex.office.ui.hr

import android.content.Context
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.JavascriptInterface

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import app.hr.ui.WebSessionIdCoroutine
import app.repository.AuthRepository
import app.repository.HrCertificateRepository
import app.util4.DownloadFiles

import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificateForm

class CertificateDetailViewModel(
    val context: Context,
    @JvmField
    val savedStateHandle: SavedStateHandle,
    val authRepository: AuthRepository,
    val certificateRepository: HrCertificateRepository
) : ViewModel() {
    class BlobBridge(private val viewModel: CertificateDetailViewModel) {
        @JavascriptInterface
        fun getBase64FromBlobData(base64Data: String) {
            var result: Any? = null
            val fileName = viewModel.getFileName()
            try {
                // Strip the data URL prefix before decoding.
                val prefix = "data:${viewModel.mimeType};base64,"
                // If mimeType does not match the prefix, nothing is stripped, and the decoder
                // throws IllegalArgumentException on the leftover characters.
                val base64String = base64Data.replaceFirst(prefix, "")
                val byteArray = Base64.decode(base64String, Base64.DEFAULT)
                val inputStream = byteArray.inputStream()
                result = DownloadFiles.saveToDownloads(inputStream, viewModel.context, fileName)
            } catch (_: IllegalArgumentException) {
            }
            // Null is posted when decoding fails.
            viewModel.mutableFileResult.postValue(result)
        }
    }

    var forms: List<ResponseCertificateForm>? = null
    val mutableCertificate = MutableLiveData<ResponseCertificate>()
    val certificate: LiveData<ResponseCertificate> = mutableCertificate
    val mutableLabel = MutableLiveData<String>()
    val label: LiveData<String> = mutableLabel
    @JvmField
    val cookieManager = CookieManager.getInstance()
    val blobBridge = BlobBridge(this)
    @JvmField
    var mimeType: String = ""
    val mutableFileResult = MutableLiveData<Any?>()  //사용하는 곳에서 형변환 필요
    val fileResult: LiveData<Any?> = mutableFileResult

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The forms request starts first, so both requests are in flight at once.
            val deferredForms = async {
                certificateRepository.getCertificateForms()
            }
            // With no certificateId, nothing is posted and forms stays null, though the forms
            // request still runs.
            savedStateHandle.get<String>("certificateId")
                ?.also { certIdString ->
                    val deferredCertificate = async {
                        certificateRepository.getCertificate(certIdString)
                    }
                    forms = deferredForms.await()
                    deferredCertificate.await()
                        ?.also { resultCertificate ->
                            mutableCertificate.postValue(resultCertificate)
                        }
                }
        }
    }

    init {
        // The page is loaded once the web session id is there; it goes with the page's cookie.
        viewModelScope.launch { WebSessionIdCoroutine(this@CertificateDetailViewModel) }
    }

    /**
     * Falls back to "groupware.pdf" when no certificate is loaded or its own name lookup gives
     * null.
     */
    fun getFileName() = certificate.value?.getFileName(forms) ?: "groupware.pdf"
}
