/*
 * Called by HiltWorkRequestWriteAltFragment.inject with an OverWorkRequestFragment.
 */
package app.hr.ui;

public interface WorkRequestInjector {
  void injectFragment(OverWorkRequestFragment fragment);
}
