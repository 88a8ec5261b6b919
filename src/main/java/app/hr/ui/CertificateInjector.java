/*
 * Injection hook whose one method takes a ChangeWorkCheckRequestFragment.
 */
package app.hr.ui;

public interface CertificateInjector {
  void injectFragment(ChangeWorkCheckRequestFragment fragment);
}
