/*
 * Property delegate that stores a non-null value and throws IllegalStateException, naming the
 * property, if read before any assignment.
 */
package app.delegate

import kotlin.reflect.KProperty

class NotNullValue<T : Any> : ValueDelegate<Any?, T> {
    private var value: T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
            ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }
}
