/*
 * Maps a work category to its enum name in lower case.
 */
package app.repository

import app.attendance.WorkCategory

object LowercaseNameMapper : (WorkCategory) -> String {

    override fun invoke(workCategory: WorkCategory): String {
        return workCategory.name.lowercase()
    }
}
