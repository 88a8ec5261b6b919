/*
 * Caches the loaded payslips in payslipCache under position, replacing any earlier list for that
 * position, and only then passes them to onLoaded.
 */
package app.hr.ui

import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.pay.ResponsePayslip
import kr.co.solvemex.office.ui.hr.PayListViewModel

class PayslipsLoadedHandler(private val base: PayListViewModel, private val position: Int, private val onLoaded: (List<ResponsePayslip>) -> Unit) : Lambda<Unit>(1), Function1<List<ResponsePayslip>, Unit>{
    override fun invoke(payslips: List<ResponsePayslip>) {
        base.payslipCache[position] = payslips
        onLoaded(payslips)
    }
}
