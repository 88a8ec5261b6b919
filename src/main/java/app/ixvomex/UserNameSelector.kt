package app.ixvomex

import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

object UserNameSelector : Function1<ResponseUser, Any?> {
    /**
     * Maps a user to its name, for use as a selector function.
     */
    override fun invoke(user: ResponseUser): Any? = user.name
}
