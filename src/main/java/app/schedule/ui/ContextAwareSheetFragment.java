/*
 * Hilt base for a binding-backed screen. It lazily creates the component manager, wraps the host
 * context and inflater, and injects on first attach with this cast to ScheduleAddFragment through
 * ScheduleAddInjector. Result listeners are registered from onCreate, after the base fragment is
 * created.
 */
package app.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mail.select.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ContextAwareSheetFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created by the first initContextWrapper call and reused afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Evaluated only when the wrapper is made; when true, getContext keeps returning the wrapper
     * after detach.
     */
    public boolean returnWrapperWhenDetached;
    /**
     * Volatile so that the lock-free null check sees a manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** The listeners for the results of the sheets this screen opens; set once per fragment. */
    public void initResultListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, and because onCreate does not run again when only the
        // view is recreated, the listeners are not registered twice.
        initResultListeners();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is null, and the
        // second check stops a duplicate.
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
        ContextWrapper contextwrapper = this.componentContext;
        // The state check fails if a second attach brings an activity that differs from the one
        // behind the stored wrapper.
        dagger.hilt.internal.Preconditions.checkState(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The existing wrapper is kept on reattach, and the injected flag skips a repeat
        // injection.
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
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.returnWrapperWhenDetached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Checked so that injection happens once, even when both onAttach overloads run.
        if (!injected) {
            this.injected = true;
            ((ScheduleAddInjector) generatedComponent()).inject((ScheduleAddFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapped context and so can reach this fragment's component.
        return LayoutInflater.from((FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    public Context getContext() {
        // Detached with the flag off: null is returned instead of the wrapper.
        if (super.getContext() == null && !this.returnWrapperWhenDetached) {
            return null;
        } else {
            initContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
