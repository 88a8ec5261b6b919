/*
 * Pairs a raw response with a converted body or an error body; isSuccessful and toString both
 * defer to the raw response.
 */
package app.net.call;

import app.net.client.RawResponse;
import app.net.client.ResponseBody;

public final class Response<T> {

    public final RawResponse rawResponse;

    public final T body;

    public final ResponseBody errorBody;

    public Response(RawResponse rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> Response<T> success(T body, RawResponse rawResponse) {
        // success accepts only a successful raw response, so a Response built this way always has
        // a null errorBody.
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new Response<>(rawResponse, body, null);
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    @Override
    public String toString() {
        return rawResponse.toString();
    }
}
