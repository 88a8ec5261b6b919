package ui.setting

import app.util3.FragmentActions

/** Push 분류 저장 콜백 */
class AlarmKindsSaveLambda(private val fragment: AlarmKindsFragment) : (Boolean) -> Unit {
    /**
     * When saved is true, the on-screen toggle states are copied into the arguments' push kinds so
     * a later reload shows them; when false, the rows are redrawn from those unchanged arguments.
     */
    override fun invoke(saved: Boolean) {
        if (saved) {
            // Does nothing when the fragment has no "pushKind" argument, but the result below is
            // still sent.
            fragment.getPushKinds()?.apply {
                useIxvoMexAlarm = fragment.binding.alarmKindsIxvoMex.toggle.isChecked
                useMailAlarm = fragment.binding.alarmKindsMail.toggle.isChecked
                useBoardAlarm = fragment.binding.alarmKindsBoard.toggle.isChecked
                useApprovalAlarm = fragment.binding.alarmKindsApproval.toggle.isChecked
                useHrAlarm = fragment.binding.alarmKindsHr.toggle.isChecked
                useDriveAlarm = fragment.binding.alarmKindsDrive.toggle.isChecked
                useScheduleAlarm = fragment.binding.alarmKindsSchedule.toggle.isChecked
            }
            fragment.javaClass.simpleName.let {
                FragmentActions.setResult(
                    fragment,
                    it,
                    mapOf("alarmKinds" to true)
                )
            }
        } else {
            // 인자로 받은 값으로 체크 상태를 다시 표시
            fragment.updateCheckboxes()
        }
    }
}
