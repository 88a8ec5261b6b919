/*
 * Reacts to the album/list switch on the document read screen. It maps the checked state to a
 * ViewType, relabels the switch with the other view, and scrolls the fragment's receiverLineLayout
 * to a fixed position pair.
 */
package app.approval;

import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import office.types.ViewType;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;

public final class AlbumToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DocumentReadFragment this$0;

    public AlbumToggleListener(DocumentReadFragment documentReadFragment) {
        this.this$0 = documentReadFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = DocumentReadFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        ViewType viewType = ViewType.Companion.fromChecked(isChecked);
        // The label names the view the next toggle leads to, so ALBUM shows the list label.
        compoundButton.setText(viewType == ViewType.ALBUM ? R.string.view_list : R.string.view_album);
        ViewBinding vb = this.this$0.binding;
        // The binding must exist here, or checkNotNull throws once the view is destroyed. ALBUM
        // then passes (0, 0) and every other type passes (1, 2).
        Intrinsics.checkNotNull(vb);
        ((FragmentDocumentReadBinding) vb).receiverLineLayout.scrollToPosition(viewType == ViewType.ALBUM ? 0 : 1, viewType == ViewType.ALBUM ? 0 : 2);
    }
}
