package app.schedule.model

internal sealed class RegisterState {
    /**
     * Both fields may be null, so consumers must handle a registration with no id or no date.
     */
    internal data class Register(
        val scheduleId: Long?,
        val scheduleDate: String?
    ) : RegisterState()

    internal object Cancelled : RegisterState()
    internal object Idle : RegisterState()
}
