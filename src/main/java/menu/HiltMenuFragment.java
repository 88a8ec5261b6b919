/*
 * Base for binding fragments that get their dependencies from Hilt. On attach it wraps the host
 * context once and then injects itself once, through the HiltComponent from a lazily built
 * FragmentComponentManager. getContext and the layout inflater hand out wrapped contexts, and
 * Hilt's fragment factory wraps the default ViewModel factory.
 */
package menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.mail.select.BindingFragment;

import app.util4.MiscUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMenuFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single call, even though both onAttach overloads call inject.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity; a first attach passes because
        // contextWrapper is still null.
        MiscUtils.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        // Built only once and reused by later attaches, which is why onAttach(Activity) requires
        // the same activity each time.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before injecting. The injection casts this to MenuFragment, so it works
        // only for instances of that subclass.
        if (!injected) {
            injected = true;
            ((HiltComponent)generatedComponent()).inject((MenuFragment)this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the FragmentGetContextFix flag is
        // unset; otherwise the wrapper is built on demand.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock creates at most one manager per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
