/*
 * Runnable that, when run, checks its ContactPage is non-null and calls update on it, letting
 * whoever schedules the runnable decide when the page refreshes.
 */
package kr.co.solvemex.office;

import app.contact.ui.ContactPage;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyRunnable implements Runnable {
    public final ContactPage page;

    public ApplyRunnable(ContactPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        ContactPage page = this.page;
        Intrinsics.checkNotNullParameter(page, "$this_apply");
        page.update();
    }
}
