/*
 * Applies a sort choice from a dialog. The tapped position picks a label from the options list,
 * and that label goes unchanged to the fragment's changeSortField. The position must be inside the
 * list, and each entry must be a String.
 */
package app.file.action;

import android.content.DialogInterface;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final FileListFragment fragment;
    public final List options;

    public OptionClickListener(FileListFragment fragment, List options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FileListFragment fragment = this.fragment;
        List options = this.options;
        int startIndex = FileListFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(options, "$menuArr");
        fragment.changeSortField((String) options.get(which));
    }
}
