/*
 * Callbacks that comment rows use for good-job toggles, delete clicks and default profile
 * pictures.
 */
package app.comment

import android.widget.ImageView

interface PostCommentListener {
    fun onGoodJobToggled(id: String, isGood: Boolean)
    fun onDeleteClicked(id: String)
    fun showDefaultProfile(imageView: ImageView)
}
