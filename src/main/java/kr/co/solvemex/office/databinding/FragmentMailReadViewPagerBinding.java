/*
 * Implements ViewBinding without inflating or binding any views; getRoot always returns null.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentMailReadViewPagerBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
