/*
 * Takes a vacation request response, passes its dates in the order of requestDetails to the
 * request fragment, closes the shared dialog, then dismisses the bottom sheet.
 */
package app.hr.ui

import coroutines.core.DialogHolder
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacation

class VacationDatesHandler(val fragment: VacationRequestFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val x = p1 as ResponseRequestVacation
        val y = x.requestDetails.map { it.vacationDate }

        val stringArray = y.toTypedArray()
        DialogHolder.dialog?.dismiss()
        // Clearing the holder keeps the dismissed dialog from being dismissed again later.
        DialogHolder.dialog = null
        fragment.setResultDates(*stringArray)
        fragment.dismissBottomSheet()
    }
}
