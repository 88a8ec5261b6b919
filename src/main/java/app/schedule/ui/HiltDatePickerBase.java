/*
 * Adds Hilt member injection and a Hilt-wrapped Context to a view-binding bottom sheet. Each
 * onAttach overload first builds the ContextWrapper through ensureContextWrapper and then runs
 * injectMembers. injectMembers casts the component from a lazily created FragmentComponentManager
 * to RepeatFragmentInjector and injects this sheet as a SelectRepeatBottomSheet. getContext and
 * onGetLayoutInflater expose wrapped contexts, and ViewModelFactories.fragmentFactory wraps the
 * default ViewModel factory. The fields injected, contextWrapper and componentManager make each
 * step happen once per instance.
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

public abstract class HiltDatePickerBase<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile because generatedComponent reads it without the lock before taking componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Set from ContextUtils.isHiltContext on the base context; when true, getContext still returns
     * the wrapper after the base context turns null.
     */
    public boolean hasContext;

    /**
     * Set ahead of the inject call, so repeated onAttach calls inject once.
     */
    public boolean injected = false;

    @Override public void onAttach(Activity activity) {
        // The base onAttach(Activity) marks the fragment as called.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // When a wrapper already exists, the Activity found through it must equal the one passed
        // in; otherwise checkArgument fails with this message.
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
        // The returned inflater works on a FragmentComponentManager wrapper around the inflater
        // from the superclass.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this));
    }

    @Override
    public Context getContext() {
        // Null only when the base context is null and hasContext is false.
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
            ((RepeatFragmentInjector) generatedComponent()).inject((SelectRepeatBottomSheet) this);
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
     * The subclass must be a SelectRepeatBottomSheet, or the cast in injectMembers throws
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
