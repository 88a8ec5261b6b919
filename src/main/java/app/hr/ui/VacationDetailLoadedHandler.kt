/*
 * Publishes the loaded vacation request detail to vacationDetail with postValue, which may be
 * called off the main thread; observers then receive the latest posted value.
 */
package app.hr.ui

import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRequestDetail
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel

class VacationDetailLoadedHandler(private val base: VacationDetailViewModel) : Lambda<Unit>(1), Function1<ResponseVacationRequestDetail, Unit> {
    override fun invoke(detail: ResponseVacationRequestDetail) {
        base.vacationDetail.postValue(detail)
    }
}
