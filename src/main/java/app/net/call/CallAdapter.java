/*
 * Turns an ApiCall of R into a T. Factory picks an adapter from a type, its annotations and the
 * Retrofit instance.
 */
package app.net.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    T adapt(ApiCall<R> call);

    Type responseType();

    abstract static class Factory {
        public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit);
    }
}
