/*
 * Wraps a provider so its first result is cached and handed back on every later get, using
 * UNINITIALIZED to mean nothing has been computed yet. get reads the volatile field without
 * locking first, then checks again under the lock before calling the wrapped provider.
 */
package scope;

import javax.inject.Provider;

public final class ScopedProvider<T>
implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider<T> provider;

    public ScopedProvider(Provider<T> provider) {
        this.instance = UNINITIALIZED;
        this.provider = provider;
    }

    /**
     * Java locks are reentrant, so the wrapped provider can call get again on the same thread. If
     * that inner call already stored a value, the outer result must be that same object or this
     * throws.
     */
    public static Object checkResult(Object currentInstance, Object newInstance) {
        if (currentInstance == UNINITIALIZED || currentInstance == newInstance) return newInstance;
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    // Double-checked locking: the wrapped provider is called once, then released.
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = this.instance;
        if (result != UNINITIALIZED) return (T) result;
        synchronized (this) {
            result = this.instance;
            if (result != UNINITIALIZED) return (T) result;
            result = this.provider.get();
            checkResult(this.instance, result);
            this.instance = result;
            this.provider = null;
            return (T) result;
        }
    }
}
