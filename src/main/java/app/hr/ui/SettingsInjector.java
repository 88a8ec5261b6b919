/*
 * Injection hook whose one method takes a WorkPlaceManagementFragment.
 */
package app.hr.ui;

public interface SettingsInjector {
  void injectFragment(WorkPlaceManagementFragment fragment);
}
