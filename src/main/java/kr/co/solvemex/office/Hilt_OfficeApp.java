/*
 * Application base that owns one ApplicationComponentManager, built in the constructor. Its
 * supplier creates the singleton component by calling a static create(Context) method through
 * reflection, passing this application. generatedComponent() and both manager getters all go
 * through that one manager. onCreate injects OfficeApp before calling super.onCreate().
 */
package kr.co.solvemex.office;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OfficeApp extends Application implements GeneratedComponentManager {
    private final ApplicationComponentManager componentManager;

    public Hilt_OfficeApp() {
        componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                // The component is looked up by name: it names every screen of the app, and the
                // application compiles without waiting for all of them.
                try {
                    return Class.forName("kr.co.solvemex.office.DaggerOfficeApp_HiltComponents_SingletonC")
                            .getMethod("create", Context.class)
                            .invoke(null, Hilt_OfficeApp.this);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure, such as a missing class or method, an access error
                    // or an exception thrown inside create, surfaces as IllegalStateException with
                    // the original as its cause.
                    throw new IllegalStateException("Cannot build the application component", e);
                }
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

    @Override
    public void onCreate() {
        ((OfficeApp_GeneratedInjector) generatedComponent()).inject((OfficeApp) this);
        // Injection has already run above, so a subclass whose onCreate calls super first finds
        // its fields set when this call returns.
        super.onCreate();
    }

    public final ApplicationComponentManager applicationComponentManager() {
        return componentManager;
    }
}
