/*
 * Injection hook whose one method takes a WorkPlaceFragment.
 */
package app.hr.ui;

public interface DetailInjector {
  void injectFragment(WorkPlaceFragment fragment);
}
