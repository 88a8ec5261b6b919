/*
 * Tells the work status calendar which kind of change a day allows.
 */
package attendance

/**
 * What a day of the work status calendar offers: days up to today show the recorded work and allow
 * a correction, later days show the plan and allow a plan change.
 */
enum class DailyWorkStatusType {
    CAN_CHANGE_WORK_CHECK,
    CAN_CHANGE_WORK_PLAN
}
