/*
 * Loads certificates page by page and starts with the first page on creation. requestCertificates
 * fetches at the current offset on the IO dispatcher. Offset 0 replaces the list and records the
 * total count from the meta, while later offsets append to the list already shown. A null response
 * or missing data posts a generic error message id instead.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.repository.HrCertificateRepository

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate

class CertificateListViewModel(val repository: HrCertificateRepository) : ViewModel() {
    /**
     * Offset of the next page (pages of 20); callers advance it before calling requestCertificates
     * again.
     */
    var offset = 0
    var totalCount = 0
    val mutableCertificates = MutableLiveData<List<ResponseCertificate>>()
    val certificates: LiveData<List<ResponseCertificate>> = mutableCertificates
    val mutableErrorMessageId = MutableLiveData<Int>()
    val errorMessageId: LiveData<Int> = mutableErrorMessageId

    init {
        requestCertificates()
    }

    fun requestCertificates() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getCertificates(offset)

            response?.also { receivedData ->
                if (offset == 0) {
                    // The total is read only with the first page, and it is 0 when the meta or its
                    // page info is missing.
                    totalCount = (receivedData.meta as ResponseMetaForSolvemex?)?.page?.total ?: 0
                }
                receivedData.data?.also { certificates ->
                    withContext(Dispatchers.Main) {
                        if (offset == 0) {
                            mutableCertificates.value = certificates
                        } else {
                            // If no earlier page has been set yet, this page is dropped, since
                            // value is still null then.
                            mutableCertificates.value?.also { original ->
                                val newCertificates = original.toMutableList()
                                newCertificates.addAll(certificates)
                                mutableCertificates.value = newCertificates
                            }
                        }
                    }
                    // Returning here skips the error post, so the error is posted only when there
                    // is no response or no data.
                    return@launch
                }
            }
            mutableErrorMessageId.postValue(R.string.failure_use_service)
        }
    }
}
