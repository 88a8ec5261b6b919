package app.approval;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mail.select.BindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
  Hilt base for PostApprovalFragment: wraps the fragment context and injects the fragment once on attach.
 */
public abstract class HiltFragmentBaseC<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object>{
    //get reference of HiltFragmentComponentManager
    public volatile FragmentComponentManager componentManager;
    //mutex lock for componentManager
    public final Object componentLock = new Object();
    /**
     * Created once by initContext; a later attach reuses it unchanged.
     */
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Prevents a second injection when onAttach runs again.
     */
    public boolean injected = false;

    /**
     If a context wrapper already exists, it must belong to the given activity.
     */
    @Override public void onAttach(Activity activity){
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattachment to a different activity, because the kept wrapper would still point
        // at the first one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Runs after initContext so the injected members see the wrapped context.
        inject();
    }

    @Override public void onAttach(Context context){
        super.onAttach(context);
        initContext();
        inject();
    }

    public final void initContext(){
        if(contextWrapper == null){
            Context ctx = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(ctx, this);
            // Stored once; a false value makes getContext return null after detach.
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment through the generated component; runs only once.
     */
    public void inject(){
        if(!injected){
            // Flag is set before the component call so re-entry cannot inject twice.
            injected = true;
            ((ResultCallback2) generatedComponent()).onResult((PostApprovalFragment) this);
        }
    }

    /**
     * Returns an inflater bound to a context wrapper around the inherited inflater.
     */
    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per inflater call, bound to this fragment so inflated views can reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns null while detached unless hasHiltContext is set; otherwise the wrapped context.
     */
    @Override public Context getContext(){
        // Returns the kept wrapper after detach only when hasHiltContext is true.
        if(super.getContext() == null && !hasHiltContext){
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    /**
     Creates the component manager lazily with double-checked locking.
     */
    @Override public final Object generatedComponent(){
        if(componentManager == null){
            synchronized(componentLock){
                if(componentManager == null){
                    // Only one manager is built, even when several threads race here.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


}
