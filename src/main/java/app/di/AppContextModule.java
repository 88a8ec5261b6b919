/*
 * Holds the Context that ApplicationProvider and ContextProvider read.
 */
package app.di;

import android.content.Context;

public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
