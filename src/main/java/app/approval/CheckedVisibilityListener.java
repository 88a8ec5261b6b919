/*
 * Hides the document-writing fragment's keyboard and shows or removes one view as a compound
 * button is toggled.
 */
package app.approval;

import android.view.View;
import android.widget.CompoundButton;

import app.mail.select.BaseFragment;

public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final DocumentWriteFragment fragment;
    public final View view;

    public CheckedVisibilityListener(DocumentWriteFragment documentWriteFragment, View view) {
        this.fragment = documentWriteFragment;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DocumentWriteFragment documentWriteFragment = this.fragment;
        View view = this.view;
        int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
        documentWriteFragment.hideKeyboard(null);
        // 0 is View.VISIBLE and 8 is View.GONE, so unchecking takes the view out of layout. The
        // keyboard is dismissed first, whichever way the button moves.
        view.setVisibility(isChecked ? 0 : 8);
    }
}
