/*
 * Listener that injects its Hilt_MainActivity once a context becomes available: it sets injected
 * before calling inject, so any later callback skips, and it casts the component to
 * MainActivity_GeneratedInjector.
 */
package kr.co.solvemex.office;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public Hilt_MainActivity$1(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_MainActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivity_GeneratedInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
