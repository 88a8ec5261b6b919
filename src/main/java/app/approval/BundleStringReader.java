/*
 * Null-checks a value and a bundle, using the given names in the failure messages, then returns
 * the key's string or null.
 */
package app.approval;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleStringReader {
    public static String getBundleString(String value, String valueName, Bundle bundle, String bundleName, String key) {
        Intrinsics.checkNotNullParameter(value, valueName);
        Intrinsics.checkNotNullParameter(bundle, bundleName);
        return bundle.getString(key);
    }
}
