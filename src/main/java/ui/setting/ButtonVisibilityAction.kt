/*
 * Acts as a Boolean callback for UserInfoFragment that shows or removes one bound view and sets
 * its label.
 */
package ui.setting

import android.view.View
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentUserInfoBinding

class ButtonVisibilityAction(val fragment: UserInfoFragment): (Boolean)->Unit {

    override fun invoke(visible: Boolean) {
        (fragment.binding!! as FragmentUserInfoBinding).run {

            val target = n.c
            if (visible)
                target.visibility = View.VISIBLE
            else
                target.visibility = View.GONE
            // Runs on every call, so the label is set even while the view is gone.
            target.text = fragment.getString(R.string.title_fragment_chat)
        }
    }
}
