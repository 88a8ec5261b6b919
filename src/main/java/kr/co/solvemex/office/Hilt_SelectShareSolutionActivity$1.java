/*
 * Listener that injects its Hilt_SelectShareSolutionActivity once a context is available; injected
 * is set before inject runs, and both casts require a SelectShareSolutionActivity and a component
 * implementing SelectShareSolutionActivity_GeneratedInjector.
 */
package kr.co.solvemex.office;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SelectShareSolutionActivity$1 implements OnContextAvailableListener {
    public final Hilt_SelectShareSolutionActivity activity;

    public Hilt_SelectShareSolutionActivity$1(Hilt_SelectShareSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_SelectShareSolutionActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SelectShareSolutionActivity_GeneratedInjector) activity.generatedComponent()).inject((SelectShareSolutionActivity) activity);
        }
    }
}
