/*
 * Handles a pick from a vacation type list by resubmitting the current request with the chosen
 * type.
 */
package app.hr.ui

import app.attendance.TimeUnit
import app.hr.SubmitVacation
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationType

class VacationTypeSelectLambda(
    private val types: List<ResponseVacationType>,
    private val fragment: VacationRequestFragment,
    private val params: SubmitVacation
)
    : Function2<Int, String, Unit> {
    override fun invoke(index: Int, _param2: String) {

        val topSelectedVacationType = types[index]
        // The picked item is matched by id against the view model's own type list. If it is not
        // there, a snackbar is shown and nothing is submitted.
        val selectedVacationType = fragment.viewModel.vacationTypes.find { vacationType ->
            vacationType.id == topSelectedVacationType.id
        } ?: run {
            fragment.activity?.showSnackbar(R.string.message_cannot_find_vacation_type)
            return
        }


        fragment.viewModel.submitVacationRequest(
        params.copy(
            vacationTypeNo = selectedVacationType.id,
            vacationTypeTitle = selectedVacationType.title,
            timeType =
            (if (selectedVacationType.isAllowTimeRange) {
                // The current time unit is kept only for types that allow a time range.
                params.timeType
            } else {
                TimeUnit.DAY //그외의경우는 day타입
            }),
            hours = null //시간은 리셋
        )
        )
    }
}
