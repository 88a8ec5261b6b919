package app.file.action

import androidx.fragment.app.FragmentActivity

/**
 * The Kotlin form of [FormattedMessages.showFormattedMessage]: one format argument, the message
 * shown as a snackbar on messageHolder.
 */
fun showFormattedMessage(fragment: FileListFragment, resId: Int, argument: Any?, messageHolder: FragmentActivity) =
    FormattedMessages.showFormattedMessage(fragment, resId, arrayOf(argument), "getString(resId, argument)", messageHolder)
