/*
 * Routes a ValidationError: the rest-time-users case passes its user list to onSuccess, and every
 * other error reaches onError with null first and the error's Int message second.
 */
package app.hr.ui

import app.attendance.ValidationError
import kr.co.solvemex.office.network.model.hrwork.ResponseValidateVacation

class ValidationResultHandler(
    val onSuccess: (List<ResponseValidateVacation.DateException.IncludeRestTimeUser>) -> Unit,
    val onError: (String?, Int) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val x = p1 as ValidationError
        if(x is ValidationError.IncludeRestTimeUsersException) {
            onSuccess(x.data)
        } else {
            onError(null, x.message)
        }
    }
}
