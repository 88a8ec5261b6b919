/*
 * CompletableFuture tied to an ApiCall, so that cancelling the future can also cancel the call.
 */
package app.net.call;

import java.util.concurrent.CompletableFuture;

public class CallCancelFuture extends CompletableFuture<Object> {
    public final ApiCall call;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The call is cancelled only when mayInterruptIfRunning is true; the future itself is
        // cancelled either way.
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }

    public CallCancelFuture(Call.Factory factory, ApiCall call) {
        super();
        this.call = call;
    }
}
