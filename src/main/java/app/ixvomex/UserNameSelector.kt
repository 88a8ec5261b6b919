/*
 * Maps a user to its name as text, in the shape of a joinToString transform.
 */
package app.ixvomex

import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

object UserNameSelector : Function1<ResponseUser, CharSequence> {
    override fun invoke(user: ResponseUser): CharSequence = user.name.toString()
}
