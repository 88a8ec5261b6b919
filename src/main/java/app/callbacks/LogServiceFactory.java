/*
 * Injection provider that builds a LogService from a context, a name string and an int, each taken
 * from its own provider.
 */
package app.callbacks;

import android.content.Context;

import javax.inject.Provider;

public final class LogServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    public final Provider<Integer> intProvider;

    public LogServiceFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Context context = this.contextProvider.get();
        String name = this.stringProvider.get();
        return new LogService(context, name, this.intProvider.get().intValue());
    }
}
