/*
 * Forwards a module status to the wrapped callback only when it exists, and sends null otherwise.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseWorkCheckModuleStatus

class ModuleStatusCallback(
    private val callback:(ResponseWorkCheckModuleStatus?)->Unit
) : (ResponseWorkCheckModuleStatus?)->Unit{
    override fun invoke(status: ResponseWorkCheckModuleStatus?) {
        // A null status and a status whose isExits is false both reach the callback as null.
        if (status != null && status.isExits) {
            callback.invoke(status)
        } else {
            callback.invoke(null)
        }
    }

}
