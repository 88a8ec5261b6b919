/*
 * Receives the shared post whose preview was tapped.
 */
package app.board.ui

import kr.co.solvemex.office.network.model.board.SharedPost

fun interface SharedPostClickListener {
    fun onPostClick(post: SharedPost)
}
