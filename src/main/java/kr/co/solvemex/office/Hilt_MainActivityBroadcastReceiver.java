/*
 * Receiver base that injects MainActivityBroadcastReceiver on its first broadcast, using the
 * singleton component obtained from the application. Injection runs at most once across threads,
 * through double-checked locking on the volatile injected flag.
 */
package kr.co.solvemex.office;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.context.AppHelper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivityBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected;
    public final Object componentLock;

    public Hilt_MainActivityBroadcastReceiver() {
        super();
        injected = false;
        componentLock = new Object();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (componentLock) {
                if (!injected) {
                    Application application = AppHelper.getApplication(context.getApplicationContext());
                    boolean isHolder = application instanceof GeneratedComponentManager;
                    Object[] args = new Object[1];
                    args[0] = application.getClass();
                    if (!isHolder) {
                        // The application must implement GeneratedComponentManager; otherwise
                        // IllegalArgumentException reports the application's actual class through
                        // the %s placeholder.
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s", args));
                    }
                    ((MainActivityBroadcastReceiver_GeneratedInjector) ((GeneratedComponentManager) application).generatedComponent()).inject((MainActivityBroadcastReceiver) this);
                    // Set only after inject returns, so if inject throws, the flag stays false and
                    // the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }
}
