/*
 * Hands focus changes of the composer's main recipient input to
 * BaseMailWriteFragment.onRecipientFocusChanged, with the receiver edit's id, the receiver flow
 * layout and the receiver edit box taken from the fragment's binding each time focus moves, so no
 * view reference outlives the binding.
 */
package app.mail2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding;
import kr.co.solvemex.office.ui.views.FlowLayout;
import kr.co.solvemex.office.ui.views.KeyEventEditText;

public final class ToFocusListener implements View.OnFocusChangeListener {
    public final BaseMailWriteFragment fragment;

    public ToFocusListener(BaseMailWriteFragment baseMailWriteFragment) {
        this.fragment = baseMailWriteFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        BaseMailWriteFragment baseMailWriteFragment = this.fragment;
        int i = 0;
        Intrinsics.checkNotNullParameter(baseMailWriteFragment, "this$0");
        FlowLayout flowLayout = ((FragmentMailWriteBinding) baseMailWriteFragment.binding).mailWriteReceiverFlowLayout;
        Intrinsics.checkNotNullExpressionValue(flowLayout, "binding.mailWriteReceiverFlowLayout");
        KeyEventEditText keyEventEditText = ((FragmentMailWriteBinding) baseMailWriteFragment.binding).mailWriteReceiverEdit;
        Intrinsics.checkNotNullExpressionValue(keyEventEditText, "binding.mailWriteReceiverEdit");
        // The receiver field shares one handler with the CC and BCC fields, which differ only in
        // the id and views they pass.
        baseMailWriteFragment.onRecipientFocusChanged(z, R.id.mailWriteReceiverEdit, flowLayout, keyEventEditText);
    }

}
