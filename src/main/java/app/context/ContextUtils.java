package app.context;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's switch for the fragment getContext fix, under the names the Hilt fragment bases ask it by:
 * each returns true when the app disabled the fix, so a detached fragment keeps returning its
 * context.
 */
public class ContextUtils {
    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean shouldDisableGetContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isHiltContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isInHiltContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean hasContextFlag(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean containsActivity(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isContextFixDisabled(Context context) {
        return isGetContextFixDisabled(context);
    }
}
