/*
 * Runnable that passes a string captured at construction to ReadReceiptFragment.openMailBox when
 * run, so the call can be deferred.
 */
package app.mail;

public final class ForwardRunnable implements Runnable {
    public final ReadReceiptFragment owner;
    public final String value;

    @Override
    public final void run() {
        ReadReceiptFragment owner = this.owner;
        String value = this.value;
        owner.openMailBox(value);
    }

    public ForwardRunnable(ReadReceiptFragment owner, String value) {
        this.owner = owner;
        this.value = value;
    }
}
