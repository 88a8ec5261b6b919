package kr.co.solvemex.office;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Application base that owns the singleton component, created lazily through the supplier.
 */
public abstract class Hilt_OfficeApp extends Application implements GeneratedComponentManager {
    private final ApplicationComponentManager componentManager;

    public Hilt_OfficeApp() {
        // The supplier runs only when the component is first requested, not in this constructor.
        componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                DaggerOfficeApp_HiltComponents_SingletonC.Builder builder = new DaggerOfficeApp_HiltComponents_SingletonC.Builder(null);
                builder.contextModule = new ApplicationContextModule(Hilt_OfficeApp.this);

                // Falls back to a default network module when none was set on the builder.
                if (builder.networkModule == null) {
                    builder.networkModule = new com.google.gson.internal.b_2();
                }

                return new DaggerOfficeApp_HiltComponents_SingletonC(builder.networkModule, builder.contextModule, null);
            }
        });
    }

    public GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injection runs before super.onCreate so injected fields are ready for any code that onCreate
     * triggers.
     */
    @Override
    public void onCreate() {
        ((OfficeApp_GeneratedInjector) generatedComponent()).inject((OfficeApp) this);
        super.onCreate();
    }

    public final ApplicationComponentManager applicationComponentManager() {
        return componentManager;
    }
}
