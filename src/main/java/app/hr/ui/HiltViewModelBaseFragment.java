/*
 * Adds Hilt injection to a WorkRequestDetailFragment whose view model extends
 * ApprovalViewModelBase. On attach the fragment first wraps its base context once, then calls
 * inject, which passes itself as a HolidayWorkRequestDetailFragment to the component's injectWork.
 * getContext returns that same wrapper and layout inflation uses it, and the default ViewModel
 * factory is passed through ViewModelFactories.fragmentFactory.
 */
package app.hr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dagger.hilt.internal.GeneratedComponentManager;
import app.context.ContextUtils;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;

public abstract class HiltViewModelBaseFragment<T extends ViewBinding, K extends ApprovalViewModelBase>
    extends WorkRequestDetailFragment<T, K> implements GeneratedComponentManager<Object>
{
  public ContextWrapper contextWrapper;
  public boolean contextInjected;
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(@NotNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to the activity now attaching, or the
    // check fails.
    MiscUtils.checkArgument(wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @NotNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.
        createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.
          createContextWrapper(super.getContext(), this);
      // Set only when the wrapper is first built, so contextInjected being true guarantees a
      // wrapper exists.
      contextInjected = ContextUtils.isHiltContext(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting so the second onAttach path cannot inject twice. The casts throw
      // unless the component is a WorkInjector and this is a HolidayWorkRequestDetailFragment.
      injected = true;
      WorkInjector injector = ((WorkInjector) generatedComponent());
      HolidayWorkRequestDetailFragment fragment = ((HolidayWorkRequestDetailFragment) this);
      injector.injectWork(fragment);
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // With no base context and no recorded Hilt context there is nothing to wrap, so null is
    // returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NotNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Created lazily under componentLock with a second null check, so concurrent first calls share
    // one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
