/*
 * Refreshes the drive list's search text whenever a compound button's checked state changes,
 * whichever way it changed.
 */
package app.file.action;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * 체크 변경 리스너
 */
public final class CheckedReloadListener implements CompoundButton.OnCheckedChangeListener {

    public final FileListFragment fragment;

    public CheckedReloadListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FileListFragment fragment = this.fragment;
        int startIndex = FileListFragment.START_INDEX;
        // Throws if no fragment was supplied at construction.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setSearchText();
    }

}
