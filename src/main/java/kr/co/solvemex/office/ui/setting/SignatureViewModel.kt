package kr.co.solvemex.office.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.MailRepository
import kr.co.solvemex.office.network.model.mail.ResponseSignature

class SignatureViewModel(val repository: MailRepository) : ViewModel() {
    /**
     * Nothing here writes to this value, so it stays unset unless it is written from elsewhere.
     */
    private val mutableSignatures = MutableLiveData<List<ResponseSignature>>()

    val signatures: LiveData<List<ResponseSignature>> = mutableSignatures
}
