/*
 * Models a payslip response: the deduction, payment and net pay totals, the payroll period it
 * belongs to, calculation notes, the individual pay items and the user's organization placement.
 * Pay items arrive as one mixed list, and the two computed properties split that list by
 * PayItemType so callers can show deductions and payments separately.
 */
package kr.co.solvemex.office.network.model.pay

import json.JsonName
import app.attendance.PayItemType

/**
 * Payslip as deserialized from JSON; each field is bound by its SerializedName key, and the non-null
 * types require every key to be present.
 */
data class ResponsePayslip(
    @JsonName("deduction_amount")
    val deductionAmount: Int,
    @JsonName("id")
    val id: Long,
    @JsonName("net_pay_amount")
    val netPayAmount: Int,
    @JsonName("office_user_no")
    val officeUserNo: Int,
    @JsonName("payment_amount")
    val paymentAmount: Int,
    @JsonName("payroll")
    val payroll: Payroll,
    @JsonName("payroll_calculations")
    val payrollCalculations: List<PayrollCalculation>,
    @JsonName("payroll_items")
    val payrollItems: List<PayrollItem>,
    @JsonName("position_name")
    val positionName: String,
    @JsonName("user_name")
    val userName: String,
    @JsonName("user_organization_infos")
    val userOrganizationInfos: List<UserOrganizationInfo>
) {
    /**
     * Recomputed by filtering payrollItems on every access, keeping the items' original order; an
     * empty payrollItems gives an empty list.
     */
    val deductionItems
        get() = payrollItems.filter {
            it.payrollItemType == PayItemType.DEDUCTION
        }
    /**
     * Uses the same filter with PAYMENTS; an item whose type is neither DEDUCTION nor PAYMENTS
     * appears in neither list.
     */
    val paymentsItems
        get() = payrollItems.filter {
            it.payrollItemType == PayItemType.PAYMENTS
        }

    /**
     * The payment date and the pay estimate dates stay as the raw strings received, while the year
     * and month are separate integers.
     */
    data class Payroll(
        @JsonName("company_name")
        val companyName: String,
        @JsonName("id")
        val id: Int,
        @JsonName("office_no")
        val officeNo: Int,
        @JsonName("pay_estimate_end_date")
        val payEstimateEndDate: String,
        @JsonName("pay_estimate_start_date")
        val payEstimateStartDate: String,
        @JsonName("payment_date")
        val paymentDate: String,
        @JsonName("payroll_month")
        val payrollMonth: Int,
        @JsonName("payroll_year")
        val payrollYear: Int,
        @JsonName("representative_name")
        val representativeName: String,
        @JsonName("status")
        val status: String
    )

    data class PayrollCalculation(
        @JsonName("method")
        val method: String,
        @JsonName("name")
        val name: String
    )

    /**
     * payrollItemType decides which of the two filtered lists this item falls into.
     */
    data class PayrollItem(
        @JsonName("amount")
        val amount: Int,
        @JsonName("name")
        val name: String,
        @JsonName("payroll_item_type")
        val payrollItemType: PayItemType
    )

    data class UserOrganizationInfo(
        @JsonName("lowest_organization")
        val lowestOrganization: String,
        @JsonName("node_id")
        val nodeId: Int,
        @JsonName("organization")
        val organization: String
    )
}
