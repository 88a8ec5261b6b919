/*
 * Switches the mail reading screen between two view types when the toggle changes: the checked
 * state maps to a ViewType, the button label names the other mode, and the item expand layout
 * scrolls to that mode's position.
 */
package app.mail2;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentMailReadBinding;
import office.types.ViewType;

/**
 * 메일 읽기 화면에서 앨범/리스트 보기 모드를 전환하는 토글 리스너
 */
public final class ViewModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MailReadFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MailReadFragment mailReadFragment = this.owner;
        int i = MailReadFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(mailReadFragment, "this$0");
        ViewType viewType = ViewType.Companion.fromChecked(z);
        // For ALBUM the button reads view_list and the layout scrolls with (0, 0); for any other
        // type it reads view_album and scrolls with (1, 2).
        compoundButton.setText(viewType == ViewType.ALBUM ? R.string.view_list : R.string.view_album);
        ((FragmentMailReadBinding) mailReadFragment.binding).itemExpandLayout.scrollToPosition(
                viewType == ViewType.ALBUM ? 0 : 1,
                viewType != ViewType.ALBUM ? 2 : 0);
    }

    public ViewModeToggleListener(MailReadFragment mailReadFragment) {
        this.owner = mailReadFragment;
    }

}
