/*
 * Java-friendly static entry point to ChoiceDialog, whose confirm action is adapted to an Int
 * callback.
 */
package app.mail

import android.content.Context
import app.dialog.ChoiceDialog

/**
 * The mail screens' confirm dialogs, for the Java listeners: a message with one button, or with
 * OK and cancel when [onOk] is given; OK runs it.
 */
object MailDialogs {
    @JvmStatic
    fun show(context: Context, message: String, onOk: ((Int) -> Unit)?) {
        ChoiceDialog(
            context,
            message = message,
            buttonCount = if (onOk == null) 1 else 2,
            onOkClick = onOk?.let { action -> { _ -> action(0) } }
        ).show()
    }
}
