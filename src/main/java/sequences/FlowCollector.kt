/*
 * Receives values of type T one at a time through suspending emit.
 */
package sequences

public abstract class FlowCollector<in T> {
    public abstract suspend fun emit(value: T)
}
