/*
 * Provider that assembles a ServiceProvider from nine injected providers: the constructor only
 * stores them, and each get() call asks every provider for its value, in constructor order, and
 * passes the results to a new ServiceProvider. Nothing is cached here, so whether parts are shared
 * between calls depends on the providers passed in.
 */
package app.observers;

import android.content.Context;

import backends.Registry;
import di.InstanceProvider;
import persistence.StatsStore;
import persistence.Store;
import sync.Guard;
import time.TimeSource;

import java.util.concurrent.Executor;

public final class ServiceProviderFactory implements InstanceProvider {
    public final InstanceProvider<Context> contextProvider;

    public final InstanceProvider<Store> storeProvider;

    public final InstanceProvider<Scheduler> dbProvider;

    public final InstanceProvider<Executor> executorProvider;

    public final InstanceProvider<Guard> clientProvider;

    public final InstanceProvider<TimeSource> firstRepositoryProvider;

    public final InstanceProvider<TimeSource> secondRepositoryProvider;

    public final InstanceProvider<StatsStore> viewModelProvider;

    public ServiceProviderFactory(InstanceProvider<Context> contextProvider, InstanceProvider<Registry> settingsProvider,
                                  InstanceProvider<Store> storeProvider, InstanceProvider<Scheduler> dbProvider,
                                  InstanceProvider<Executor> executorProvider, InstanceProvider<Guard> clientProvider,
                                  InstanceProvider<TimeSource> firstRepositoryProvider,
                                  InstanceProvider<TimeSource> secondRepositoryProvider,
                                  InstanceProvider<StatsStore> viewModelProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.dbProvider = dbProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.firstRepositoryProvider = firstRepositoryProvider;
        this.secondRepositoryProvider = secondRepositoryProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Declared after the constructor but still assigned in it like every other final field; its
     * position has no effect on initialization.
     */
    public final InstanceProvider<Registry> settingsProvider;

    @Override
    public Object get() {

        // The argument order must match the ServiceProvider constructor, with the two TimeSource
        // providers kept as first and second, since their types alone cannot tell them apart.
        return new ServiceProvider(
                contextProvider.get(),
                settingsProvider.get(),
                storeProvider.get(),
                dbProvider.get(),
                executorProvider.get(),
                clientProvider.get(),
                firstRepositoryProvider.get(),
                secondRepositoryProvider.get(),
                viewModelProvider.get()
        );
    }
}
