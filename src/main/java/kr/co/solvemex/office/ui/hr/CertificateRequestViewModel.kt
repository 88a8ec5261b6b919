/*
 * Loads the certificate forms once, when the view model is created, and keeps only those whose
 * activeType passes isYes. selectForm then turns a position in that list into the form's id and
 * publishes it through selectedId.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.HrCertificateRepository
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificateForm

class CertificateRequestViewModel(val repository: HrCertificateRepository) :ViewModel(){
    val selectedIdData = MutableLiveData<String>()
    val selectedId:LiveData<String> = selectedIdData
    private val formsData = MutableLiveData<List<ResponseCertificateForm>>()
    val forms:LiveData<List<ResponseCertificateForm>> = formsData

    init {
        // The repository is called on the IO dispatcher, so the filtered list is handed back with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val list = repository.getCertificateForms()
            formsData.postValue(list.filter { it.activeType.isYes() })
        }

    }

    fun selectForm(index:Int){
        // Does nothing while the list has not arrived; an index outside a loaded list throws.
        val id = forms.value?.get(index)?.id
        id?:return
        selectedIdData.postValue(id)

    }



}
