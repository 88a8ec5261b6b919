/*
 * Static entry point for Java callers to Hilt's lookup of the Application behind a context.
 */
package app.context;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/** The Application behind a context, as Hilt finds it. */
public class AppHelper {
    public static Application getApplication(Context context) {
        return Contexts.getApplication(context);
    }
}
