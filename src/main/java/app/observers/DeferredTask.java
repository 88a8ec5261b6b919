/*
 * Runnable that runs one of two deferred jobs chosen by type: 0 passes a StartupTask to its guard
 * wrapped in a GuardedAction, and any other type saves a PreferenceQueue's items to
 * SharedPreferences as one string.
 */
package app.observers;

import android.content.SharedPreferences;

import prefs.PreferenceQueue;

public final class DeferredTask implements Runnable {
    public final int type;

    public final Object target;

    public DeferredTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                StartupTask task = (StartupTask) target;
                task.guard.runGuarded(new GuardedAction(task, 0));
                return;
            }
            default: {
                PreferenceQueue queue = (PreferenceQueue) target;
                // Locks items for the whole join so writers locking the same list can't change it
                // mid-loop.
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.preferences.edit();
                    String key = queue.key;
                    StringBuilder builder = new StringBuilder();

                    // Each item is followed by the separator, so items a and b with "," store
                    // "a,b,", and no items store an empty string.
                    for (String item : queue.items) {
                        builder.append(item);
                        builder.append(queue.separator);
                    }

                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            }
        }
    }
}
