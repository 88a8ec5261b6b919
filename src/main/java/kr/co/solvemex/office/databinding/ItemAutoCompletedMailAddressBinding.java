/*
 * Binds the item_auto_completed_mail_address layout, whose root is a single TextView that serves
 * as both the root and the only field.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemAutoCompletedMailAddressBinding implements ViewBinding {

    public final TextView rootTextView;

    public ItemAutoCompletedMailAddressBinding(TextView rootTextView) {
        this.rootTextView = rootTextView;
    }

    @Override
    public View getRoot() {
        return this.rootTextView;
    }

    public static ItemAutoCompletedMailAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_auto_completed_mail_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does no child lookups, so it never throws the missing-view NullPointerException; the cast
     * requires the layout root to be a TextView, otherwise it fails with ClassCastException.
     */
    public static ItemAutoCompletedMailAddressBinding bind(View rootView) {
        return new ItemAutoCompletedMailAddressBinding((TextView) rootView);
    }
}
