/*
 * Activity base that connects MainActivity to Hilt. The constructor registers a listener that
 * injects once the context is available. generatedComponent() lazily creates this activity's
 * ActivityComponentManager. The default view-model factory is wrapped with Hilt's activity
 * factory, with the inherited factory kept as the fallback delegate.
 */
package kr.co.solvemex.office;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mail.select.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked first check see a fully constructed manager; the second check
     * inside the lock stops two threads from creating two managers.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_MainActivity() {
        super();
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new Hilt_MainActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
