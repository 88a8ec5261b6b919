/*
 * Cancels the held scheduled future when its callback method a runs, leaving any run already in
 * progress to finish.
 */
package app.messaging;

import java.util.concurrent.ScheduledFuture;

public final class CancelFutureListener implements t4.d_2 {
    public final ScheduledFuture future;

    public CancelFutureListener(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void a(t4.j_2 task) {
        future.cancel(false);
    }
}
