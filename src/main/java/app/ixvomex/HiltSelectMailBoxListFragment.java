/*
 * Gives a SelectMailBoxBottomSheet subclass its Hilt setup: the first attach creates the context
 * wrapper, records a flag from the parent context and injects the sheet, while later attaches only
 * re-check the activity or do nothing. The component comes from a FragmentComponentManager created
 * on demand, and the fields carry this state between lifecycle calls.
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

/**
 * Base for SelectIxvoMexBoxSheet; injects through MailListFragmentInjector once, on the first
 * attach.
 */
public abstract class HiltSelectMailBoxListFragment<T extends BaseSelectMailBoxViewModel>
        extends SelectMailBoxBottomSheet<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Built in initContextWrapper behind a null check, so each instance gets one wrapper, which
     * getContext returns from then on.
     */
    public ContextWrapper componentContext;
    /**
     * True only if ContextUtils.isHiltContext held for the parent context when the wrapper was
     * built; it lets getContext return that wrapper when there is no parent.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before injection, so the sheet is injected at most once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach with a different activity leaves this false, since the wrapper still
        // resolves to the first activity.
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
        // Wraps the superclass inflater again on each call, so inflated views see a context tied
        // to this sheet.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // No parent and no flag gives null, as before the first attach; otherwise the wrapper is
        // built if needed and returned.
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
        // The outer check skips the lock on the common path; the inner check ensures only one
        // manager is ever created.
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
            // super.getContext() because the overriding getContext calls this method.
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
            // The component must implement MailListFragmentInjector and this must be a
            // SelectIxvoMexBoxSheet, or a cast throws ClassCastException.
            injected = true;
            ((MailListFragmentInjector) generatedComponent())
                    .inject((SelectIxvoMexBoxSheet) this);
        }
    }
}
