/*
 * Supplies the activity's saved state on request by creating a fresh Bundle and letting the
 * delegate from activity.v() write into it through t.
 */
package app.appcompat.compat;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public class ActivityStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final AppCompatActivity activity;

    public ActivityStateSaver(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        final Bundle bundle = new Bundle();
        activity.v().t(bundle);
        return bundle;
    }
}
