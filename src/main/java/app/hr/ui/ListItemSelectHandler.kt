/*
 * When a list item is picked, submits a copy of the vacation request whose hours come from the
 * picked duration; position must be a valid index into flattened.
 */
package app.hr.ui

import app.hr.Duration2
import app.hr.SubmitVacation
import kotlin.jvm.internal.Lambda

class ListItemSelectHandler(private val base: VacationRequestFragment, private val request: SubmitVacation, private val flattened: List<Duration2>) : Lambda<Unit>(2), Function2<Int, String?, Unit> {
    override fun invoke(position: Int, label: String?) {
        val sub = request.copy(hours = flattened[position].toDecimalHours())
        base.viewModel.submitVacationRequest(sub, SubmitVacationHandler(base))
    }
}
