/*
 * Runnable that calls h on the held j_2 with its D value and status DEADLINE_EXCEEDED.
 */
package io.sentry.android.core;

import b8.x3_2;

public final class i_2 implements Runnable {
    public final j_2 p;

    public i_2(j_2 p) {
        this.p = p;
    }

    @Override // java.lang.Runnable
    public final void run() {
        j_2 transaction = this.p;
        transaction.h(transaction.D, x3_2.DEADLINE_EXCEEDED);
    }
}
