/*
 * Reports the loaded mail's sender as spam, using the bracketed part of its from address. The
 * option is ignored, and nothing happens without a loaded mail.
 */
package app.mail

import app.util3.TextUtils2.extractBracketed

class SpamReportAction(
    private val fragment: MailReadFragment
) : (Int) -> Unit {

    override fun invoke(option: Int) {
        val mail = fragment.viewModel.mail.value ?: return
        fragment.viewModel.reportSpam(
            mail.fromAddress.extractBracketed(),
            MailResultCodeHandler(fragment)
        )
    }
}
