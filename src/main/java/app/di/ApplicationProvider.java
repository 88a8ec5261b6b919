/*
 * Supplies the Application for injection. On every get call it derives the Application from the
 * module's Context through AppHelper.getApplication, with no caching.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

import app.context.AppHelper;
import javax.inject.Provider;

public final class ApplicationProvider implements Provider {
    public static Application provideApplication(AppContextModule module) {
        Application application = AppHelper.getApplication(module.context);
        // A null result throws NullPointerException with this message instead of being returned.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    private final AppContextModule module;

    public ApplicationProvider(AppContextModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideApplication(module);
    }
}
