package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields; getRoot() returns null, so callers must not treat its root as a view.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
