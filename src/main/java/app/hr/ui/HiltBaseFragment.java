package app.hr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for fragments built on BaseGpsFragment. It wraps the context, builds the component
 * once, and injects the fragment once per instance.
 */
public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseGpsFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** Wrapper around the base context, returned by {@link #getContext()}. */
    public ContextWrapper contextWrapper;

    /** When set, {@link #getContext()} returns the wrapper even while the base context is null. */
    public boolean hasParentContext;

    /** Component manager, created lazily under {@link #componentLock}. */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /** Whether this fragment has already been injected. */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // With no base context, return null unless the wrapper must still be returned. Otherwise
        // the wrapper is built before it is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * Attaches to an activity. Fails if an already wrapped context belongs to a different activity.
     */
    @Override
    public void onAttach(Activity activity) {
        // Set before the check so the superclass sees the attach as handled.
        super.onAttach(activity);
        // A retained fragment that re-attaches to another activity would keep a wrapper bound to
        // the old one. This check fails instead of reusing that wrapper.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, so they can reach its component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates {@link #contextWrapper} from the base context, once.
     */
    public final void ensureContext() {
        // A later call never rebuilds the wrapper, even if the base context has changed since.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment through the generated component, only the first time.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the call, so re-entry through the component does not inject
            // twice.
            injected = true;
            ((CompleteListener) generatedComponent()).onComplete((WorkFromHomePlaceRegisterFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking. The field is volatile, so other threads see a fully built
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory so ViewModels can be built through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
