/*
 * Component contract that HiltNavMenuPositionFragment casts to so it can inject
 * NavMenuPositionFragment.
 */
package ui.setting;

public interface NavMenuPositionFragmentInjector {
    void inject(NavMenuPositionFragment fragment);
}
