/*
 * DI contract for AlarmListFragment.
 */
package app.alarm;

/**
 * Injection entry point for AlarmListFragment.
 */
public interface AlarmListFragment_GeneratedInjector {
  /**
   * Called once per instance, from BindingFragment.injectOnce.
   */
  void injectAlarmListFragment(AlarmListFragment alarmListFragment);
}
