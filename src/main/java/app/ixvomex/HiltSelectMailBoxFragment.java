/*
 * Makes a sheet built on SelectMailBoxBottomSheet, which must be a SelectMailBoxFragment,
 * injectable by Hilt. onAttach builds the context wrapper and then injects once through the
 * component cast to SelectMailBoxInjector, and generatedComponent creates its
 * FragmentComponentManager on first request. getContext, the inflater and the ViewModel factory
 * are routed through these wrappers or ViewModelFactories.
 */
package app.ixvomex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.mail2.SelectMailBoxBottomSheet;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;
import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel;

public abstract class HiltSelectMailBoxFragment<T extends BaseSelectMailBoxViewModel>
        extends SelectMailBoxBottomSheet<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Set once and then reused; getContext returns it for every call after creation.
     */
    public ContextWrapper componentContext;
    /**
     * Recorded with the wrapper; a true value keeps getContext from returning null when the parent
     * context is missing.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the fast path in generatedComponent sees a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Turned on before the inject call, so injection cannot run a second time.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on a first attach, and later only when the activity behind the existing wrapper is
        // this one.
        MiscUtils.checkArgument(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // A fresh instance has no parent and a false flag, so it gets null; once the flag is true,
        // the existing wrapper is returned even without a parent.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.fragmentFactory(this, parentFactory);

    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while no manager exists; the second check keeps a single
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            // Reads super.getContext(), because this class's getContext calls this method.
            Context parentContext = super.getContext();
            componentContext =
                    FragmentComponentManager.createContextWrapper(
                            parentContext,
                            this);
            disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // The component must implement SelectMailBoxInjector and this must be a
            // SelectMailBoxFragment, else a cast throws ClassCastException.
            injected = true;
            ((SelectMailBoxInjector) generatedComponent())
                    .inject((SelectMailBoxFragment) this);
        }
    }
}
