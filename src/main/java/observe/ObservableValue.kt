/*
 * A marker type that only declares the callback its observers implement.
 */
package observe

/** A value whose observers are told each new value. */
interface ObservableValue {
    /**
     * The value arrives as Any?, so each observer must cast it to the type it expects.
     */
    interface Observer {
        fun onChanged(value: Any?)
    }
}
