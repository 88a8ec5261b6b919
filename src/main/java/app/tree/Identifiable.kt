/*
 * Parcelable contract for list and tree rows, each with a string id.
 */
package app.tree

import android.os.Parcelable

interface Identifiable : Parcelable {
    val id: String
}
