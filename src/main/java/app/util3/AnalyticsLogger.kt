package app.util3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.mail.select.BaseActivity

/**
 * In spite of its name, the fragments' go-between: results are handed to the fragment manager
 * under a key (the listeners read them back with setFragmentResultListener), and screens, sheets,
 * choice dialogs, links and the phone dialer are opened from a fragment.
 */
object AnalyticsLogger {
    /**
     * Hands [bundle] to the listener registered under [TAG] by the fragment that opened [fragment]:
     * a sheet shown over a screen sits in the screen's child fragment manager, so the result goes to
     * the manager the screen itself listens in.
     */
    @JvmStatic
    fun logEvent(fragment: Fragment, TAG: String, bundle: Bundle) {
        (fragment.parentFragment?.parentFragmentManager ?: fragment.parentFragmentManager).setFragmentResult(TAG, bundle)
    }

    @JvmStatic
    fun logEvent(fragment: Fragment, TAG: String, values: Map<String, Any?>) =
        logEvent(fragment, TAG, bundleOf(*values.toList().toTypedArray()))

    /**
     * Opens [target] over [fragment]: a dialog or sheet as a child of [fragment] (sheets reach the
     * screen's view model through requireParentFragment, and their results reach [fragment]'s
     * listeners through [logEvent]), any other fragment as the activity's next screen.
     */
    @JvmStatic
    fun show(fragment: Fragment, target: Fragment) {
        if (target is DialogFragment) {
            target.show(fragment.childFragmentManager, target.javaClass.simpleName)
        } else {
            (fragment.activity as? BaseActivity<*>)?.showFragment(target)
        }
    }

    @JvmStatic
    fun showSheet(fragment: Fragment, target: Fragment) = show(fragment, target)

    @JvmStatic
    fun showBottomSheet(fragment: Fragment, target: Fragment) = show(fragment, target)

    @JvmStatic
    fun showFragment(fragment: Fragment, target: Fragment) = show(fragment, target)

    @JvmStatic
    fun navigate(fragment: Fragment, target: Fragment) = show(fragment, target)

    /** A list dialog with [checkedIndex] ticked; picking an entry closes it and calls [onSelected]. */
    @JvmStatic
    fun showSingleChoiceDialog(
        fragment: Fragment,
        @StringRes titleRes: Int,
        items: Array<String>,
        checkedIndex: Int,
        onSelected: (Int, String) -> Unit
    ) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setSingleChoiceItems(items, checkedIndex) { dialog, which ->
                dialog.dismiss()
                onSelected(which, items[which])
            }
            .show()
    }

    @JvmStatic
    fun showChoiceDialog(
        fragment: Fragment,
        @StringRes titleRes: Int,
        items: Array<String>,
        checkedIndex: Int,
        onSelected: (Int, String) -> Unit
    ) = showSingleChoiceDialog(fragment, titleRes, items, checkedIndex, onSelected)

    /** Opens [url] in the browser. */
    @JvmStatic
    fun openLink(fragment: Fragment, url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the phone dialer with [phoneNumber]. */
    @JvmStatic
    fun dial(fragment: Fragment, phoneNumber: String) {
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    @JvmStatic
    fun log(fragment: Fragment, phoneNumber: String) = dial(fragment, phoneNumber)

    @JvmStatic
    fun logValue(fragment: Fragment, phoneNumber: String) = dial(fragment, phoneNumber)
}

fun Fragment.showProgressSheet(sheet: DialogFragment) = AnalyticsLogger.show(this, sheet)

fun Fragment.showChoiceDialog(@StringRes titleRes: Int, items: Array<String>, checkedIndex: Int, onSelected: (Int, String) -> Unit) =
    AnalyticsLogger.showSingleChoiceDialog(this, titleRes, items, checkedIndex, onSelected)

fun Fragment.showSingleChoiceDialog(@StringRes title: Int, items: Array<String>, checkedItem: Int, onItemSelected: (Int, String) -> Unit) =
    AnalyticsLogger.showSingleChoiceDialog(this, title, items, checkedItem, onItemSelected)

