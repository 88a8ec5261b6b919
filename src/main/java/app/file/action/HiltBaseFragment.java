/*
 * Base for the drive list fragment that connects it to Hilt. On the first attach it wraps the host
 * context once, checks that any later attach uses the same activity, and injects the fragment a
 * single time through the generated component. The component manager is created lazily and shared.
 * getContext returns the wrapper, layout inflation uses it, and view models come from Hilt's
 * factory. Subclasses must be FileListFragment, because inject casts this to it.
 */
package app.file.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mail.select.BaseNavFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * FileListFragment 의 Hilt 컴포넌트 주입을 위한 기반 Fragment
 */
public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseNavFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach and kept afterwards; non-null means context setup has already run.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean contextInjected;

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, and this flag keeps injection to one run per instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach is accepted only for the same activity the existing wrapper belongs
        // to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        initContext();

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater lets views inflated for this fragment reach its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** The drive list registers its fragment result listeners here, once its view exists. */
    public void initFragmentResultListeners() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the base view setup is finished before listeners are registered.
        initFragmentResultListeners();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a re-entrant inject during that call
            // does nothing.
            this.injected = true;
            ((SelectionCallback) this.generatedComponent()).onSelectionChanged((FileListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag read at setup is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
