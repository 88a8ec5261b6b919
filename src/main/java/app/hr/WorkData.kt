package app.hr

import app.attendance.ChangeType

/**
 * Holds one editable work record; the mutable fields carry the edit state, and isDelete starts
 * false.
 */
data class WorkData(
    val id: String? = null,
    var name: String? = null,
    val checkApp: String? = null,
    val time: String? = null,
    var modifyTime: String? = null,
    var selectWorkStatusId: String? = null,
    var selectReasonId: Long? = null,
    var mode: ChangeType? = null,
    var isDelete: Boolean = false
)
