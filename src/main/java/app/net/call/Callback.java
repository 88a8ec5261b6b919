/*
 * Receives the outcome of an ApiCall: either a Response or the Throwable that stopped it.
 */
package app.net.call;

public interface Callback<T> {
    void onFailure(ApiCall<T> call, Throwable t);

    void onResponse(ApiCall<T> call, Response<T> response);
}
