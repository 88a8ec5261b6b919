/*
 * Equips a view-binding bottom sheet with Hilt member injection and a Hilt-wrapped Context. On
 * either onAttach overload, ensureContextWrapper creates the wrapper once and injectMembers then
 * runs. injectMembers casts the lazily built component to ItemCallback and hands this sheet to
 * onItemSelected as a ProjectSelectSheet. getContext and onGetLayoutInflater return wrapped
 * contexts, and the default ViewModel factory is routed through
 * ViewModelFactories.fragmentFactory. The injected flag, the null check on contextWrapper and the
 * locked creation of componentManager each limit their step to one run.
 */
package app.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mail.select.BaseBottomSheet;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;

public abstract class HiltDialogBase<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked null test in generatedComponent never reads a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * True when ContextUtils.isHiltContext accepted the base context; getContext then keeps
     * handing out the wrapper after the base context becomes null.
     */
    public boolean hasContext;

    /**
     * Set before onItemSelected is called, so a second attach does not repeat the call.
     */
    public boolean injected = false;

    @Override public void onAttach(Activity activity) {
        // The base onAttach(Activity) marks the fragment as called.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching again is allowed only to the Activity the existing wrapper resolves to; any
        // other fails checkArgument.
        MiscUtils.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt"
                + " Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a FragmentComponentManager wrapper around the superclass
        // inflater, so inflated views see the wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this));
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and hasContext is false.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((ItemCallback) generatedComponent()).onItemSelected((ProjectSelectSheet) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The subclass must be a ProjectSelectSheet, or the cast in injectMembers throws
     * ClassCastException.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasContext = ContextUtils.isHiltContext(super.getContext());
        }
    }
}
