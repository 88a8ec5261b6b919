/*
 * Runs with the current work-check module status for the record type at index in items, so index
 * must be within items. A non-null status first asks for confirmation naming the chosen button and
 * the status's workTypeName. If no status is present, the check starts right away.
 */
package app.hr.ui

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkCheckModuleStatus

class WorkStatusCheckAction(
    private val items: List<ResponseETCTimeRecordType>,
    private val index: Int,
    private val parentHandler: WorkCheckFragment,
) : (ResponseWorkCheckModuleStatus?) -> Unit {
    override fun invoke(status: ResponseWorkCheckModuleStatus?) {
        val recordTypeId = items[index].id
        val buttonName = items[index].name

        status?.run {
            val message = parentHandler.getString(R.string.confirm_work_type_change, buttonName, workTypeName)
            parentHandler.showConfirmDialog(message, app.hr.ui.ArgumentActionInvoker(parentHandler, recordTypeId))
            return
        }

        parentHandler.startCheckForRecord(recordTypeId)
    }
}
