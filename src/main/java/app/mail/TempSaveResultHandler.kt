package app.mail

import kr.co.solvemex.office.R

class TempSaveResultHandler(private val fragment: MailWriteFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The progress dialog is dismissed and cleared on both outcomes before the result is
        // handled.
        b9.l0_2.p?.dismiss()
        b9.l0_2.p = null
        // A failed save shows no message here.
        if (result) {
            fragment.callbackMailSend(
                    true,
                    fragment.getString(R.string.success_save_temp_mail),
                    true)
        }
    }
}
