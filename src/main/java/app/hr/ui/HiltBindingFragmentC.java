/*
 * Base for a view-binding fragment that hooks into a Hilt fragment component. When attached, it
 * builds its context wrapper if none exists and injects exactly once through a component that is
 * created lazily and guarded by a lock. The wrapped context is what getContext and the layout
 * inflater expose, and view models use a factory from ViewModelFactories. The subclass must be a
 * VacationDetailFragment, because inject casts this to that type before handing it to
 * ApprovalLineInjector.
 */
package app.hr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mail.select.BindingFragment;
import app.context.ContextUtils;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingFragmentC<T extends ViewBinding> extends BindingFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile field read outside the lock in generatedComponent; volatile makes that unlocked
     * read see a complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Filled in with contextWrapper; when true, getContext still returns the wrapper even after
     * the base context is gone.
     */
    public boolean hasContextFlag;

    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must point to the same activity; otherwise the check
        // fails, because a retained fragment would keep a stale component.
        ContextWrapper wrapper = contextWrapper;
        MiscUtils.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Creating the wrapper before inject means injected members that ask for a context already
        // receive the wrapper.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        // Runs its body only while the wrapper is null, so the first base context decides both
        // fields.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFlag = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ApprovalLineInjector) generatedComponent()).inject((VacationDetailFragment) this);
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through this inflater goes via a context wrapper bound to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Detached and flag false gives null; every other case guarantees the wrapper exists and
        // returns it.
        if (super.getContext() == null && !hasContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default view model factory through
        // ViewModelFactories.fragmentFactory.
        return ViewModelFactories.fragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check is lock-free, and the inner check under
        // componentLock stops a second thread from replacing a manager that was just built.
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
