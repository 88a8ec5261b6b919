/*
 * Writes arbitrary values into an Appendable, choosing the append overload by the value's runtime
 * type unless a transform supplies the text. The class also serves as a ValueSource whose shared
 * INSTANCE reads its value from the ConfigFlags singleton.
 */
package app.util4;

import app.events.ConfigFlags;

import app.service.ChannelResult;

import config.SourceRegistry;
import config.Sources;
import config.ValueSource;

import functions.Transform;

import java.io.IOException;

/**
 * Appends values to an {@link Appendable}.
 */
public class AppendableUtils implements ValueSource {
    public static final Object REMOVE_PREPARED = new ChannelResult("REMOVE_PREPARED");

    // Appends the transformed value if a transform is given, otherwise the value itself by its type.
    public static void appendValue(final Appendable appendable, final Object value,
        final Transform transform
    ) throws IOException {
        if (transform != null) {
            // The transform's result is cast to CharSequence, so a transform returning any other
            // type fails with ClassCastException.
            appendable.append((CharSequence) transform.invoke(value));
        } else if (value == null ? true : value instanceof CharSequence) {
            // A null value takes this branch, and by the Appendable contract appends the four
            // characters "null".
            appendable.append((CharSequence) value);
        } else if (value instanceof Character) {
            // Uses the char overload so one character is appended.
            appendable.append(((Character) value).charValue());
        } else {
            // Any other object is appended as its String.valueOf text.
            appendable.append(String.valueOf(value));
        }
    }

    public static final AppendableUtils INSTANCE = new AppendableUtils();

    @Override
    public Object get() {
        SourceRegistry registry = Sources.current;
        // Returns the current value held by the ConfigFlags singleton.
        return ConfigFlags.INSTANCE.get().getValue();
    }

}
