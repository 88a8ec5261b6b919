/*
 * Submits the register fragment's remote work request, with ResultMessageHandler for success and
 * MessageDisplayHandler for errors; the index argument does not affect the call.
 */
package app.hr.ui

import app.hr.ui.ResultMessageHandler as SubmitSuccessHandler
import kotlin.jvm.internal.Lambda

class RemoteWorkLocationSubmitter(private val base: WorkFromHomePlaceRegisterFragment) : Lambda<Unit>(1), Function1<Int, Unit>{
    override fun invoke(index: Int) {
        val onSuccess = SubmitSuccessHandler(base)
        val onError = MessageDisplayHandler(base)

        base.viewModel.submitRequest(onSuccess, onError)
    }
}
