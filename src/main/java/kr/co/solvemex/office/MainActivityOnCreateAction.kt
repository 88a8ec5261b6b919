/*
 * When invoked, calls MainActivity.requestSyncData for the held activity.
 */
package kr.co.solvemex.office

class MainActivityOnCreateAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.requestSyncData(activity)
    }
}
