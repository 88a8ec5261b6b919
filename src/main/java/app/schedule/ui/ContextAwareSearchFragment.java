/*
 * Hilt base for a navigation screen. It builds the fragment's component manager lazily, wraps
 * context and inflater, and injects on first attach by casting this to ScheduleFragment. It also
 * supplies no-op hooks: observeViewModel runs after the base observers, and onSelectionModeChanged
 * replaces the base menu refresh.
 */
package app.schedule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mail.select.BaseNavFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ContextAwareSearchFragment<T extends androidx.viewbinding.ViewBinding> extends BaseNavFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Made once, on the first initContextWrapper call, and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Fixed when the wrapper is made; when true, getContext returns the wrapper even after
     * detaching.
     */
    public boolean returnWrapperWhenDetached;
    /**
     * Volatile so that the lock-free first null check sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is entered only while no manager exists, and the inner
        // check lets just one thread create it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextwrapper = this.componentContext;
        // Fails if this fragment attaches again to an activity other than the one its wrapper came
        // from.
        dagger.hilt.internal.Preconditions.checkState(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Reattaching to the same activity keeps the existing wrapper; the injected flag skips a
        // second injection.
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views see the wrapped context and can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Detached with the flag off: returns null rather than the wrapper.
        if (super.getContext() == null && !this.returnWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.returnWrapperWhenDetached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Pairs with setNavigationClickListener, so the screen can set MainActivity's navigation
     * button as a property; the button keeps the listener, nothing is read back.
     */
    public android.view.View.OnClickListener getNavigationClickListener() {
        // The default is null; screens that need a navigation click override this.
        return null;
    }

    /** The screen's LiveData observers; run with the other observers once the view exists. */
    public void observeViewModel() {
    }

    @Override
    public void initObservers() {
        // The base class's observers are registered first, then the screen's own.
        super.initObservers();
        observeViewModel();
    }

    /** Leaves the search text field: the keyboard goes down and the search itself stays open. */
    public void closeSearchField() {
        // Focus is cleared before the keyboard is hidden.
        topNavigationBar.searchField.clearFocus();
        hideKeyboard(null);
    }

    /** The side menu's calendars were edited; the screen reloads what it lists. */
    public void onSelectionModeChanged() {
    }

    @Override
    public void refreshMenu() {
        // Overrides the base refresh without calling it, so a subclass handles both through
        // onSelectionModeChanged.
        onSelectionModeChanged();
    }

    public void inject() {
        if (!this.injected) {
            // One-shot, because both onAttach overloads may call inject for the same attach.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((ScheduleFragment) this);
        }
    }
}
