/*
 * Adds the users in the comma-separated selectUserNo string as workers of the mail currently
 * shown, then shows the chosen names through ShowSelectedUserNames.
 */
package app.ixvomex

import android.os.Bundle

class IxvoMexSendAction(
    private val fragment: MailReadFragment,
    private val selectUserNo: String,
    private val resultBundle: Bundle
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val mailItem = fragment.getMail()
        val callback = ShowSelectedUserNames(resultBundle, fragment)

        if (mailItem == null) {
            return
        }

        // An empty selection skips the repository call and only updates the label and shows the
        // snackbar; a value such as "12,34" is split into ["12", "34"].
        if (selectUserNo.isEmpty()) {
            callback.invoke()
            return
        }

        val mail = viewModel.mutableMail.value ?: return
        viewModel.repository.addMailWorkers(
            mail.accountId,
            listOf(mail.id),
            selectUserNo.split(","),
            WorkerListConsumer(callback, mailItem, mail)
        )
    }

}
