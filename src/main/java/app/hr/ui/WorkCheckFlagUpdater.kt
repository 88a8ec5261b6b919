/*
 * Callback that sets the view model's loading state at once with setValue, so it must run on the
 * main thread.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

internal class WorkCheckFlagUpdater(private val model: WorkCheckViewModel) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        model.loadingLiveData.setValue(loading)
    }
}
