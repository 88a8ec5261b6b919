/*
 * Supplies Hilt member injection and a Hilt-wrapped Context to a view-binding bottom sheet. Both
 * onAttach overloads call ensureContextWrapper to build the wrapper once and then injectMembers.
 * injectMembers takes the component from a lazily created FragmentComponentManager, casts it to
 * ConfirmInjector and injects this sheet as a SelectAlarmReceiverFragment. getContext and
 * onGetLayoutInflater return wrapped contexts, and ViewModelFactories.fragmentFactory wraps the
 * default ViewModel factory. The fields injected, contextWrapper and componentManager each keep
 * their setup step to a single run per instance.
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

public abstract class HiltFragmentBase<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that generatedComponent can test it before locking and still see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Holds the result of ContextUtils.isHiltContext on the base context; when true, getContext
     * returns the wrapper even after the base context is gone.
     */
    public boolean hasContext;

    /**
     * Flipped before the inject call, so repeated attaches inject only once.
     */
    public boolean injected = false;

    @Override public void onAttach(Activity activity) {
        // The base onAttach(Activity) marks the fragment as called.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // With a wrapper already in place, the Activity found through it must be the one now
        // passed in, or checkArgument fails with this message.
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
        // Inflated views get a FragmentComponentManager wrapper built around the superclass
        // inflater.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this));
    }

    @Override
    public Context getContext() {
        // Null only while the base context is null and hasContext is still false.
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
            ((ConfirmInjector) generatedComponent()).inject((SelectAlarmReceiverFragment) this);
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
     * The subclass must be a SelectAlarmReceiverFragment, or the cast in injectMembers throws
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
