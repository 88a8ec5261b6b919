/*
 * Base bottom sheet that does Hilt-style injection. It wraps the host context in a
 * component-manager context wrapper, builds a FragmentComponentManager lazily, and injects once on
 * first attach. Both onAttach overloads create the wrapper before injecting, so the component sees
 * a ready context. getContext and onGetLayoutInflater hand out the wrapped context instead of the
 * raw one, so views inflated by this sheet resolve against it. The default ViewModel factory is
 * wrapped through ViewModelFactories.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import app.mail.select.BaseBottomSheet;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean isActivityContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is still null and the check passes; on a later attach it
        // fails unless the wrapper's activity is the one being attached now.
        MiscUtils.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        HiltBaseFragment.this.ensureContextWrapper();
        HiltBaseFragment.this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the context seen at wrapper creation
        // was not a Hilt context; otherwise it hands back the cached wrapper.
        if (super.getContext() == null && !isActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so two threads that both saw null do not each build a
                // manager; the volatile field publishes the finished one.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isActivityContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void injectOnce() {
        // The flag is set before the component is called, so an attach through the other onAttach
        // overload skips injection.
        if (!injected) {
            injected = true;
            ((ResultCallback) generatedComponent()).onResult((PostReaderSheet) this);
        }
    }
}
