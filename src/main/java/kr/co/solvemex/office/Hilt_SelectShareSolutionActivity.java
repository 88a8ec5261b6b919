/*
 * Activity base that connects SelectShareSolutionActivity to Hilt. The constructor registers the
 * one-time injection listener. generatedComponent() creates the ActivityComponentManager on first
 * call and reuses it afterwards. The default view-model factory is wrapped by Hilt's activity
 * factory, delegating to the inherited one.
 */
package kr.co.solvemex.office;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mail.select.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SelectShareSolutionActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * Double-checked locking on componentLock creates this manager once; volatile makes the
     * unlocked read see a fully built instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Shared with the context listener, which flips it to true before injecting.
     */
    public boolean injected;

    public Hilt_SelectShareSolutionActivity() {
        super();
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new Hilt_SelectShareSolutionActivity$1(this));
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
