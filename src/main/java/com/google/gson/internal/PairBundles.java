package com.google.gson.internal;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

/**
 * A bundle holding each key and value pair, as Kotlin's bundleOf builds it.
 */
public final class PairBundles {
    private PairBundles() {
    }

    public static Bundle toBundle(Pair<String, ?>[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
