/*
 * Injection hook that HiltMailListFragment calls once on attach for MailListFragment.
 */
package app.mail;

public interface MailListComponent {
    void injectMailList(MailListFragment fragment);
}
