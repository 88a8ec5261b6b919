package kr.co.solvemex.office.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ApplicationRepository
import kr.co.solvemex.office.network.model.application.ResponsePushKinds

class SettingViewModel(
    val applicationRepository: ApplicationRepository
) : ViewModel() {
    /**
     * Nothing here writes to this value, so it stays unset unless it is written from elsewhere.
     */
    private val mutablePushKinds = MutableLiveData<ResponsePushKinds>()
    val pushKinds: LiveData<ResponsePushKinds> = mutablePushKinds
}
