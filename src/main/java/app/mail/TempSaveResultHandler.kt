package app.mail

import coroutines.core.DialogHolder
import kr.co.solvemex.office.R

class TempSaveResultHandler(private val fragment: MailWriteFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The progress dialog is dismissed and cleared on both outcomes before the result is
        // handled.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        // A failed save shows no message here.
        if (result) {
            fragment.handleSendConfirm(
                    true,
                    fragment.getString(R.string.success_save_temp_mail),
                    true)
        }
    }
}
