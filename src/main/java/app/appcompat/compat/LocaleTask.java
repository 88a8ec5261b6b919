/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 treats target as a Context. On API 33
 * and later it may push locale tags read from AppLocaleStore into the system locale service, marks
 * the work done through a component setting, and then sets AppCompatDelegate.u. Any other kind
 * treats target as an h1.j_2 holder: it unregisters the holder's observer, decrements
 * tableTracker.a for each of the observer's table ids, and calls f on the tracker when a counter
 * drops from 1.
 */
package app.appcompat.compat;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleTask implements Runnable {
    /**
     * 0 selects the locale branch; every other value selects the observer removal branch.
     */
    public final int kind;
    public final Object target;

    public LocaleTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object localeManager = null;
        switch (i) {
            case 0:
                {
                    // On API 33+, hands the locales stored by the app to the system once, then enables the holder service
                    Context context = (Context) this.target;
                    if (Build.VERSION.SDK_INT >= 33) {
                        ComponentName component = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                        // The component's enabled setting serves as a done marker. Once the value
                        // written at the end of this block is in place, later runs skip the whole
                        // block.
                        if (context.getPackageManager().getComponentEnabledSetting(component) != 1) {
                            i0.f_2 locales;
                            found: {
                                // When i0.a_2.a() holds, the locales come from the locale service
                                // of the first live delegate in AppCompatDelegate.v that has a
                                // context. Otherwise the static AppCompatDelegate.r is used,
                                // falling back to i0.f_2.b when it is null.
                                if (i0.a_2.a()) {
                                    Iterator<WeakReference<AppCompatDelegate>> it = AppCompatDelegate.v.iterator();
                                    while (true) {
                                        q.f_2.a_2 setIterator = (q.f_2.a_2) it;
                                        if (setIterator.hasNext()) {
                                            AppCompatDelegate appCompatDelegate = (AppCompatDelegate) ((WeakReference) setIterator.next()).get();
                                            // Cleared weak references and delegates without a
                                            // context are skipped rather than ending the search.
                                            if (appCompatDelegate == null) {
                                                continue;
                                            }
                                            Context delegateContext = appCompatDelegate.g();
                                            if (delegateContext == null) {
                                                continue;
                                            }
                                            localeManager = delegateContext.getSystemService("locale");
                                        }
                                        // Reached both when the set runs out and right after the
                                        // first usable delegate; a null service in either case
                                        // leads to the i0.f_2.b fallback.
                                        if (localeManager != null) {
                                            locales = i0.f_2.g(AppCompatDelegate.b_2.a(localeManager));
                                            break found;
                                        }
                                        break;
                                    }
                                    locales = i0.f_2.b;
                                } else {
                                    locales = AppCompatDelegate.r;
                                    if (locales == null) {
                                        locales = i0.f_2.b;
                                    }
                                }
                            }
                            // Stored tags are pushed only when locales.d() holds. A null locale
                            // service skips the push, but the component is still enabled below.
                            if (locales.d()) {
                                String localeTags = AppLocaleStore.readLocales(context);
                                Object systemService = context.getSystemService("locale");
                                if (systemService != null) {
                                    AppCompatDelegate.b_2.b(systemService, AppCompatDelegate.a_2.a(localeTags));
                                }
                            }
                            // Written whether or not tags were pushed, so the check at the top of
                            // this block skips it on later runs.
                            context.getPackageManager().setComponentEnabledSetting(component, 1, 1);
                        }
                    }
                    // Set on every run of kind 0, including below API 33, where nothing else
                    // happens.
                    AppCompatDelegate.u = true;
                    return;
                }
            default:
                {
                    // Removes the observer and releases its table references
                    h1.j_2 observerHolder = (h1.j_2) this.target;
                    Intrinsics.g(observerHolder, "this$0");
                    h1.i_2 invalidationTracker = observerHolder.b;
                    h1.i_2.b_2 tableObserver = observerHolder.e;
                    // A holder whose field e was never set stops here: Intrinsics.n is called, and
                    // the throw after it ends the branch.
                    if (tableObserver == null) {
                        Intrinsics.n("observer");
                        throw null;
                    }
                    h1.i_2.c_2 observerWrapper;
                    // The removal from j_4 happens under its lock. A null result means the
                    // observer was not registered, and the branch then does nothing more.
                    synchronized (invalidationTracker.j_4) {
                        observerWrapper = invalidationTracker.j_4.j(tableObserver);
                    }
                    if (observerWrapper != null) {
                        h1.i_2.a_2 tableTracker = invalidationTracker.i;
                        int[] wrapperTableIds = observerWrapper.b;
                        // The loop iterates a copy of the ids, so the wrapper's own array is not
                        // touched while the counters change.
                        int[] tableIds = Arrays.copyOf(wrapperTableIds, wrapperTableIds.length);
                        Intrinsics.g(tableIds, "tableIds");
                        int needsSync;
                        synchronized (tableTracker) {
                            needsSync = 0;
                            for (int tableId : tableIds) {
                                // The post-decrement compares the old value. Example: counters 2
                                // and 1 for two tables become 1 and 0, and only the second sets d
                                // and requests the call to f.
                                if (tableTracker.a[tableId]-- == 1L) {
                                    tableTracker.d = true;
                                    needsSync = 1;
                                }
                            }
                        }
                        // f is called after the tableTracker lock is released, so it never runs
                        // while that lock is held.
                        if (needsSync != 0) {
                            invalidationTracker.f();
                        }
                    }
                    return;
                }
        }
    }
}
