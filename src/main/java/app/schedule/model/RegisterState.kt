/*
 * Registration states: a registered schedule with an optional id and date, cancelled, or idle.
 */
package app.schedule.model

sealed class RegisterState {
    data class Register(
        val scheduleId: Long?,
        val scheduleDate: String?
    ) : RegisterState()

    object Cancelled : RegisterState()
    object Idle : RegisterState()
}
