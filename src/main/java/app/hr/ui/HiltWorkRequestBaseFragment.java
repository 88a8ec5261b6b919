/*
 * Hilt wiring for a BaseWorkRequestWriteFragment whose view model extends
 * BaseWorkRequestWriteViewModel. Each onAttach overload calls ensureContextWrapper and then
 * inject, in that order. inject hands this fragment as a WorkPlanRequestFragment to the
 * component's ChangePlanInjector. getContext and onGetLayoutInflater both serve the wrapped
 * context, and default ViewModel factories are supplied via ViewModelFactories.fragmentFactory.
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
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel;

public abstract class HiltWorkRequestBaseFragment<T extends ViewBinding, K extends BaseWorkRequestWriteViewModel>
    extends BaseWorkRequestWriteFragment<T, K> implements GeneratedComponentManager<Object>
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
    // A wrapper is present only on a repeat attach; the check fails if that wrapper's activity is
    // not this activity.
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

  @Nullable
  @Override
  public Context getContext() {
    // A null base context without a recorded Hilt context yields null instead of wrapping null.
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

  public final void ensureContextWrapper() {
    // The body runs once; later calls keep the first wrapper and flag even if the base context
    // changes.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.
          createContextWrapper(super.getContext(), this);
      contextInjected = ContextUtils.isHiltContext(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set first so inject runs once per instance. The component must implement
      // ChangePlanInjector and this must be a WorkPlanRequestFragment, or the casts throw
      // ClassCastException.
      injected = true;
      ChangePlanInjector injector = ((ChangePlanInjector) generatedComponent());
      WorkPlanRequestFragment fragment = ((WorkPlanRequestFragment) this);
      injector.inject(fragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field plus a re-check inside componentLock give a single manager even when
    // threads race on the first call.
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
