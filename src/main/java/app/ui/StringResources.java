/*
 * Throws if s is null, reporting desc, then loads the string for resourceId from the fragment's
 * resources and checks that result the same way, reporting desc2.
 */
package app.ui;

import app.file.action.FileListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StringResources {
    public static String getString(String s, String desc, FileListFragment fileListFragment, int resourceId, String desc2) {
        Intrinsics.checkNotNullExpressionValue(s, desc);
        String string = fileListFragment.getResources().getString(resourceId);
        Intrinsics.checkNotNullExpressionValue(string, desc2);
        return string;
    }
}
