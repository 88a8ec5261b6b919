package app.hr

import app.attendance.ChangeType

/**
 * Holds one editable work record; the mutable fields carry the edit state, and isDelete starts
 * false.
 */
data class WorkData(
    val id: String? = null,
    var workName: String? = null,
    val checkApp: String? = null,
    val workTime: String? = null,
    @JvmField
    var modifyTime: String? = null,
    @JvmField
    var workStatusId: String? = null,
    @JvmField
    var reasonId: Long? = null,
    var mode: ChangeType? = null,
    @JvmField
    var isDeleted: Boolean = false
) {
    /** The change this row makes; the same value as [mode]. */
    var workMode: ChangeType?
        get() = mode
        set(value) { mode = value }
}
