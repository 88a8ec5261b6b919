/*
 * Parcelable item contract: the id matches the selection, and the title is displayed.
 */
package solvatra

import android.os.Parcelable

interface Checkable : Parcelable {
    val id: String
    val title: String
}
