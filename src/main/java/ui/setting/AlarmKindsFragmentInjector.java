/*
 * Component contract that HiltAlarmKindsFragment casts to so it can inject AlarmKindsFragment.
 */
package ui.setting;

public interface AlarmKindsFragmentInjector {
    void inject(AlarmKindsFragment fragment);
}
