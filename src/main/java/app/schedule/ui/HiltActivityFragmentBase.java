/*
 * Gives a view-binding fragment Hilt member injection and a Hilt-wrapped Context. Both onAttach
 * overloads call ensureContextWrapper, which builds the wrapper from the base context, and then
 * injectMembers. injectMembers takes the component from a lazily created FragmentComponentManager,
 * casts it to ScheduleDetailInjector and injects this fragment as a SettingCalendarFragment.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory
 * passes through ViewModelFactories.fragmentFactory. The injected, contextWrapper and
 * componentManager fields keep each of these steps to one run per instance.
 */
package app.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mail.select.BindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;

public abstract class HiltActivityFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set before the inject call, so a second onAttach skips injection.
     */
    public boolean injected = false;

    /**
     * Volatile so that the double-checked null test in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * True when ContextUtils.isHiltContext accepted the base context; getContext then keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean hasContext;

    @Override
    public void onAttach(Activity activity) {
        // The base onAttach(Activity) marks the fragment as called.
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a reattach to another Activity: if a wrapper already exists, the Activity found
        // through it must be the one now given, or checkArgument fails with this message.
        MiscUtils.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should"
                + " not be retained.");

        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // The subclass must be a SettingCalendarFragment, or the cast in injectMembers throws
            // ClassCastException.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((ScheduleDetailInjector) generatedComponent()).inject((SettingCalendarFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that FragmentComponentManager wraps
        // for this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and hasContext was never set.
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
}
