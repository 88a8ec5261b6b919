/*
 * Turns a module-enabled flag into a work-check status. When enabled, it enqueues a server request
 * for today's status, with the date taken from the device clock as yyyy-MM-dd, and passes callback
 * wrapped in ModuleStatusCallback and WorkModuleStatusCallback. When disabled, it calls callback
 * with null at once and sends no request.
 */
package app.hr.ui

import app.repository.WorkModuleStatusCallback
import app.util.formatDate
import java.util.Calendar
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkCheckModuleStatus
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

class WorkCheckStatusHandler(
    private val model: WorkCheckViewModel,
    private val callback: (ResponseWorkCheckModuleStatus?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        if (isEnabled) {
            val moduleStatusCallback = ModuleStatusCallback(callback)
            val currentDate = Calendar.getInstance().time.formatDate("yyyy-MM-dd")
            val call = model.commonRepository.serverService.getEtcWorkCheckStatus(currentDate)
            call.enqueue(
                WorkModuleStatusCallback(
                    moduleStatusCallback,
                    model.commonRepository.context
                )
            )
        } else callback(null)
    }
}
