package app.hr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base fragment that wraps its context for Hilt and injects itself when it is attached.
 */
public abstract class HiltFragmentF<T extends ViewBinding, K extends ApprovalViewModelBase> extends WorkRequestDetailFragment<T, K>
        implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    public boolean contextInjected;
    public boolean injected = false;

    /** Rejects an instance that is attached again to a different activity */
    @Override
    public void onAttach(Activity activity) {
        // The superclass call runs first so that super.getContext() is set before the wrapper is
        // made.
        super.onAttach(activity);
        // A wrapper that already exists must belong to this same activity. Reattaching to a
        // different one fails here.
        MiscUtils.checkArgument(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    /** Wraps the context and injects this fragment */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Returns an inflater bound to a {@link ViewComponentManager.FragmentContextWrapper} of this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Creates the {@link ContextWrapper} if it is not set yet.
     */
    public final void ensureContextWrapper() {
        // The wrapper is created once and reused on later attaches.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This records whether the base context is a Hilt context. getContext() uses it to
            // keep returning the wrapper after detach.
            contextInjected = ContextUtils.isHiltContext(super.getContext());
        }
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void inject() {
        // The flag is set before injecting, so a second attach through either onAttach overload
        // skips injection.
        if (!injected) {
            injected = true;
            ((WorkListInjector) generatedComponent()).inject((ChangeWorkPlanRequestDetailFragment) this);
        }
    }

    /** @return null without a base context unless {@code contextInjected} is set, otherwise the wrapped {@link Context} */
    @Override
    public Context getContext() {
        // With no base context and no Hilt context recorded, null is returned instead of creating
        // a wrapper around a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /** @return A default ViewModel Factory that can assist with ViewModel creation for this Fragment */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate for view models that are not provided by the
        // component.
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Returns the generated component, creating its manager on first use */
    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets later callers skip the lock once
        // the manager has been published.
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
