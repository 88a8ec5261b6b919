package kr.co.solvemex.office.databinding;

import android.view.View;

import u1.a_2;

/**
 * Has no fields; b() returns null, so callers must not treat its root as a view.
 */
public final class ActivitySplashBinding implements a_2 {
    @Override
    public View b() {
        return null;
    }
}
