/*
 * When run, reads the activity's current fragment: with none it calls handleNoFragment(true),
 * otherwise it passes that fragment to onFragmentPopped; the activity reference is null-checked
 * first.
 */
package kr.co.solvemex.office;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentAttachRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Fragment fragment3 = activity.getCurrentFragment();
        if (fragment3 == null) {
            activity.handleNoFragment(true);
        } else {
            activity.onFragmentPopped(fragment3);
        }
    }

    public FragmentAttachRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
