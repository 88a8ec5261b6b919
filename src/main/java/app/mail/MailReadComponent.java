/*
 * Injection hook that HiltMailReadFragment calls once on attach for MailReadFragment.
 */
package app.mail;

public interface MailReadComponent {
  void injectMailRead(MailReadFragment fragment);
}
