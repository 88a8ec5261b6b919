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
  Hilt base for DocumentReadFragment: wraps the fragment context and injects the fragment once on attach.
 */
public abstract class HiltFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object>{
  //get reference of HiltFragmentComponentManager
  public volatile FragmentComponentManager componentManager;
  //mutex lock for componentManager
  public final Object componentLock = new Object();
  /**
   * Created once by initContext and kept for the fragment's lifetime; a retained fragment
   * re-attached to another activity keeps the old wrapper.
   */
  public ContextWrapper contextWrapper;
  public boolean hasHiltContext;
  /**
   * Guards inject so a second onAttach call does not inject the fields again.
   */
  public boolean injected = false;
  
  /**
    If a context wrapper already exists, it must belong to the given activity.
     */
  @Override public void onAttach(Activity activity){
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Checked before initContext, because initContext keeps the first wrapper and would silently
    // reuse one from another activity.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // Injection follows initContext so injected code sees the wrapped context.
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
      // Read once with the wrapper; getContext consults it while detached to decide between null
      // and the stale wrapper.
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  /**
   * Injects this fragment through the generated component; runs only once.
   */
  public void inject(){
    if(!injected){
      // Set before the component call, so a re-entrant onAttach during injection does not inject
      // twice.
      injected = true;
      DocumentReadFragment documentReadFragment = (DocumentReadFragment) this;
      ((DocumentLoadListener) generatedComponent()).onDocumentLoaded(documentReadFragment);
    }
  }
  
  /**
   * Returns an inflater bound to a context wrapper around the inherited inflater.
   */
  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a wrapper tied to this fragment, so they can be
    // injected from the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  /**
   * Returns null while detached unless hasHiltContext is set; otherwise the wrapped context.
   */
  @Override public Context getContext(){
    // Without a host and without hasHiltContext the wrapper is not handed out; otherwise the
    // existing wrapper is returned even after detach.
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
    // componentManager is volatile so a thread outside the lock never sees a half-built manager.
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
