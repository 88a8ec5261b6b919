/*
 * Contract for a single request that can be executed now or enqueued, cancelled and cloned.
 */
package app.net.call;

import java.io.IOException;

import app.net.client.Request;

public interface ApiCall<T> extends Cloneable {
    void cancel();

    ApiCall<T> clone();

    Response<T> execute() throws IOException;

    boolean isCanceled();

    void enqueue(Callback<T> callback);

    Request request();
}
