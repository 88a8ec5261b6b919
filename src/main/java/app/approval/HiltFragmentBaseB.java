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
  Hilt base for DocumentWriteFragment: wraps the fragment context and injects the fragment once on attach.
 */
public abstract class HiltFragmentBaseB<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object>{
  //get reference of HiltFragmentComponentManager
  public volatile FragmentComponentManager componentManager;
  //mutex lock for componentManager
  public final Object componentLock = new Object();
  /**
   * Created once by initContext and reused on every later attach.
   */
  public ContextWrapper contextWrapper;
  public boolean hasHiltContext;
  /**
   * Keeps inject to a single run across both onAttach overloads.
   */
  public boolean injected = false;
  
  /**
    If a context wrapper already exists, it must belong to the given activity.
     */
  @Override public void onAttach(Activity activity){
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Must run before initContext, which otherwise keeps a wrapper from an earlier activity.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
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
      // Decides whether getContext still returns the wrapper after detach.
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment through the generated component; runs only once.
   */
  public void inject(){
    if(!injected){
      // Set first so a re-entrant attach during injection is ignored.
      injected = true;
      ((ItemSelectListener) generatedComponent()).onItemSelected((DocumentWriteFragment) this);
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
    // Null only when both the host context and hasHiltContext are absent.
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
    // Double-checked on the volatile field; only the first caller builds the manager.
    if(componentManager == null){
      synchronized(componentLock){
        if(componentManager == null){
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }


}
