/*
 * Resumes the waiting coroutine with the callback's value, which must be a VacationValue; a
 * continuation can be resumed only once.
 */
package app.hr.ui

import app.hr.BaseYear.VacationValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WorkCheckResultSender(private val resultSender: Continuation<VacationValue>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val it = value as VacationValue
        resultSender.resume(it)
        }
}
