/*
 * Injection runs in the context listener, so SplashActivity's injected members are ready by the
 * time its onCreate code after super.onCreate runs. The component comes from generatedComponent
 * and is built once. View models are built through a factory that Hilt wraps.
 */
package kr.co.solvemex.office.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mail.select.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SplashActivity: builds its activity component on first use, injects once a context
 * exists, and serves view models from the component.
 */
public abstract class Hilt_SplashActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * volatile, so the unlocked read sees either null or a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Keeps the activity from being injected twice if the listener fires again.
                if (!injected) {
                    injected = true;
                    ((SplashActivity_GeneratedInjector) generatedComponent()).inject((SplashActivity) Hilt_SplashActivity.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock: only the first thread to get here builds the
                // manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves injected view models; all others go to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
