/*
 * Adds Hilt injection to a view-binding navigation fragment. On attach it wraps the host context
 * in a FragmentComponentManager context wrapper and then injects once through a component that is
 * built lazily. getContext and the layout inflater both hand out that wrapper, so lookups and
 * inflated views resolve through this fragment's component. The component manager is created once
 * under componentLock. The injected flag keeps the two onAttach overloads from injecting twice.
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
import app.mail.select.BaseNavFragment;
import app.util4.MiscUtils;

public abstract class BaseBindingHiltFragment<T extends ViewBinding> extends BaseNavFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Cached wrapper around the host context. It is created on first use and reused until the
     * instance is discarded.
     */
    public ContextWrapper componentContext;
    /**
     * Records whether the host context was already a Hilt context, which lets getContext keep
     * returning the wrapper after the host context is gone.
     */
    public boolean hasCustomContext;
    /**
     * volatile makes a manager built under the lock visible to threads that read it without taking
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach, the existing wrapper must belong to the same activity. The condition
        // passes trivially on the first attach, when no wrapper exists yet.
        MiscUtils.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater from the host is wrapped again so that views inflated through it get a
        // context tied to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initContext() {
        // Only the first call builds the wrapper. A later attach keeps it, which is why
        // onAttach(Activity) compares its activity first.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasCustomContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so each instance injects at most once. inject
            // assumes the instance is a PostListFragment whose component implements
            // PostListFragment_GeneratedInjector.
            this.injected = true;
            ((PostListFragment_GeneratedInjector) generatedComponent()).inject((PostListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no host context and it was not a Hilt context.
        // Otherwise the wrapper is returned, built on demand.
        if (super.getContext() == null && !this.hasCustomContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to ViewModelFactories.fragmentFactory, and the
        // factory it returns is used for this fragment's ViewModels.
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
        // locked re-check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
