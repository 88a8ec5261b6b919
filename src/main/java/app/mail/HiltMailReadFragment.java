/*
 * Base class that ties the mail read fragment to Hilt. On attach it wraps the host context once,
 * then injects the MailReadFragment subclass through MailReadComponent, taken from a lazily built
 * FragmentComponentManager. getContext returns that wrapper, and the layout inflater is built on
 * it. Guard fields keep both steps to a single run across repeated attach callbacks.
 */
package app.mail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel;

public abstract class HiltMailReadFragment<T extends BaseMailReadViewModel> extends app.mail2.MailReadFragment<T>
        implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is called, so a second onAttach overload on the same attach skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment must not be attached again to another activity
        MiscUtils.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) ==
                activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    /**
     * Only the first call does work, fixing the wrapper and flag to the base context of that
     * attach.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The cast of this to MailReadFragment means only that concrete class attaches without
            // an exception.
            injected = true;
            ((MailReadComponent) generatedComponent()).injectMailRead((MailReadFragment) this);
        }
    }

    @Nullable public ContextWrapper componentContext;
    /**
     * Assigned only with componentContext, so true guarantees a stored wrapper.
     */
    public boolean disableGetContext;

    @Override @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated read views get a wrapped context linked to this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Nullable @Override
    public Context getContext() {
        // No base context and a false flag give null; a true flag returns the wrapper from first
        // attach instead.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @NonNull @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @NonNull @Override
    public final Object generatedComponent() {
        // Once the manager exists the lock is bypassed; inside the lock the second check blocks
        // duplicate creation.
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
