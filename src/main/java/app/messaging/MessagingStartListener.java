/*
 * When its callback method a runs, checks the owning FirebaseMessaging.a_2. Only if that owner's
 * b() returns true does it call g() on the FirebaseMessaging instance enclosing the owner.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingStartListener implements w6.b_2 {
    public final FirebaseMessaging.a_2 owner;

    public MessagingStartListener(FirebaseMessaging.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(w6.a_2 task) {
        FirebaseMessaging.a_2 current = owner;
        if (current.b()) {
            FirebaseMessaging messaging = current.this$0;
            com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
            messaging.g();
        }
    }
}
