/*
 * Extension helpers shared by activities and fragments: snackbars and toasts, the storage
 * permission, wrappers for newer API levels, the clipboard, screen size, soft keyboard, bottom
 * sheets, and launching the camera, pickers, the store and other apps. The fragment forms forward
 * to their activity or context and do nothing once detached, except requestStoragePermission,
 * which then returns true. requestStoragePermission answers at once when checkStoragePermission
 * passes. Otherwise the answer comes later to the activity's permission callback under
 * STORAGE_PERMISSION_REQUEST.
 */
package app.util3

import app.util3.TextUtils2.getFileExtension
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import app.permission.requestPermissionsWithRationale

/** Request code of the storage permission request. */
const val STORAGE_PERMISSION_REQUEST = 1003

/** Shows [message] at the bottom of the activity's content; a null message shows nothing. */
fun Activity.showSnackbar(message: CharSequence?) {
    // A missing message, such as the exception message that openApp passes, shows nothing.
    message ?: return
    // The bar is anchored to the activity's content frame, so it works with whatever layout is
    // set.
    Snackbar.make(findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Looks up the text with the activity's resources, then takes the path above.
 */
fun Activity.showSnackbar(@StringRes resId: Int) = showSnackbar(getString(resId))

/** For callers that name the resource id `message`. */
fun Activity.showSnackbar(@StringRes message: Int, vararg formatArgs: Any) = showSnackbar(getString(message, *formatArgs))

/**
 * A fragment without an activity shows nothing.
 */
fun Fragment.showSnackbar(message: CharSequence?) {
    activity?.showSnackbar(message)
}

fun Fragment.showSnackbar(@StringRes resId: Int) {
    activity?.showSnackbar(resId)
}

/** A snackbar with one action button labelled [actionRes]. */
fun Activity.showSnackbarWithAction(message: CharSequence, @StringRes actionRes: Int, action: () -> Unit) {
    // Shown for the long duration, unlike the plain form; tapping the button runs the action and
    // dismisses the bar.
    Snackbar.make(findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_LONG)
        .setAction(actionRes) { action() }
        .show()
}

fun Context.showToast(message: CharSequence?) {
    // A null message shows no toast.
    message ?: return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(@StringRes resId: Int) = showToast(getString(resId))


/**
 * A fragment without a context shows nothing.
 */
fun Fragment.showToast(message: CharSequence?) {
    context?.showToast(message)
}

/** Storage access needs no permission from Android 10 on (downloads go through MediaStore). */
fun Context.checkStoragePermission(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED

/** True when storage may be written; otherwise asks for the permission and returns false. */
fun Activity.requestStoragePermission(): Boolean {
    // From Android 10 on, this returns true without asking.
    if (checkStoragePermission()) return true
    // The user's answer comes to the activity's onRequestPermissionsResult, with
    // STORAGE_PERMISSION_REQUEST as its code.
    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST)
    // False tells the caller to wait for that answer before writing.
    return false
}

/** A detached fragment has nothing to ask with and gets true. */
fun requestStoragePermission(fragment: Fragment): Boolean = fragment.activity?.requestStoragePermission() ?: true

/**
 * The colour is resolved against this context's theme on versions that support themed colours.
 */
fun Context.getColorCompat(id: Int): Int = ContextCompat.getColor(this, id)

/**
 * From Android 13 the typed lookup is used, with the reified T supplying its class; older versions
 * use the untyped lookup.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, T::class.java)
    else @Suppress("DEPRECATION") getParcelable(key)

/**
 * The clip label defaults to the copied text itself.
 */
fun Context.copyToClipboard(text: String, label: String = text) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * The usable window size: from Android 11 on without the system bars and the side cutouts.
 */
fun Context.getScreenSize(): Size {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var _screenWidth = 0
    var _screenHeight = 0

    // From API 30, system bars and the horizontal cutout are subtracted so the size reflects
    // the usable area. Older versions report the display metrics as they are.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        wm.currentWindowMetrics.apply {
            // Because visibility is ignored, bars that are hidden at the moment are still
            // subtracted.
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val displayCutout = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout())

            // Width loses the bars and the side cutouts, height only the bars: bounds of 1080×2400
            // with a 63 px status bar and a 126 px navigation bar give 1080×2211.
            _screenWidth = bounds.width() - insets.left - insets.right - displayCutout.left - displayCutout.right
            _screenHeight = bounds.height() - insets.bottom - insets.top
        }
    } else{
        val outMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getMetrics(outMetrics)
        _screenHeight = outMetrics.heightPixels
        _screenWidth = outMetrics.widthPixels
    }
    return Size(_screenWidth, _screenHeight)
}

