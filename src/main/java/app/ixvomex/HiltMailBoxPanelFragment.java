/*
 * Supplies Hilt injection for a BaseBottomSheet subclass that must be an UnsubscribeSheet.
 * Attaching runs initContextWrapper, then injectOnce, which casts the lazily created component to
 * MailReadInjector and injects into this sheet. All getContext calls share a single wrapper, and
 * the ViewModel factory is the result of ViewModelFactories.fragmentFactory over the superclass
 * factory.
 */
package app.ixvomex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.mail.select.BaseBottomSheet;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;
import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMailBoxPanelFragment<T extends androidx.viewbinding.ViewBinding>
        extends BaseBottomSheet<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Created on the first initContextWrapper call and returned unchanged by getContext
     * afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from ContextUtils.isHiltContext on the parent context when the wrapper is built; later
     * calls leave it as is.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only for creating componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * True from just before the first inject onward, so later attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity makes this condition false, because the existing
        // wrapper still points to the first.
        MiscUtils.checkArgument(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Not cached: every call makes a new wrapper over the superclass inflater.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // With the flag false and no parent, null; with the flag true and no parent, the wrapper
        // from the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.fragmentFactory(this, parentFactory);

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: only the first caller to take the lock builds the manager, and every
        // other caller reuses it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            // super.getContext() avoids calling the override, which would loop back here.
            Context parentContext = super.getContext();
            componentContext =
                    FragmentComponentManager.createContextWrapper(
                            parentContext,
                            this);
            disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Needs MailReadInjector on the component and an UnsubscribeSheet instance; otherwise
            // the casts throw ClassCastException.
            injected = true;
            ((MailReadInjector) generatedComponent())
                    .inject((UnsubscribeSheet) this);
        }
    }
}
