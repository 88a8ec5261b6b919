/*
 * Passes the stored intent to t0_2.b when its callback method a runs, ignoring the task argument.
 */
package app.messaging;

import android.content.Intent;

import app.messaging.t0_2;

public final class IntentTaskCallback implements t4.d_2 {
    public final Intent intent;

    public IntentTaskCallback(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void a(t4.j_2 task) {
        t0_2.b(intent);
    }
}
