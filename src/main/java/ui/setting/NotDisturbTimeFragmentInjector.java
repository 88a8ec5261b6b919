/*
 * Component contract that HiltNotDisturbTimeFragment casts to so it can inject
 * NotDisturbTimeFragment.
 */
package ui.setting;

public interface NotDisturbTimeFragmentInjector {
    void inject(NotDisturbTimeFragment fragment);
}
