/*
 * Adds Hilt dependency injection to a binding-based bottom sheet fragment. On attach it wraps the
 * fragment's context in a Hilt context wrapper once, and injects members once through the
 * generated component, which is built lazily under a lock. getContext and onGetLayoutInflater hand
 * out the wrapped context, and getDefaultViewModelProviderFactory routes view model creation
 * through Hilt's fragment factory. Injection casts this fragment to SurveyWriteFragment, so only
 * that type can complete it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import app.util4.MiscUtils;
import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import app.mail.select.BaseBottomSheet;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingFragment<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching is accepted only for the same activity; a wrapper made for a different
        // activity fails the check with the message below.
        MiscUtils.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads can run for a single attach, so the injected flag inside inject
        // keeps injection to one run.
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @CallSuper
    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @Nullable
    @Override
    public Context getContext() {
        // Before the first attach the base context is null and hasBaseContext is still false, so
        // null is returned rather than a wrapper around no context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.fragmentFactory(this, factory);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two threads passing the first check together
                // build only one manager; volatile makes the new manager visible to other threads.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is created once and then reused for every later call, including later
        // attaches.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    // injection point
    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((SurveyWriteFragment) this);
        }
    }

}
