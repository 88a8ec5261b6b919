/*
 * Operator pair that lets implementations act as Kotlin property delegates.
 */
package app.delegate

import kotlin.reflect.KProperty

interface ValueDelegate<T, V> {

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
    operator fun getValue(thisRef: T, property: KProperty<*>): V


}
