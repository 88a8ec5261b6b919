/*
 * Adds Hilt wiring to a BaseBottomSheet subclass that must be an AccountSelectSheet for injection
 * to succeed. Each attach builds the context wrapper if it is missing, then injects once through
 * MailCommentInjector, obtained by casting the component from generatedComponent. getContext
 * reuses that one wrapper, while onGetLayoutInflater wraps the superclass inflater afresh.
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

public abstract class HiltMailBoxFragment<T extends androidx.viewbinding.ViewBinding>
        extends BaseBottomSheet<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Once built it is kept for good, so later changes to the parent context do not reach callers
     * of getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Only initContextWrapper sets it; getContext consults it before returning null for a missing
     * parent.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile for the unlocked read in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before injecting, so injectOnce does its work at most once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is the attaching one.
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
        // The result is null only when the parent context is absent and the flag is false;
        // otherwise the cached or newly built wrapper comes back.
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
        // The outer check avoids locking on every call after creation; the inner check stops a
        // second manager from replacing the first.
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
            // super.getContext() is used here because the override would re-enter this method.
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
            // The component has to implement MailCommentInjector and this must be an
            // AccountSelectSheet, or a cast throws ClassCastException.
            injected = true;
            ((MailCommentInjector) generatedComponent())
                    .inject((AccountSelectSheet) this);
        }
    }
}
