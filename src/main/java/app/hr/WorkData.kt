/*
 * Holds one work record's fields, all nullable except isDeleted, which defaults to false;
 * @JvmField exposes the marked ones to Java as plain fields.
 */
package app.hr

import app.attendance.ChangeType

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
    var workMode: ChangeType? = null,
    @JvmField
    var isDeleted: Boolean = false
)
