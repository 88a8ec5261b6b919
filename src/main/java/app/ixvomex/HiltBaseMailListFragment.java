/*
 * Wires a mail list fragment into Hilt: every attach runs initContextWrapper and then injectOnce,
 * and injection pulls its component from a FragmentComponentManager built lazily in
 * generatedComponent. The state kept across calls is the cached wrapper, the flag read from the
 * parent context, the manager and the injected flag. Before the first attach getContext returns
 * null.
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

import app.mail2.MailListFragment;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;
import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel;

/**
 * Base for IxvoMexListFragment; injects through MailListInjector once and wraps its context for
 * the component.
 */
public abstract class HiltBaseMailListFragment<T extends BaseMailListViewModel>
        extends MailListFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Assigned only inside initContextWrapper's null check, so once built getContext returns the
     * same wrapper every time.
     */
    public ContextWrapper componentContext;
    /**
     * Written only in initContextWrapper; when true, a null parent context no longer makes
     * getContext return null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so a later attach or a re-entrant call never injects twice, even if
     * the first inject threw.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, this holds only when the activity found behind it is the one now
        // attaching.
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
        // Each call wraps the superclass inflater anew through FragmentComponentManager, so
        // inflated views get a wrapper tied to this fragment.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach the parent is null and the flag false, so null is returned; with the flag
        // true the cached wrapper is returned instead.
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
            // Calls super.getContext() because the overridden getContext calls back into this
            // method.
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
            // The component must implement MailListInjector and this object must be an
            // IxvoMexListFragment, otherwise a cast throws ClassCastException.
            injected = true;
            ((MailListInjector) generatedComponent())
                    .inject((IxvoMexListFragment) this);
        }
    }
}
