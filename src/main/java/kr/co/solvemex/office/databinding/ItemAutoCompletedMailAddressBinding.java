package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for one autocomplete row whose whole layout is a single TextView.
 */
public final class ItemAutoCompletedMailAddressBinding implements ViewBinding {

    public final TextView rootTextView;

    public ItemAutoCompletedMailAddressBinding(TextView rootTextView) {
        this.rootTextView = rootTextView;
    }

    /**
     * The root is the text view itself, so the returned view and rootTextView are the same object.
     */
    @Override
    public View getRoot() {
        return this.rootTextView;
    }

}
