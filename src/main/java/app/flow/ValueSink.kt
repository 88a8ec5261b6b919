/*
 * A single-method interface, so a Kotlin lambda can serve as a sink.
 */
package app.flow

/** The sending end of a stream of values, such as the clicks of a view that ClickHandler reports. */
fun interface ValueSink<T> {
    fun send(value: T)
}
