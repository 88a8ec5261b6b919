/*
 * Loads the user's push-notification kinds from the server and exposes the answer as LiveData.
 */
package kr.co.solvemex.office.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ApplicationRepository
import app.repository.PushKindsHandler
import kr.co.solvemex.office.network.model.application.ResponsePushKinds

class SettingViewModel(
    val applicationRepository: ApplicationRepository
) : ViewModel() {
    /**
     * Set by loadPushKinds once the server answers.
     */
    private val mutablePushKinds = MutableLiveData<ResponsePushKinds>()
    val pushKinds: LiveData<ResponsePushKinds> = mutablePushKinds

    /** This user's push kinds (GET push-kinds). */
    fun loadPushKinds() {
        // The handler's result is stored with value= rather than postValue, so this lambda must be
        // called on the main thread.
        applicationRepository.applicationService.getPushKinds()
            .enqueue(PushKindsHandler({ mutablePushKinds.value = it }, applicationRepository.context))
    }
}
