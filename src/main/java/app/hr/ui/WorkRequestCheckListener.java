/*
 * Reacts to a checkbox on the work request write form: each change hides the soft keyboard and
 * then shows or removes the toggled layout to match the new checked state.
 */
package app.hr.ui;

import android.widget.CompoundButton;

import app.mail.select.BaseFragment;
import app.mail.select.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding;

/** Refreshes the form and shows the extra section only while the box is checked. */
public final class WorkRequestCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseWorkRequestWriteFragment fragment;

    public WorkRequestCheckListener(BaseWorkRequestWriteFragment baseWorkRequestWriteFragment) {
        this.fragment = baseWorkRequestWriteFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        BindingFragment fragment2 = this.fragment;
        int it = BaseWorkRequestWriteFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        fragment2.hideKeyboard();
        FragmentWorkRequestWriteBinding fragmentWorkRequestWriteBinding = (FragmentWorkRequestWriteBinding) fragment2.binding;
        Intrinsics.checkNotNull(fragmentWorkRequestWriteBinding);
        // 0 is View.VISIBLE and 8 is View.GONE, so unchecking removes the section from layout
        // instead of just hiding it.
        fragmentWorkRequestWriteBinding.toggledLayout.setVisibility(b ? 0 : 8);
    }
}
