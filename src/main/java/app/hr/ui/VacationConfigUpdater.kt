/*
 * Callback that stores each received public vacation config on the view model; the duration picker
 * reads its maxTimeRange, and uses 8 hours while none is set.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponsePublicVacationConfig
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

internal class VacationConfigUpdater(
    private val model: VacationRequestViewModel
) : Function1<ResponsePublicVacationConfig, Unit> {
    override fun invoke(config: ResponsePublicVacationConfig) {
        model.publicVacationConfig = config
    }
}
