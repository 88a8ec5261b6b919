/*
 * Calls b() on the stored x0_2.a_2 when its callback method a runs, whatever the task's outcome.
 */
package app.messaging;

import app.messaging.x0_2;

public final class ResultCompletionListener implements t4.d_2 {
    public final x0_2.a_2 result;

    public ResultCompletionListener(x0_2.a_2 result) {
        this.result = result;
    }

    @Override
    public final void a(t4.j_2 task) {
        result.b();
    }
}
