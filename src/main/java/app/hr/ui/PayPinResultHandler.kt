/*
 * Applies the result of a payslip PIN check: a correct PIN clears the stored failure count and
 * shows the list, and a wrong one increments that count.
 */
package app.hr.ui

import app.attendance.AuthEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.ui.hr.PayListViewModel

class PayPinResultHandler(private val base: PayListViewModel) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isCorrect: Boolean) {
        if(isCorrect) {
            OfficeApp.prefs.removeAccessPaymentCount()
            base.setPayListViewType(AuthEvent.LIST)
        } else {
            val count = OfficeApp.prefs.increasePaymentAccessCount()
            // Example: a returned count of 9 shows INCORRECT, while 10 or more switches to LOGOUT.
            if(count < 10) {
                base.setPayListViewType(AuthEvent.INCORRECT)
            } else {
                base.setPayListViewType(AuthEvent.LOGOUT)
            }
        }
    }
}
