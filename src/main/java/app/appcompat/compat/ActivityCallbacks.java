/*
 * Prepares the activity's AppCompatDelegate once the activity's context becomes available. It
 * calls l on the delegate, then reads the bundle stored under the "androidx:appcompat" key from
 * activity.t.b and hands that bundle to p.
 */
package app.appcompat.compat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityCallbacks implements OnContextAvailableListener {
    public final AppCompatActivity activity;

    public ActivityCallbacks(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        final AppCompatDelegate delegate = activity.v();
        delegate.l();
        final Bundle executeActivity = activity.t.b.a("androidx:appcompat");
        delegate.p(executeActivity);
    }
}
