/*
 * Injector that HiltMailBoxPanelFragment casts its component to when injecting an
 * UnsubscribeSheet.
 */
package app.ixvomex;

public interface MailReadInjector {
    void inject(UnsubscribeSheet fragment);
}
