/*
 * Callback for a selected item; it extends Serializable, so implementations must be serializable.
 */
package solvatra

import java.io.Serializable

interface ItemSelectListener<T> : Serializable {
    fun onItemSelected(item: T)
}
