/*
 * Registers three boolean flags, each defaulting to true, in a factory built from the URI that
 * t5_2.a returns, and keeps the two service safelist flags in statics. a always reports true,
 * while b and c read the current values of those stored flags.
 */
package app.events;

import android.net.Uri;
import app.events.a6_2;
import app.events.bb_2;
import app.events.d6_2;
import app.events.t5_2;

/**
 * Flags that control the measurement safelists.
 */
public final class SafelistFlags implements bb_2 {
    public final static d6_2 storeNullSafelist;
    public final static d6_2 storeSafelist;

    static {
        Uri baseUri = t5_2.a("com.google.android.gms.measurement");

        a6_2 flagFactory = new a6_2(null, baseUri, true, false).a();

        flagFactory.c("measurement.collection.event_safelist", true);

        storeNullSafelist = flagFactory.c("measurement.service.store_null_safelist", true);

        storeSafelist = flagFactory.c("measurement.service.store_safelist", true);
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final boolean b() {
        return (boolean) storeNullSafelist.b();
    }

    @Override
    public final boolean c() {
        return (boolean) storeSafelist.b();
    }
}
