package app.hr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel;

/**
 * Hilt base for WorkPlaceFragment, whose type argument is a BaseWorkPlaceViewModel. It wraps the
 * context and injects once.
 */
public abstract class HiltWorkPlaceFragment<T extends BaseWorkPlaceViewModel> extends BaseWorkPlaceFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Wrapper around the base context, returned by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;

    /**
     * When set, {@link #getContext()} returns the wrapper even while the base context is null.
     */
    public boolean hasParentContext;

    /**
     * Component manager, created lazily under {@link #componentLock}.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Whether this fragment has already been injected.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // With no base context, return null unless the wrapper must still be returned.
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
        // Fails if a re-attach targets a different activity than the existing wrapper's.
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
        // Views inflated here get a context tied to this fragment.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates {@link #contextWrapper} from the base context, once.
     */
    public final void ensureContext() {
        // The wrapper is built only on the first call.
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
            // The flag is set before injecting, so a second call does nothing.
            injected = true;
            ((DetailInjector) generatedComponent()).injectFragment((WorkPlaceFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking. Volatile makes the finished manager visible to other
            // threads.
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
        // Wraps the default ViewModel factory for Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
