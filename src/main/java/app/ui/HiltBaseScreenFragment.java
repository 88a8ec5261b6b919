/*
 * Base screen fragment with the same Hilt setup as the bottom-sheet base: a wrapped context on
 * attach, a one-time member injection through a lazily built component, and a view model factory
 * wrapped around the default one. It adds two hooks for subclasses: addEventHandler runs right
 * after the inherited initObservers, and onModeChanged forwards its value to onMediaPickerResult.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mail.select.BindingFragment;
import app.util4.MiscUtils;
import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseScreenFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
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
        // Returns null while there is no base context and hiltInjected is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hiltInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Created only once; a later attach context does not replace the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltInjected = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before injecting, so repeated attaches or both onAttach overloads inject
        // only once. The casts below require the component to be the generated injector and the
        // concrete instance to be a PostWriteFragment.
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            ((ListFragment_GeneratedInjector) generatedComponent()).injectListFragment((PostWriteFragment) this);
        }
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

    /** Wires the screen's buttons; runs with the observers, once the view exists. */
    public void addEventHandler() {
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Runs after super, so subclass handlers are wired once the inherited observers are in
        // place.
        addEventHandler();
    }

    /** A picker of the screen asks to be opened again, by the request code it was opened with. */
    public void onMediaPickerResult(int requestCode) {
    }

    @Override
    public void onModeChanged(int mode) {
        // The mode value is passed on unchanged as the request code.
        onMediaPickerResult(mode);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment-level factory wraps the default one, so plain and injected view models both
        // come from here.
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
