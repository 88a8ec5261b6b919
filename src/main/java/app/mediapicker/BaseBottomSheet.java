/*
 * Gives the media picker sheet Hilt injection. Either onAttach wraps the host context in a
 * FragmentComponentManager wrapper, then injects members once through a component created lazily.
 * getContext and onGetLayoutInflater hand out that wrapper, so lookups and inflated views see the
 * fragment component. View models without an explicit factory go through ViewModelFactories. The
 * wrapper must exist before injection, and injection casts the instance to MediaSelectBottomSheet.
 */
package app.mediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;

/**
 * Hilt base of the media picker sheet: the sheet's component injects MediaSelectBottomSheet via
 * FragmentInjector.inject and serves its view model. Setup runs at most once per instance.
 */
public abstract class BaseBottomSheet<T extends ViewBinding> extends app.mail.select.BaseBottomSheet<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent first runs; it is then created once and kept.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Set once by ensureContextWrapper and kept for the instance's life; getContext returns it.
     */
    public ContextWrapper contextWrapper;

    /**
     * True when the unwrapped host context was a Hilt context; getContext then returns the wrapper
     * even while the base context is null.
     */
    public boolean hasContext;

    /**
     * Both onAttach overloads call injectMembers, so this flag keeps injection to one pass.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // The base onAttach(Activity) marks the fragment as called.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching again to another activity throws. A retained instance would hold a stale
        // component.
        MiscUtils.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt"
                        + " Fragments should not be retained.");
        // The wrapper must exist before members are injected.
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        // The base onAttach(Context) may also call onAttach(Activity); the existing wrapper and
        // the injected flag make that second pass do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that can see the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only while detached before any activity-backed context was recorded.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        // Also creates the wrapper when the context is asked for before onAttach.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment and the platform's default factory both go to
        // ViewModelFactories.fragmentFactory.
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectMembers() {
        if (!injected) {
            // The flag is set before the call to block a repeated or re-entrant injection.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((MediaSelectBottomSheet) this);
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
        // The volatile manager makes the unlocked fast path see a complete object.
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is the unwrapped host context.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Checks the unwrapped host context, not the new wrapper.
            hasContext = ContextUtils.isHiltContext(super.getContext());
        }
    }
}
