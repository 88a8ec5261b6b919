package kr.co.solvemex.office.network.model.pay

import com.google.gson.annotations.SerializedName
import app.attendance.PayItemType

/**
 * Payslip as deserialized from JSON; each field is bound by its SerializedName key, and the non-null
 * types require every key to be present.
 */
data class ResponsePayslip(
    @SerializedName("deduction_amount")
    val deductionAmount: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("net_pay_amount")
    val netPayAmount: Int,
    @SerializedName("office_user_no")
    val officeUserNo: Int,
    @SerializedName("payment_amount")
    val paymentAmount: Int,
    @SerializedName("payroll")
    val payroll: Payroll,
    @SerializedName("payroll_calculations")
    val payrollCalculations: List<PayrollCalculation>,
    @SerializedName("payroll_items")
    val payrollItems: List<PayrollItem>,
    @SerializedName("position_name")
    val positionName: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_organization_infos")
    val userOrganizationInfos: List<UserOrganizationInfo>
) {
    /**
     * Recomputed by filtering payrollItems on every read, so the list is rebuilt each access;
     * items of any other PayItemType appear in neither deductionItems nor paymentsItems.
     */
    val deductionItems
        get() = payrollItems.filter {
            it.payrollItemType == PayItemType.DEDUCTION
        }
    val paymentsItems
        get() = payrollItems.filter {
            it.payrollItemType == PayItemType.PAYMENTS
        }

    /**
     * Dates stay as the raw strings from the response; no date parsing happens here.
     */
    data class Payroll(
        @SerializedName("company_name")
        val companyName: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("office_no")
        val officeNo: Int,
        @SerializedName("pay_estimate_end_date")
        val payEstimateEndDate: String,
        @SerializedName("pay_estimate_start_date")
        val payEstimateStartDate: String,
        @SerializedName("payment_date")
        val paymentDate: String,
        @SerializedName("payroll_month")
        val payrollMonth: Int,
        @SerializedName("payroll_year")
        val payrollYear: Int,
        @SerializedName("representative_name")
        val representativeName: String,
        @SerializedName("status")
        val status: String
    )

    data class PayrollCalculation(
        @SerializedName("method")
        val method: String,
        @SerializedName("name")
        val name: String
    )

    /**
     * payrollItemType decides which of deductionItems or paymentsItems includes the item.
     */
    data class PayrollItem(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("payroll_item_type")
        val payrollItemType: PayItemType
    )

    data class UserOrganizationInfo(
        @SerializedName("lowest_organization")
        val lowestOrganization: String,
        @SerializedName("node_id")
        val nodeId: Int,
        @SerializedName("organization")
        val organization: String
    )
}
