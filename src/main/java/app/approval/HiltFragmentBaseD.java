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
  Hilt base for SelectDocumentFormFragment: wraps the fragment context and injects the fragment once on attach.
 */
public abstract class HiltFragmentBaseD<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object>{
    //get reference of HiltFragmentComponentManager
    public volatile FragmentComponentManager componentManager;
    //mutex lock for componentManager
    public final Object componentLock = new Object();
    /**
     * Created once by initContext; later attaches keep this instance.
     */
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Ensures the component injects this fragment only once.
     */
    public boolean injected = false;

    /**
     If a context wrapper already exists, it must belong to the given activity.
     */
    @Override public void onAttach(Activity activity){
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Checked before initContext, because an existing wrapper is never replaced.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Injection follows wrapper creation.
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
            // Recorded alongside the wrapper and read by getContext while detached.
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment through the generated component; runs only once.
     */
    public void inject(){
        if(!injected){
            // Set before calling the component so a nested attach skips injection.
            injected = true;
            ((ContactsLoadListener) generatedComponent()).onContactsLoaded((SelectDocumentFormFragment) this);
        }
    }

    /**
     * Returns an inflater bound to a context wrapper around the inherited inflater.
     */
    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns null while detached unless hasHiltContext is set; otherwise the wrapped context.
     */
    @Override public Context getContext(){
        // Null is returned only with no host context and no hasHiltContext.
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
                    // Built under componentLock; the volatile field publishes it to other threads.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


}
