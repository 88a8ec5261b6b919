/*
 * Asks the server to create an account auth and reports the boolean outcome twice: to the caller's
 * callback first, then by posting it to checkDeviceResult for observers.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.repository.AccountKeyHandler
import app.repository.HrTimeCheckRepository

class SetWorkCheckDeviceViewModel(val repository: HrTimeCheckRepository) : ViewModel() {
    val checkDeviceResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun loadAccountKey(onAccountKeyCheckResult: (Boolean) -> Unit) {
        val onValue: (Boolean) -> Unit = { value: Boolean ->
            onAccountKeyCheckResult(value)
            checkDeviceResult.postValue(value)
        }
        repository.hrTimeCheckService.createAccountAuth().enqueue(AccountKeyHandler(onValue, repository.context))
    }
}
