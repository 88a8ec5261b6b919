/*
 * Hilt base for a bottom sheet. A single FragmentComponentManager is built on demand, the host
 * context and inflater are wrapped so lookups go through the fragment's component, and the first
 * attach injects the sheet. The inject step casts this to CalendarColorSheet and the component to
 * ComponentInjector, so that sheet is the only subclass this fits.
 */
package app.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mail.select.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ContextAwareFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, made once and reused for every later getContext call.
     */
    public ContextWrapper componentContext;
    /**
     * Captured next to the wrapper; when true, the wrapper is still returned after detaching
     * instead of null.
     */
    public boolean returnWrapperWhenDetached;
    /**
     * The volatile write lets other threads see the finished manager without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock guards only creation; once the manager exists, callers skip synchronization.
        // The inner check keeps two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextwrapper = componentContext;
        // The state check fails if a second attach brings an activity other than the one behind
        // the stored wrapper.
        dagger.hilt.internal.Preconditions.checkState(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // initContextWrapper acts only while the wrapper is null, so the first attach's wrapper
        // survives reattachment.
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // If the fragment is detached and the flag is off, this returns null; otherwise it returns
        // the wrapper.
        if (super.getContext() == null && !returnWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.returnWrapperWhenDetached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Guards against double injection when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) generatedComponent()).inject((CalendarColorSheet) this);
        }
    }
}
