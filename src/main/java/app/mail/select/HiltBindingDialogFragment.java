/*
 * Wires Hilt injection into a view-binding fragment: each attach builds the context wrapper once
 * and injects through DialogComponent, whose cast needs the concrete subclass to be a
 * PolarisPreviewFragment. getContext and the layout inflater hand out wrappers tied to this
 * fragment, and ViewModels come from Hilt's fragment factory layered over the default one.
 */
package app.mail.select;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingDialogFragment<VB extends androidx.viewbinding.ViewBinding> extends BindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper contextWrapper;
  public boolean contextAvailable;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A repeat attach must resolve to the same activity as the wrapper already built, or
    // checkState throws with the message below.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag later lets getContext return the cached wrapper even after the host context has
      // become null.
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so the two onAttach overloads together still inject this
      // instance only once.
      injected = true;
      ((DialogComponent) generatedComponent()).inject((PolarisPreviewFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context wrapped around this fragment.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field makes the manager created inside the lock visible
    // to other threads, and the outer check avoids locking after that.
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
