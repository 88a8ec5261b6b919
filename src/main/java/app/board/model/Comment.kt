/*
 * Parcelable comment record whose author name alone stays mutable after creation.
 */
package app.board.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Comment(
    val id: String,
    val date: String,
    val userInfoNo: String,
    var name: String,
    val content: String
) : Parcelable
