/*
 * Holds the choice of top-left control as a Parcelable: NoButton, or Text with label string and
 * colour resources.
 */
package solvatra

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

sealed class TopLeftButtonType : Parcelable {

    @Parcelize
    data class Text(@StringRes val title: Int, @ColorRes val color: Int) : TopLeftButtonType()

    @Parcelize
    object NoButton : TopLeftButtonType()
}
