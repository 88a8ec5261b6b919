/*
 * Passes each query and its result models to an ItemsUpdater run on the UI thread, and does
 * nothing once the fragment has no activity.
 */
package app.mail2

import kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel

class AutoCompleteDataBinder(
    private val fragment: BaseMailWriteFragment<BaseMailWriteViewModel>
): (String, List<*>) -> Unit {
    override operator fun invoke(query: String, models: List<*>) {
        val activity = fragment.activity
        if (activity != null) {
            activity.runOnUiThread(ItemsUpdater(fragment, models, query))
        }
    }
}
