/*
 * Two record types, START_WORK and END_WORK, with fixed numeric codes 1 and 2.
 */
package app.attendance

enum class WorkRecordType(val code: Int) {
    START_WORK(1),
    END_WORK(2)
}
