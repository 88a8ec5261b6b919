/*
 * Base bottom sheet that hooks a fragment into Hilt. On attach it wraps the host context, checks
 * that the fragment is not reused with another activity, and injects members once through a lazily
 * built component. getContext and the layout inflater return the wrapped context, so views and
 * lookups made from this fragment reach its component. View models come from a factory built
 * around the default one.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mail.select.BaseBottomSheet;
import app.util4.MiscUtils;
import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment2<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent gives other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedOnce = false;
    public boolean hiltInjected;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A first attach has no wrapper yet and passes. A later attach must be to the same
        // activity, or checkArgument fails with this message.
        MiscUtils.checkArgument(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context and hiltInjected is false. Otherwise the
        // wrapper is created if needed and returned, which after a detach can be the earlier
        // wrapper.
        if (super.getContext() == null && !this.hiltInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper, so a new attach context does not replace
        // it.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltInjected = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before injecting, so repeated attaches or both onAttach overloads inject
        // only once. The cast below requires the concrete instance to be a PostShareSheet.
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            ((PostShareSheet_GeneratedInjector) generatedComponent()).injectPostShareSheet((PostShareSheet) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to ViewModelFactories.fragmentFactory together with this
        // fragment, and the result builds this fragment's view models.
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so concurrent first calls create only one manager.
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
