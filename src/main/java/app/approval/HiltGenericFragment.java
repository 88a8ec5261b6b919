/*
 * Hilt base for view-binding fragments built on BindingFragment. It owns a lazily built
 * FragmentComponentManager, wraps the attached context and the layout inflater with Hilt's
 * fragment context wrapper, and injects itself once as a ChangeApprovalLineFragment through
 * ActivityInjector. Attachment drives the order: onAttach creates the wrapper first, then inject
 * pulls the component from generatedComponent. View models come from
 * ViewModelFactories.fragmentFactory wrapped around the superclass's default factory.
 */
package app.approval;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import app.mail.select.BindingFragment;
import app.util4.MiscUtils;
import app.context.ContextUtils;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltGenericFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public boolean hiltContextActive;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is cached across attaches, so attaching to a different activity must fail
        // this check.
        MiscUtils
                .checkArgument(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    public final void initContext() {
        // The first call wins. hiltContextActive records whether the original context was already
        // a Hilt one.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextActive = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void inject() {
        // The guard keeps injection to one run per instance even when both onAttach overloads
        // fire.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) this.generatedComponent()).inject((ChangeApprovalLineFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle activity) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(activity);
        // Views inflated from this inflater get a context tied to this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and no Hilt context was seen; otherwise it creates the
        // wrapper if missing.
        if (super.getContext() == null && !this.hiltContextActive) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus componentLock ensure one manager is
        // created even with concurrent first callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

}
