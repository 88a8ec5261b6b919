package app.mail.select

/** The picker's view model and contact type, in the call form its row callbacks use. */
fun ApproverSelectFragment.getViewModel() = viewModel

fun ApproverSelectFragment.getContactType() = contactType

/** Opens [fragment] as the next screen, as the approver picker is opened. */
fun BaseFragment.pushFragment(fragment: androidx.fragment.app.Fragment) = showFragmentWithTag(fragment)

/** Opens [fragment] over this screen, as the contact picker overlay is opened. */
fun BaseFragment.showFragmentOverlay(fragment: androidx.fragment.app.Fragment) = showFragmentWithTag(fragment)

/** A serializable argument, read the way the running Android version allows. */
inline fun <reified T : java.io.Serializable> android.os.Bundle.getSerializableCompat(key: String): T? =
    if (android.os.Build.VERSION.SDK_INT >= 33) getSerializable(key, T::class.java)
    else @Suppress("DEPRECATION") (getSerializable(key) as? T)

/** A parcelable array argument as a list, read the way the running Android version allows. */
inline fun <reified T : android.os.Parcelable> android.os.Bundle.getParcelableArrayCompat(key: String): List<T>? =
    (if (android.os.Build.VERSION.SDK_INT >= 33) getParcelableArray(key, T::class.java)
    else @Suppress("DEPRECATION") getParcelableArray(key))?.map { it as T }
