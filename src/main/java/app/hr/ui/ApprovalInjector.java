/*
 * Injection hook whose single method receives a PayDetailFragment.
 */
package app.hr.ui;

public interface ApprovalInjector {
  void injectFragment(PayDetailFragment fragment);
}
