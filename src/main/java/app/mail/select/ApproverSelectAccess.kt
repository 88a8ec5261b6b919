package app.mail.select

/** A serializable argument, read the way the running Android version allows. */
inline fun <reified T : java.io.Serializable> android.os.Bundle.getSerializableCompat(key: String): T? =
    if (android.os.Build.VERSION.SDK_INT >= 33) getSerializable(key, T::class.java)
    else @Suppress("DEPRECATION") (getSerializable(key) as? T)

/** A parcelable array argument as a list, read the way the running Android version allows. */
inline fun <reified T : android.os.Parcelable> android.os.Bundle.getParcelableArrayCompat(key: String): List<T>? =
    (if (android.os.Build.VERSION.SDK_INT >= 33) getParcelableArray(key, T::class.java)
    else @Suppress("DEPRECATION") getParcelableArray(key))?.map { it as T }
