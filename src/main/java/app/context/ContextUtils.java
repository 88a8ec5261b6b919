/*
 * Static pass-through to FragmentGetContextFix with no logic of its own. It reads the same flag
 * that SelectContactListBaseFragment reads in ensureContextWrapper.
 */
package app.context;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's switch for the fragment getContext fix, as the Hilt fragment bases ask it: returns true
 * when the app disabled the fix, so a detached fragment keeps returning its context.
 */
public class ContextUtils {
    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
