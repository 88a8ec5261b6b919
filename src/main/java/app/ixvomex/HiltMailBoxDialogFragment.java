/*
 * Provides Hilt wiring for a sheet built on BaseBottomSheet. onAttach prepares a single context
 * wrapper, then injectOnce obtains the component from a FragmentComponentManager that
 * generatedComponent creates under double-checked locking. The wrapper, a flag derived from the
 * parent context and the injected flag persist across attaches, so later attaches do no building
 * or injecting.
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

import app.mail.select.BaseBottomSheet;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;
import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for SelectIxvoMexMemberSheet; injects through MailDetailInjector once and wraps its
 * context for the component.
 */
public abstract class HiltMailBoxDialogFragment<T extends androidx.viewbinding.ViewBinding>
        extends BaseBottomSheet<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Reused for every getContext call once built; initContextWrapper never overwrites it.
     */
    public ContextWrapper componentContext;
    /**
     * Computed alongside the wrapper; true means a null parent context does not make getContext
     * return null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Private lock for component creation, separate from the fragment's own monitor.
     */
    public final Object componentLock = new Object();

    /**
     * Guards injectOnce; it is set first, so the inject call runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach there is no wrapper, so this passes; later attaches pass only when
        // the wrapper still leads to this same activity.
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
        // A new wrapper per inflater request, unlike the single wrapper getContext returns.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Detached with the flag false gives null; detached with the flag true returns the wrapper
        // created during the earlier attach.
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
        // Checked twice so the lock is taken only while the manager is still missing, and only one
        // manager is ever stored.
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
            // Uses super.getContext() since this class's getContext calls initContextWrapper.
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
            // Needs the component to implement MailDetailInjector and this to be a
            // SelectIxvoMexMemberSheet; otherwise either cast throws ClassCastException.
            injected = true;
            ((MailDetailInjector) generatedComponent())
                    .inject((SelectIxvoMexMemberSheet) this);
        }
    }
}
