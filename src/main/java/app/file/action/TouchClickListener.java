/*
 * Watches touches on the list container. When a finger lifts while the filter toggle button is
 * selected, it clicks that toggle so the toggle's own click handler runs.
 */
package app.file.action;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.FragmentFileListBinding;

/**
 * 컨테이너 터치 리스너
 */
public final class TouchClickListener implements View.OnTouchListener {

    public final FileListFragment fragment;

    public TouchClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FileListFragment fragment = this.fragment;
        int startIndex = FileListFragment.START_INDEX;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Down and move events are ignored, so each gesture triggers at most one click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ViewBinding binding = fragment.binding;
            // Throws if the fragment's view binding is gone.
            Intrinsics.checkNotNull(binding);
            v = ((FragmentFileListBinding) binding).fileListFilterToggleButton;
            if (v.isSelected()) {
                v.performClick();
            }
        }

        // Returning false leaves the touch unconsumed, so the container's other handling still
        // runs.
        return false;
    }

}
