/*
 * Injection hook that HiltBindingScreenFragment calls once on attach for MailApprovalFragment.
 */
package app.mail;

public interface BindingScreenComponent {
  void injectScreen(MailApprovalFragment fragment);
}
