package app.contact.ui

import android.view.View
import kr.co.solvemex.office.ui.contact.QuickSearchHelper

/** Hides the big index letter of the quick search bar again. */
internal class HideTextRunnable(private val helper: QuickSearchHelper) : Runnable {
    override fun run() {
        helper.quickSearchText?.visibility = View.GONE
    }
}
