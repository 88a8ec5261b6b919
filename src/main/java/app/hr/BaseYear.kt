/*
 * Holds an inclusive-looking date range plus a nested pair of usable vacation types and a
 * total-hours string.
 */
package app.hr

import java.time.LocalDate
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationUsableType

data class BaseYear(
    val startDate: LocalDate,
    val endDate: LocalDate
) {
    data class VacationValue(
        val usableVacations: List<ResponseVacationUsableType>,
        val useTotalHours: String
    )
}
