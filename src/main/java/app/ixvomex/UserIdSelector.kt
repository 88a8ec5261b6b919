/*
 * Maps a user to its id as text, in the shape of a joinToString transform.
 */
package app.ixvomex

import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

object UserIdSelector : Function1<ResponseUser, CharSequence> {
    override fun invoke(user: ResponseUser): CharSequence = user.userId.toString()
}
