/*
 * Decodes binder calls for the interface named in the constructor and forwards them to the
 * subclass, which must also implement e2_2 or the casts fail. Code 1 carries an event call, code 2
 * asks for an int, and any other code returns false.
 */
package app.events;

import android.os.Bundle;
import android.os.Parcel;
import app.events.e1_2;
import app.events.e2_2;
import app.events.m0_2;
import app.events.n0_2;

public abstract class EventHandlerStub extends m0_2 implements e1_2 {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean a(int what, Parcel in, Parcel reply, int flags) {
        switch (what) {
            case 1:
                // Reads two strings, a Bundle via n0_2.a, then a long, matching the sender's write
                // order; reordering these reads would misalign the parcel.
                String event = in.readString();
                String origin = in.readString();
                Bundle extras = (Bundle) n0_2.a(in, Bundle.CREATOR);
                long stamp = in.readLong();
                n0_2.b(in);
                ((e2_2) this).l(event, origin, extras, stamp);
                reply.writeNoException();
                break;
            case 2:
                int register = ((e2_2) this).d();
                reply.writeNoException();
                reply.writeInt(register);
                break;
            default:
                return false;
        }
        return true;
    }
}
