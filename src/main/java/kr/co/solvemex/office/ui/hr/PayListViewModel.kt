/*
 * Holds the pay list screen's state: which auth view is shown, and a per-year cache of payslips.
 * loadPayslips asks the repository for one year and gives PayslipsLoadedHandler this view model,
 * the year and the caller's callback, while onUnauthorized goes straight to the repository.
 */
package kr.co.solvemex.office.ui.hr

import app.support.NonNullLiveData

import androidx.lifecycle.ViewModel

import java.util.concurrent.ConcurrentHashMap

import kr.co.solvemex.office.network.model.pay.ResponsePayslip

import app.repository.ApplicationRepository
import app.repository.AuthRepository
import app.repository.PayRepository
import app.hr.ui.PayslipsLoadedHandler

import app.attendance.AuthEvent

class PayListViewModel(val payManagerRepository: PayRepository, val applicationRepository: ApplicationRepository, val authRepository: AuthRepository) : ViewModel() {
    /**
     * Starts at AuthEvent.LOGIN until setPayListViewType changes it.
     */
    val payListViewType: NonNullLiveData<AuthEvent> = NonNullLiveData(AuthEvent.LOGIN)

    /**
     * Keyed by year; a ConcurrentHashMap allows reads and writes from different threads without
     * extra locking.
     */
    val payslipCache: ConcurrentHashMap<Int, List<ResponsePayslip>> = ConcurrentHashMap()

    fun setPayListViewType(payListViewType: AuthEvent) {
        this.payListViewType.value = payListViewType
    }

    /** Loads a year into the cache, then hands the payslips on. */
    fun loadPayslips(year: Int, onLoaded: (List<ResponsePayslip>) -> Unit, onUnauthorized: () -> Unit) =
        payManagerRepository.loadPayslips(year, PayslipsLoadedHandler(this, year, onLoaded), onUnauthorized)
}
