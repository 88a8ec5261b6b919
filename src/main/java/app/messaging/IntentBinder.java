/*
 * Accepts intents bound from inside the same app. deliverIntent rejects any caller whose UID
 * differs from this process. It queues an h_2 runnable carrying the callback's intent on the host
 * service's executor. When the completion task finishes, a ResultCompletionListener calls the
 * callback's b(). The host must be the k_2$a implementation, because deliverIntent casts it to
 * reach the enclosing service.
 */
package app.messaging;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import app.messaging.h_2;
import app.messaging.k_2;
import f7.k_2$a;
import app.messaging.x0_2;

import java.util.Objects;
import java.util.concurrent.Executor;

public class IntentBinder extends Binder {
    public final ServiceHost host;

    public IntentBinder(ServiceHost host) {
        this.host = host;
    }

    public void deliverIntent(x0_2.a_2 callback) {
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "service received new intent via bind strategy");
        }
        ServiceHost serviceHost = host;
        Intent intent = callback.a;
        k_2 service = ((k_2$a) serviceHost).this$0;
        Objects.requireNonNull(service);
        t4.k_2 completion = new t4.k_2<>();
        service.p.execute(new h_2(service, intent, completion));
        t4.f0_2 task = completion.a;
        // Runnable::run runs the completion listener directly on whichever thread finishes the
        // task.
        Executor executor = Runnable::run;
        ResultCompletionListener listener = new ResultCompletionListener(callback);
        task.b.a(new t4.w_2(executor, listener));
        task.s();
    }

    public interface ServiceHost {
    }
}
