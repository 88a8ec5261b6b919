/*
 * Called by HiltWorkRequestWriteBaseFragment.inject with a HolidayWorkRequestFragment.
 */
package app.hr.ui;

public interface ListInjector2 {
  void injectFragment(HolidayWorkRequestFragment fragment);
}
