/*
 * Loads a payslip through PayRepository and holds payslipResult without filling it itself.
 * getPayslip hands its two callbacks to the repository in the opposite order, onLoaded before
 * onUnauthorized.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.PayRepository
import kr.co.solvemex.office.network.model.pay.ResponsePayslip

/**
 * One payslip, loaded with the payment token the pay list obtained.
 */
class PayDetailViewModel(val repository: PayRepository) : ViewModel() {
    val payslipResult = MutableLiveData<ResponsePayslip?>()

    /** [onUnauthorized] runs when the payment token is no longer accepted. */
    fun getPayslip(payslipId: Long, onUnauthorized: () -> Unit, onLoaded: (ResponsePayslip?) -> Unit) =
        repository.getPayslip(payslipId, onLoaded, onUnauthorized)
}
