/*
 * Records wall-clock and elapsed-realtime start times at construction. When owner.g is set, run
 * skips execute and calls only onFinally. Otherwise an exception from execute goes to owner.a with
 * reportErrors, then onFinally runs; a normal return leaves onFinally uncalled.
 */
package app.events;

import android.os.SystemClock;
import app.events.o2_2;

import java.util.Objects;

public abstract class TimedRunnable implements Runnable {
    public final o2_2 owner;
    public final long startWallTime;
    public final long startElapsedTime;
    public final boolean reportErrors;

    public abstract void execute();

    public TimedRunnable(o2_2 owner, boolean reportErrors) {
        this.owner = owner;
        // Throws NullPointerException before any time is recorded if owner.b is null.
        Objects.requireNonNull(owner.b);
        startWallTime = System.currentTimeMillis();
        Objects.requireNonNull(owner.b);
        startElapsedTime = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    public void onFinally() {
    }

    @Override
    public final void run() {
        if (owner.g) {
            onFinally();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            owner.a(e, false, reportErrors);
            onFinally();
        }
    }
}
