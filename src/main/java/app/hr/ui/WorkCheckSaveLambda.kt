/*
 * Forwards a title and message to the work check fragment's error dialog.
 */
package app.hr.ui

class WorkCheckSaveLambda(private val fragment: WorkCheckFragment) : Function2<String, String, Unit> {
    override fun invoke(title: String, message: String) {
        fragment.showErrorDialog(title, message)
    }
}
