package app.context;

/** The same lookup under the name the broadcast receiver base uses. */
public final class ContextHelper extends AppHelper {
}
