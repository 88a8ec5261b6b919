/*
 * Posts each payslip, null included, to the LiveData with postValue, so calls may come from any
 * thread.
 */
package app.hr.ui

import androidx.lifecycle.MutableLiveData
import kr.co.solvemex.office.network.model.pay.ResponsePayslip

class PayslipObserver(
    private val liveData: MutableLiveData<ResponsePayslip?>
) : (ResponsePayslip?) -> Unit {
    override fun invoke(payslip: ResponsePayslip?) {
        liveData.postValue(payslip)
    }
}
