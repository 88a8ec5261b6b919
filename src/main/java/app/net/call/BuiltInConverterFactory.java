/*
 * Picks converters for body types that need no real parsing. RequestBody arguments pass through
 * unchanged. A ResponseBody, Void or Unit result gets a converter that does one of three things:
 * returns the body, buffers it via TimeChangedListener.buffer, or closes it and returns null or
 * Unit.INSTANCE. Any other type yields null from both methods. The nested converters are stateless
 * singletons, and unitSupported is the only mutable state.
 */
package app.net.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.net.client.RequestBody;
import app.net.client.ResponseBody;
import app.net.http.SkipConverter;
import kotlin.Unit;

public final class BuiltInConverterFactory extends Converter.Factory {
    /**
     * Becomes false the first time the Unit comparison throws NoClassDefFoundError; after that,
     * this instance never checks for Unit again.
     */
    public boolean unitSupported = true;

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Matches RequestBody and any subtype of it, using the class
        // TimeChangedListener.getRawType returns for the type.
        if (RequestBody.class.isAssignableFrom(TimeChangedListener.getRawType(type))) {
            return RequestBodyPassthrough.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact ResponseBody type matches. With SkipConverter among the annotations the
        // body is returned as is; otherwise it is buffered and the original is closed.
        if (type == ResponseBody.class) {
            return TimeChangedListener.isAnnotationPresent(annotations, SkipConverter.class) ? ResponseBodyPassthrough.INSTANCE : ResponseBodyConverter.INSTANCE;
        } else if (type == Void.class) {
            return VoidBodyConverter.INSTANCE;
        } else {
            // The Unit class may be missing at runtime
            if (unitSupported) {
                try {
                    // Referencing Unit.class is the step that throws when the class is absent, so
                    // the comparison sits inside the try.
                    if (type == Unit.class) {
                        return UnitBodyConverter.INSTANCE;
                    }
                } catch (NoClassDefFoundError noClassDefFoundError) {
                    unitSupported = false;
                }
            }
            return null;
        }
    }

    public static final class RequestBodyPassthrough implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyPassthrough INSTANCE = new RequestBodyPassthrough();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    public static final class ResponseBodyPassthrough implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyPassthrough INSTANCE = new ResponseBodyPassthrough();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    public static final class ResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyConverter INSTANCE = new ResponseBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            // The finally closes the original body whether buffering succeeds or throws; the
            // caller gets what buffer produced.
            try {
                return TimeChangedListener.buffer(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }

    public static final class VoidBodyConverter implements Converter<ResponseBody, Void> {
        public static final VoidBodyConverter INSTANCE = new VoidBodyConverter();

        @Override
        public Void convert(ResponseBody value) {
            // The body is closed and discarded because a Void result carries no content.
            value.close();
            return null;
        }
    }

    public static final class UnitBodyConverter implements Converter<ResponseBody, Unit> {
        public static final UnitBodyConverter INSTANCE = new UnitBodyConverter();

        @Override
        public Unit convert(ResponseBody value) {
            value.close();
            return Unit.INSTANCE;
        }
    }
}
