/*
 * Lets the keyboard's done action on the pay list screen act like a tap on its login button. The
 * listener holds the owning PayListFragment and reaches the button through that fragment's view
 * binding.
 */
package app.hr.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.FragmentPayListBinding;

public final class FragmentPayListEditorListener implements TextView.OnEditorActionListener {
    public final PayListFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PayListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 6 is the "done" IME action
        if (i != 6) {
            return false;
        } else {
            // The binding must still exist, so the view has to be alive when the action fires;
            // checkNotNull throws otherwise.
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentPayListBinding) binding).loginButton.performClick();
            // Returning true consumes the action, so the editor does not also run its default done
            // handling.
            return true;
        }
    }

    public FragmentPayListEditorListener(PayListFragment fragment) {
        this.fragment = fragment;
    }
}
