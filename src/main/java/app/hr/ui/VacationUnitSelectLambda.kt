/*
 * Switches a vacation request between day and hour units. It rebuilds the request with fresh unit
 * defaults while keeping its id, date and vacation type.
 */
package app.hr.ui

import app.attendance.TimeUnit
import app.hr.Duration2
import app.hr.SubmitVacation

class VacationUnitSelectLambda(
    private val items: List<TimeUnit>,
    private val params: SubmitVacation,
    private val fragment: VacationRequestFragment
) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, _param2: String) {
        val selectedTimeUnit = items[index]

        // Picking the unit already in use does nothing, so days or hours already entered survive.
        if (params.timeType != selectedTimeUnit) {
            when (selectedTimeUnit) {
                TimeUnit.DAY -> {
                    // A new SubmitVacation is built rather than copied, so fields not named here
                    // are not carried over from params. Day mode starts at one day with no hours
                    // or start time.
                    fragment.viewModel.submitVacationRequest(
                        SubmitVacation(
                            id = params.id,
                            date = params.date,
                            vacationTypeNo = params.vacationTypeNo,
                            vacationTypeTitle = params.vacationTypeTitle,
                            timeType = TimeUnit.DAY,
                            days = 1,
                            hours = null,
                            startTime = null
                        )
                    )
                }
                TimeUnit.HOUR -> {
                    // Hour mode clears days and hours and starts from Duration2(9, 0).
                    fragment.viewModel.submitVacationRequest(
                        SubmitVacation(
                            id = params.id,
                            date = params.date,
                            vacationTypeNo = params.vacationTypeNo,
                            vacationTypeTitle = params.vacationTypeTitle,
                            timeType = TimeUnit.HOUR,
                            days = null,
                            startTime = Duration2(9, 0),
                            hours = null
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
