/*
 * Gives a navigation fragment Hilt injection by hand. Both onAttach variants create the wrapped
 * context once and inject once; the Activity variant also checks that the activity is the same
 * one. getContext and the layout inflater hand out wrapped contexts tied to this fragment, so
 * lookups resolve against the fragment component. generatedComponent builds that component lazily
 * under a lock. The default view-model factory is wrapped so that Hilt view models can be created.
 */
package app.contact.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mail.select.BaseNavFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for the contact select list fragment (the mail writer's contact picker), the same as
 * the contact list's: it wraps the context, builds the component and injects once.
 */
public abstract class SelectContactListBaseFragment<T extends ViewBinding> extends BaseNavFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Never reset, so injection happens at most once per instance, even across a re-attach.
     */
    public boolean injected = false;
    /**
     * Volatile, so that the double-checked lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Null until the first attach or the first getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when the getContext fix is disabled for the host context.
     */
    public boolean contextReady;

    @Override
    public void onAttach(Activity activity) {
        // The base onAttach(Activity) marks the fragment as called.
        super.onAttach(activity);
        ContextWrapper context = this.contextWrapper;
        // Becomes false only when a wrapper already exists and belongs to another activity.
        boolean z = false;
        // A second attach must come from the same activity, because the wrapped context keeps the
        // first one.
        if (context == null || FragmentComponentManager.findActivity(context) == activity) {
            z = true;
        }
        // Fails with the message below in that case.
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * This overload skips the same-activity check; it only makes the wrapper and injects.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper is made once and kept, so getContext keeps returning the same wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the unwrapped host context.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a second onAttach never injects again.
            this.injected = true;
            ((BottomSheetInjector) generatedComponent()).injectBottomSheet((SelectContactListFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A fresh wrapper is made on each call, around the inflater the base built.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt fragment context, which lets views inside be injected.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, as a plain Fragment does, unless the context fix is
        // turned off.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        // Made here too, since with the fix disabled getContext can run before onAttach.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory falls back to the base factory for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock on the volatile field builds the component only once across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first returns the component from the same single manager.
        return this.componentManager.generatedComponent();
    }
}
