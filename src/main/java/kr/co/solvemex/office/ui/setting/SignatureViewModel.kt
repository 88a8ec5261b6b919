package kr.co.solvemex.office.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.MailRepository
import app.repository.SignatureListCallback
import kr.co.solvemex.office.network.model.mail.ResponseSignature

class SignatureViewModel(val repository: MailRepository) : ViewModel() {
    /**
     * Set by getSignatures once the server answers.
     */
    val mutableSignatures = MutableLiveData<List<ResponseSignature>>()

    val signatures: LiveData<List<ResponseSignature>> = mutableSignatures

    /** The signatures defined for the user's mail (GET signatures). */
    fun getSignatures() {
        repository.mailServerService.listSignatures()
            .enqueue(SignatureListCallback({ mutableSignatures.value = it }, repository.context))
    }
}
