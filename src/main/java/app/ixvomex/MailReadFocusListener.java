/*
 * Shows the read screen's image button while the watched view has focus and hides it when focus
 * leaves, taking the button from the fragment's current binding.
 */
package app.ixvomex;

import android.view.View;
import android.widget.ImageButton;

import kr.co.solvemex.office.databinding.FragmentMailReadBinding;

public final class MailReadFocusListener implements View.OnFocusChangeListener {

    public final IxvoMexReadFragment fragment;

    public MailReadFocusListener(IxvoMexReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        IxvoMexReadFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ImageButton button = ((FragmentMailReadBinding) binding).imageButton;
        // 0 is View.VISIBLE and 8 is View.GONE, so losing focus takes the button out of layout; a
        // null binding fails the check above.
        int visibility = hasFocus ? 0 : 8;
        button.setVisibility(visibility);
    }
}
