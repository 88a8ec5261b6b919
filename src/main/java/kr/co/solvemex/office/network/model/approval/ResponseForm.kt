/*
 * Describes an approval form and decides, from its form_type and module_flag, whether it is
 * listed, whether it may be written and which string resource explains a refusal. The companion
 * functions hold the type tables, so they also work on a bare type string.
 */
package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName
import kr.co.solvemex.office.R
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

data class ResponseForm(
    val id: Long,
    @SerializedName("category_no")
    val categoryNo: Long,
    val title: String,
    @SerializedName("form_type")
    val formType: String,
    val comment: String,
    val order: Int,
    @SerializedName("module_flag")
    val moduleFlag: String

) {
    val isShowing: Boolean
        get() = isShowing(formType)

    /**
     * A module form is never writable, even if its type allows it; for example, type "general"
     * with the module flag set gives false.
     */
    val isWriteAllow: Boolean
        get() = isWriteAllow(formType) && !isModuleForm

    private val isModuleForm: Boolean
        get() = moduleFlag.isYes()

    /**
     * The module check comes before the type check, so a module form of type "remittance" gets the
     * module message and not the remittance one.
     */
    val notArrowMessage: Int
        get() = if (isModuleForm) {
            R.string.approve_write_module_form_approve_not_arrow
        } else {
            notArrowMessage(formType)
        }

    companion object {
        /**
         * Only these seven types are listed; any other type, including an empty string, is hidden.
         */
        fun isShowing(formType: String): Boolean = when(formType) {
            "general", "common", "gabia_iframe", "spending_report", "remittance", "income_report", "db_form" -> true
            else -> false
        }

        /**
         * Unlisted types default to writable, so an unknown type is writable yet hidden by
         * isShowing.
         */
        fun isWriteAllow(formType: String): Boolean = when(formType) {
            "gabia_iframe", "spending_report", "remittance", "income_report", "db_form" -> false
            else -> true
        }

        /**
         * Unknown types, and also "general" and "common", fall back to the generic message.
         */
        fun notArrowMessage(formType: String): Int = when(formType) {
            "gabia_iframe" -> R.string.approve_write_module_form_approve_not_arrow
            "spending_report" -> R.string.approve_write_spending_report_notarrow
            "remittance" -> R.string.approve_write_remittance_notarrow
            "income_report" -> R.string.approve_write_income_report_notarrow
            "db_form" -> R.string.approve_write_db_form_notarrow
            else -> R.string.approve_write_notarrow
        }
    }
}
