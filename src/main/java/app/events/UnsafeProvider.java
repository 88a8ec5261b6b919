/*
 * Finds the Unsafe instance by scanning Unsafe's declared fields, making each accessible and
 * returning the first static value that is an Unsafe, or null if none matches. run lets the lookup
 * be passed to AccessController.doPrivileged.
 */
package app.events;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {
    public static final Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
