/*
 * Connects a mail read fragment to Hilt. Both onAttach overloads build the context wrapper first
 * and then call injectOnce, which asks generatedComponent for the component and creates its
 * FragmentComponentManager on first use under componentLock. getContext, the layout inflater and
 * the default ViewModel factory are all routed through these wrappers or ViewModelFactories.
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

import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;
import app.context.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel;

/**
 * Base for IxvoMexReadFragment; injects through MailReadFragmentInjector once on first attach.
 */
public abstract class HiltBaseMailReadFragment<T extends BaseMailReadViewModel>
        extends app.mail2.MailReadFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Holds the first wrapper built; later calls never rebuild it, even if the parent context
     * changes.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Flipped to true before the injector is called, so injection happens at most once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, and afterwards only if the same
        // activity attaches again.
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
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Not yet attached means no parent and a false flag, giving null; once the flag is true
        // the method falls through to the cached wrapper.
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
        // The unlocked read skips synchronization once the manager exists; the read inside the
        // lock keeps two threads from both constructing one.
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
            // Must be super.getContext(); calling the override here would recurse back into this
            // method.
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
            // Requires a component implementing MailReadFragmentInjector and an instance of
            // IxvoMexReadFragment, or a cast throws ClassCastException.
            injected = true;
            ((MailReadFragmentInjector) generatedComponent())
                    .inject((IxvoMexReadFragment) this);
        }
    }
}
