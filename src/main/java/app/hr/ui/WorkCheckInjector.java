/*
 * Injection hook whose one method takes a CertificateDetailFragment.
 */
package app.hr.ui;

public interface WorkCheckInjector {
  void injectFragment(CertificateDetailFragment fragment);
}
