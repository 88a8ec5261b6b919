package app.hr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mail.select.BindingFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for the WorkFromHomeSettingFragment screen. It wraps the context, builds the component
 * once, and injects once.
 */
public abstract class HiltListFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements y7.b_2 {

    /** Wrapper around the base context, returned by {@link #Z()}. */
    public ContextWrapper contextWrapper;

    /** When set, {@link #Z()} returns the wrapper even while the base context is null. */
    public boolean hasParentContext;

    /** Component manager, created lazily under {@link #componentLock}. */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();

    /** Whether this fragment has already been injected. */
    public boolean injected = false;

    @Override
    public Context Z() {
        // With no base context, return null unless the wrapper must still be returned.
        if (super.Z() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * Attaches to an activity. Fails if an already wrapped context belongs to a different activity.
     */
    @Override
    public void A0(Activity activity) {
        // Set before the check so the superclass sees the attach as handled.
        R = true;
        // Fails if the fragment re-attaches to a different activity than the one its existing
        // wrapper belongs to.
        e.a_2.c(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        inject();
    }

    @Override
    public void B0(Context context) {
        super.B0(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater H0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.H0(savedInstanceState);
        // Views inflated here get a context tied to this fragment.
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * Creates {@link #contextWrapper} from the base context, once.
     */
    public final void ensureContext() {
        // The wrapper is built only once and never rebuilt afterwards.
        if (contextWrapper == null) {
            Context context = super.Z();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            hasParentContext = u7.a_2.a(super.Z());
        }
    }

    /**
     * Injects this fragment through the generated component, only the first time.
     */
    public void inject() {
        if (!injected) {
            // The flag is set first, so a re-entrant call does not inject again.
            injected = true;
            ((ScreenInjector) generatedComponent()).injectScreen((WorkFromHomeSettingFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking over the volatile field.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public androidx.lifecycle.i0_2.b_2 a0() {
        // Wraps the default ViewModel factory for Hilt.
        return w7.a_2.b(this, super.a0());
    }

}
