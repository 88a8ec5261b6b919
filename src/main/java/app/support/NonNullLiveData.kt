/*
 * getValue asserts non-null with !!, so setting or posting null makes the next read throw.
 */
package app.support

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that always holds a value: it starts with [initial], so reading it never
 * gives null.
 */
open class NonNullLiveData<T>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}
