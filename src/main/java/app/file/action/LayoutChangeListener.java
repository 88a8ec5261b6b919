/*
 * Switches the drive list between one and two grid columns when the layout radio group changes,
 * then rebinds every item for the new width.
 */
package app.file.action;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentFileListBinding;

/**
 * 파일 목록 열 개수 변경 리스너
 */
public final class LayoutChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FileListFragment fragment;

    public LayoutChangeListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        FileListFragment fragment = this.fragment;
        int startIndex = FileListFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewBinding binding = fragment.binding;
        // Throws if the fragment's view binding is gone.
        Intrinsics.checkNotNull(binding);
        RecyclerView.LayoutManager layoutManager = ((FragmentFileListBinding) binding).fileListRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            ((GridLayoutManager) layoutManager).setSpanCount(id == R.id.rbtn_one ? 1 : 2);
        }

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView.Adapter adapter = ((FragmentFileListBinding) binding).fileListRecyclerView.getAdapter();
        if (adapter != null) {
            // Covers positions 0 to itemCount - 1; with zero items nothing is notified.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }

    }
}
