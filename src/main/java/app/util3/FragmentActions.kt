/*
 * Helpers that a fragment calls to pass a result back, to open another fragment or dialog, or to
 * hand off to the browser or the dialer. Results go through the fragment manager's result API, so
 * the receiver must have registered a listener under the same key in the manager that setResult
 * picks. showSheetOrScreen puts sheets in the child manager, which is what makes that choice line
 * up with the screen's listener.
 */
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
 * The fragments' go-between: results are handed to the fragment manager under a key (the listeners
 * read them back with setFragmentResultListener), and screens, sheets, choice dialogs, links and the
 * phone dialer are opened from a fragment.
 */
object FragmentActions {
    /**
     * Hands [bundle] to the listener registered under [requestKey] by the fragment that opened
     * [fragment]: a sheet shown over a screen sits in the screen's child fragment manager, so the
     * result goes to the manager the screen itself listens in.
     */
    @JvmStatic
    fun setResult(fragment: Fragment, requestKey: String, bundle: Bundle) {
        (fragment.parentFragment?.parentFragmentManager ?: fragment.parentFragmentManager).setFragmentResult(requestKey, bundle)
    }

    /**
     * Each map entry becomes a bundle pair; bundleOf throws IllegalArgumentException for a value
     * type that a Bundle cannot hold.
     */
    @JvmStatic
    fun setResult(fragment: Fragment, requestKey: String, values: Map<String, Any?>) =
        setResult(fragment, requestKey, bundleOf(*values.toList().toTypedArray()))

    /** Opens [url] in the browser. */
    @JvmStatic
    fun openLink(fragment: Fragment, url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the phone dialer with [phoneNumber]. */
    @JvmStatic
    fun dial(fragment: Fragment, phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and the user places the call, so no call permission
        // is needed.
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }
}

/**
 * Opens [target] over this fragment: a dialog or sheet as a child of it (sheets reach the screen's
 * view model through requireParentFragment, and their results reach this fragment's listeners
 * through [FragmentActions.setResult]), any other fragment as the activity's next screen.
 */
fun Fragment.showSheetOrScreen(target: Fragment) {
    // A target that is not a dialog is shown only when the host is a BaseActivity; any other host
    // gets nothing.
    if (target is DialogFragment) {
        // The tag is the class's simple name, so two sheets of the same class share one tag.
        target.show(childFragmentManager, target.javaClass.simpleName)
    } else {
        (activity as? BaseActivity<*>)?.showFragment(target)
    }
}

/** A list dialog with [checkedItem] ticked; picking an entry closes it and calls [onItemSelected]. */
fun Fragment.showSingleChoiceDialog(
    @StringRes title: Int,
    items: Array<String>,
    checkedItem: Int,
    onItemSelected: (Int, String) -> Unit
) {
    // A detached fragment has no context, and no dialog is shown.
    val context = context ?: return
    AlertDialog.Builder(context)
        .setTitle(title)
        .setSingleChoiceItems(items, checkedItem) { dialog, which ->
            dialog.dismiss()
            // The dialog is already dismissed when the callback runs; which is the index into
            // items.
            onItemSelected(which, items[which])
        }
        .show()
}
