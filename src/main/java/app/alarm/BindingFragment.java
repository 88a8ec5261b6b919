/*
 * Hilt-style base fragment for AlarmListFragment. On attach it wraps the context once and asks the
 * lazily built component to inject the fragment once. getContext and the layout inflater then hand
 * out that wrapper, and view models come from a factory wrapped around the default one.
 * onViewCreated calls three empty hooks that subclasses fill.
 */
package app.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.mail.select.BaseNavFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;

/**
 * Hilt base of AlarmListFragment: injects it on attach and serves its view models from the DI component.
 * Once the view exists it registers the result listeners, the observers and the listeners, in
 * that order.
 */
public abstract class BindingFragment<T extends ViewBinding> extends BaseNavFragment<T>
        implements GeneratedComponentManager<Object> {

  /**
   * Made at the first attach and reused afterwards by getContext and as the inflater's base.
   */
  public ContextWrapper contextWrapper;
  /**
   * When true, getContext keeps returning the wrapper even after the fragment's own context is
   * gone.
   */
  public boolean hasBaseContext;
  /**
   * Volatile so the unlocked check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Both onAttach overloads can run for one attach, so this flag keeps injection to a single time.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must belong to this same activity; it is never rebuilt, so
    // reattaching elsewhere would keep the old one.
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

  public final void injectContextIfNeeded() {
    if (contextWrapper == null) {
      // super.getContext() is used because this class's getContext calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = ContextUtils.isHiltContext(super.getContext());
    }
  }

  public void injectOnce() {
    // The flag is set before injecting so a nested call cannot inject twice; the casts require
    // this to be an AlarmListFragment and the component to implement its injector.
    if (!injected) {
      injected = true;
      ((AlarmListFragment_GeneratedInjector) generatedComponent()).injectAlarmListFragment((AlarmListFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment are built on the wrapped context rather than the plain one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Before attach, with no Hilt base context, there is nothing to wrap, so null is returned.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the manager is built once, under componentLock, on first use.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // These hooks run in this order after the base class has set up the view; each is empty here.
    registerResultListener();
    observeViewModel();
    bindListeners();
  }

  public void registerResultListener() {
  }

  public void observeViewModel() {
  }

  public void bindListeners() {
  }
}