/** The app's version code, as text. */
fun Context.getAppVersionCode(): String {
    val pm = packageManager
    // From Android 9 the long code is read, which also holds the major version in its high bits;
    // older versions widen the int code.
    val versionCode =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pm.getPackageInfo(packageName, 0).longVersionCode
        else @Suppress("DEPRECATION") pm.getPackageInfo(packageName, 0).versionCode.toLong()
    return versionCode.toString()
}

/** Opens the app's page in the store. */
fun openStoreListing(activity: Activity) {
    // The market: scheme opens this package's page in a store app.
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
}

/** Hides the soft keyboard of [view], or of whatever view has the focus. */
@JvmOverloads
fun hideKeyboard(activity: Activity, view: View? = null) {
    // Falls back to the focused view, then to the window's root view, so there is always a window
    // token to hide with.
    val target = view ?: activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(target.windowToken, 0)
}

/** Focuses [view] and opens the soft keyboard for it. */
fun showKeyboard(activity: Activity, view: View?) {
    // A null view is ignored.
    view ?: return
    // Focus comes first so that the keyboard attaches to this view.
    view.requestFocus()
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Registers [receiver] for broadcasts of this app only. */
fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) =
    ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

/** Shows [sheet] over the activity, once per sheet class. */
fun FragmentActivity.showBottomSheet(sheet: DialogFragment) {
    // The class's simple name is the tag. While one sheet of a class is attached, another of that
    // class is not shown, even with other arguments.
    val tag = sheet.javaClass.simpleName
    if (supportFragmentManager.findFragmentByTag(tag) == null) sheet.show(supportFragmentManager, tag)
}

/**
 * A detached fragment shows nothing.
 */
fun Fragment.showBottomSheet(sheet: DialogFragment) {
    activity?.showBottomSheet(sheet)
}

/**
 * Opens the camera for a photo that is written to a new file in the app's cache; the photo's
 * content URI is returned so the caller can read it when [launcher] reports the result.
 */
fun Activity.launchCameraCapture(resultCode: Int, launcher: androidx.activity.result.ActivityResultLauncher<Intent>?): Uri? {
    // A millisecond-stamped name gives each capture its own file in the cache directory.
    val file = java.io.File(cacheDir, "capture_${System.currentTimeMillis()}.jpg")
    // The authority must match a FileProvider that the app declares, and the cache directory must
    // be among its shared paths.
    val uri = androidx.core.content.FileProvider.getUriForFile(this, "kr.co.solvemex.office.provider", file)
    val intent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    // A launcher is preferred; without one, the older result API runs with resultCode as the
    // request code.
    if (launcher != null) launcher.launch(intent) else startActivityForResult(intent, resultCode)
    // The caller keeps this URI, since the photo is read from it after the camera returns.
    return uri
}

/** Lets the user pick media of [mediaTypeFilter]: photos and videos from the media sheet, other files from the system. */
fun FragmentActivity.launchMediaPicker(
    mediaTypeFilter: String,
    requestCode: Int,
    isMultiSelect: Boolean = false,
    launcher: androidx.activity.result.ActivityResultLauncher<Intent>?
) = BottomSheetLauncher.show(this, null, mediaTypeFilter, requestCode, launcher)

/** The MIME type of a file name's extension; unknown extensions give a generic binary type. */
fun getMimeType(fileName: String): String =
    android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.getFileExtension().lowercase())
        ?: "application/octet-stream"

/** Opening other apps of the office suite. */
object ActivityUtils {

    /** Starts the installed app of [packageName], or its store page when it is not installed. */
    @JvmStatic
    fun openApp(activity: Activity, packageName: String) {
        // With no launch intent, as for a package that is not installed, the store page for that
        // package opens instead.
        val launch = activity.packageManager.getLaunchIntentForPackage(packageName)
            ?: android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$packageName"))
        // If nothing can open the intent, its exception message shows as a snackbar rather than
        // stopping the app.
        try {
            activity.startActivity(launch)
        } catch (e: android.content.ActivityNotFoundException) {
            activity.showSnackbar(e.message)
        }
    }
}
