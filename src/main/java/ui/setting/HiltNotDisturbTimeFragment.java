package ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import app.mail.select.BindingFragment;
import binding.ViewBinding;
import component.GeneratedComponentHolder;
import context.ContextUtils;
import app.util4.MiscUtils;
import app.viewmodel.ViewModelFactories;

public abstract class HiltNotDisturbTimeFragment<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentHolder {

  public ContextWrapper contextWrapper;
  public boolean hasBaseContext;

  public volatile f_2 componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Runs on attach with an activity. The check rejects a second attach to a different activity
   * than the one the existing wrapper was built on.
   */
  @Override
  public void A0(Activity activity) {
    R = true;
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment would be re-attached to a different activity
    MiscUtils.checkArgument(wrapper == null || f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // Wrapper creation must precede injection, because injection reads the component that the
    // wrapper's context feeds.
    injectContextIfNeeded();
    injectOnce();
  }

  @Override
  public void B0(Context context) {
    super.B0(context);
    injectContextIfNeeded();
    injectOnce();
  }

  /**
   * Builds the wrapper only once; later attaches keep the first one, which is what the activity
   * check compares against.
   */
  public final void injectContextIfNeeded() {
    if (contextWrapper == null) {
      Context superContext = super.Z();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
      hasBaseContext = ContextUtils.checkBaseContext(super.Z());
    }
  }

  /**
   * The flag is set before injecting, so repeated attach calls, or a re-entrant call during
   * injection, inject only once.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((NotDisturbTimeFragmentInjector) generatedComponent()).inject((NotDisturbTimeFragment) this);
    }
  }

  /**
   * Inflated views get a wrapped context so that views can reach this fragment's component.
   */
  @Override
  public LayoutInflater H0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.H0(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Returns null only when the fragment is detached and no base context was recorded; otherwise it
   * returns the wrapper, creating it if needed.
   */
  @Override
  public Context Z() {
    if (super.Z() == null && !hasBaseContext) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public androidx.lifecycle.i0_2.b_2 a0() {
    return ViewModelFactories.fragmentFactory(this, super.a0());
  }

  /**
   * Volatile field plus lock ensure exactly one manager even when threads race on first access.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
