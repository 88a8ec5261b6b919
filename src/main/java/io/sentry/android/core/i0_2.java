/*
 * Keeps the shared holder h0_2.b pointing at the activity most recently created, started or
 * resumed, once a() has registered the callbacks. Pause, stop and destroy clear the holder only
 * for a matching activity. The holder keeps a weak reference, so it does not by itself keep the
 * activity alive. close() unregisters the callbacks and empties the holder.
 */
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import b8.e0_2;
import b8.m3_2;
import b8.p0_2;

import java.io.Closeable;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class i0_2 implements p0_2, Closeable, Application.ActivityLifecycleCallbacks {

  public final Application p;

  public i0_2(Application application) {
    io.sentry.util.h_2.b(application, "Application is required");
    this.p = application;
  }

  @Override
  public void a(e0_2 hub, m3_2 options) {
    // Callbacks begin only here, not in the constructor.
    p.registerActivityLifecycleCallbacks(this);
  }

  @Override
  public void close() {
    p.unregisterActivityLifecycleCallbacks(this);
    h0_2.b.a = null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    d(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    d(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    d(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    b(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    b(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    b(activity);
  }

  public final void d(Activity activity) {
    h0_2 holder = h0_2.b;
    WeakReference reference = holder.a;
    // A new reference is made only when none is stored, the stored one was collected, or it points
    // elsewhere; repeat callbacks for the same activity keep it.
    if (reference == null || reference.get() != activity) {
      holder.a = new WeakReference<>(activity);
    }
  }

  public final void b(Activity activity) {
    h0_2 holder = h0_2.b;
    // The identity check against holder.a() stops a late pause of another activity from erasing
    // the stored one.
    if (holder.a() == activity) {
      holder.a = null;
    }
  }
}
