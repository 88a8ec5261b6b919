/*
 * Maps a UserField to its enum constant name, lowercased, for query strings.
 */
package app.repository

import app.attendance.UserField

val LowerCaseEnumMapper = {enumable: UserField ->
    enumable.name.lowercase()
}
