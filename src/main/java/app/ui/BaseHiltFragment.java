/*
 * Gives a binding fragment Hilt injection in the same way. On attach it wraps the host context
 * with FragmentComponentManager and injects once through a component created lazily under a lock.
 * getContext and onGetLayoutInflater return the wrapped context, so views and lookups go through
 * this fragment's component. The ViewModel factory is layered by ViewModelFactories.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import app.viewmodel.ViewModelFactories;
import app.mail.select.BindingFragment;
import app.util4.MiscUtils;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Wrapper built from the first host context seen. Every later getContext call returns this
     * same object.
     */
    public ContextWrapper componentContext;

    /**
     * True when the host context was itself a Hilt context. getContext then keeps serving the
     * wrapper even while detached.
     */
    public boolean hasCustomContext;

    /**
     * Read without the lock in generatedComponent. volatile ensures the fully built manager is
     * seen.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects re-attaching to a different activity once a wrapper exists. On the first attach
        // the wrapper is null, so the condition holds.
        MiscUtils.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    public final void initContext() {
        // The null check limits wrapper creation to the first attach.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hasCustomContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injection so that the two onAttach paths inject only once. The component
            // is cast to PostReadCallback and this instance to PostReadFragment, so that is the
            // subclass this works for.
            injected = true;
            ((PostReadCallback) generatedComponent()).onAction((PostReadFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Re-wrapping the host's inflater binds inflated views to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public Context getContext() {
        // Mirrors a plain fragment returning null when detached, unless the original context was a
        // Hilt one.
        if (super.getContext() == null && !hasCustomContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so at most one
        // FragmentComponentManager is ever assigned.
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
