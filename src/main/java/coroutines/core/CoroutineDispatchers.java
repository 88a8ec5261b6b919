/*
 * Holds the kotlinx dispatchers in static fields, so Java code can pass them to coroutine builders
 * without going through Dispatchers; each one is read once, when the class loads.
 */
package coroutines.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers the Java listeners launch on: the main thread, blocking I/O and
 * background computation.
 */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher main = Dispatchers.getMain();
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher background = Dispatchers.getDefault();

    private CoroutineDispatchers() {
    }
}
