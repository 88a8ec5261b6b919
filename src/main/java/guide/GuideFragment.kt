/*
 * Builds its view in code: a full-screen frame holding one centred confirm button, which is wired
 * to the shared ActionClickHandler with this fragment and mode 9. dismissGuide removes the
 * fragment from its parent's manager.
 */
package guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import app.approval.ActionClickHandler
import app.mail.select.BaseFragment
import kr.co.solvemex.office.R

/**
 * The approval guide laid over the screen. Its confirm button clears the "show the approval guide"
 * flag and closes it (ActionClickHandler's last branch).
 */
class GuideFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // Being clickable, the frame takes every touch, so taps do not fall through to the
            // screen below.
            isClickable = true
            addView(Button(context).apply {
                setText(R.string.title_checked)
                setOnClickListener(ActionClickHandler(this@GuideFragment, 9))
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

    /** Removes the guide, fading it out when [animate]. */
    fun dismissGuide(animate: Boolean) {
        parentFragmentManager.beginTransaction().apply {
            // An enter animation of 0 means none, so only the exit fades. commitAllowingStateLoss
            // lets the removal happen after state is saved, though it can then be lost on
            // recreation.
            if (animate) setCustomAnimations(0, android.R.anim.fade_out)
        }.remove(this).commitAllowingStateLoss()
    }
}
