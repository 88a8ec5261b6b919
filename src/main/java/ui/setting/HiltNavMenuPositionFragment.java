/*
 * Base for NavMenuPositionFragment that connects it to Hilt. On attach it first builds a context
 * wrapper tied to the fragment's component, then injects once through
 * NavMenuPositionFragmentInjector. One FragmentComponentManager is created lazily under a lock and
 * serves both injection and callers of generatedComponent. getContext, the layout inflater and the
 * default ViewModel factory all go through that same wrapper and component, so views and
 * ViewModels share one dependency graph.
 */
package ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.mail.select.BindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;

public abstract class HiltNavMenuPositionFragment<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager<Object> {

  /**
   * Built once by injectContextIfNeeded and reused; getContext returns it in place of the host
   * context.
   */
  public ContextWrapper contextWrapper;
  /**
   * Records whether the host context was a Hilt context, letting getContext keep returning the
   * wrapper after detach.
   */
  public boolean hasBaseContext;

  /**
   * Volatile so that a reader skipping the lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectOnce, so this flag keeps injection to a single run.
   */
  public boolean injected = false;

  /**
   * Builds the wrapper before injecting, so the component is reached with the fragment's context
   * already set.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment would be re-attached to a different activity
    MiscUtils.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContextIfNeeded();
    injectOnce();
  }

  /**
   * Only the first call captures the host context, and later calls keep that wrapper;
   * onAttach(Activity) checks the activity for this reason.
   */
  public final void injectContextIfNeeded() {
    if (contextWrapper == null) {
      Context superContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
      hasBaseContext = ContextUtils.isHiltContext(super.getContext());
    }
  }

  /**
   * The flag is set before inject runs, so a nested call during injection is a no-op.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((NavMenuPositionFragmentInjector) generatedComponent()).inject((NavMenuPositionFragment) this);
    }
  }

  /**
   * Inflated views get the component-aware wrapper as their context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Example: detached from a non-Hilt host this returns null; after a Hilt host was recorded it
   * returns the earlier wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  /**
   * Passes the superclass factory to ViewModelFactories.fragmentFactory, whose result backs this
   * fragment's ViewModels.
   */
  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The inner null check stops two threads that both passed the outer check from each creating a
   * manager.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager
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
