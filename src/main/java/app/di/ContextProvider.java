/*
 * Supplies the module's Context on each get call, and fails instead of returning it when that
 * Context is null.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public static Context provideContext(AppContextModule module) {
        Context context = module.context;
        // The check runs on every call, so a null Context only fails when get is called.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    private final AppContextModule module;

    public ContextProvider(AppContextModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideContext(module);
    }
}
