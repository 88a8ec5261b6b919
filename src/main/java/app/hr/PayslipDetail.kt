/*
 * Holds a title and a content line for payslip display. It is built either from a calculation
 * entry, whose method text becomes the content, or from a pay item, whose amount is formatted into
 * a localized string resource.
 */
package app.hr

import android.content.Context
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.pay.ResponsePayslip

data class PayslipDetail(
    val title: String,
    val content: String
) {

    constructor(payrollCalculation: ResponsePayslip.PayrollCalculation): this(
        title = payrollCalculation.name,
        content = payrollCalculation.method
    )

    constructor(payrollItem: ResponsePayslip.PayrollItem, context: Context): this(
        title = payrollItem.name,
        content = context.getString(
            R.string.hr_payslip_pay_format,
            "%, d".format(payrollItem.amount)
        )
    )
}
