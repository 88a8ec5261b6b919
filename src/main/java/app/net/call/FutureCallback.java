/*
 * Completes a CompletableFuture from an ApiCall outcome. A successful response completes it with
 * the body; an unsuccessful response or a failure completes it exceptionally.
 */
package app.net.call;

import java.util.concurrent.CompletableFuture;

public class FutureCallback implements Callback<Object> {

    public final CompletableFuture future;

    public FutureCallback(Call.Factory factory, CompletableFuture future) {
        this.future = future;
    }

    @Override
    public void onResponse(ApiCall<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            future.complete(response.body);
        } else {
            // The whole Response is passed into a FileMenuDialogListener, which serves as the
            // exception.
            future.completeExceptionally(new FileMenuDialogListener(response));
        }
    }

    @Override
    public void onFailure(ApiCall<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
