/*
 * Component contract that HiltLicenseFragment casts to so it can inject LicenseFragment.
 */
package ui.setting;

public interface LicenseFragmentInjector {
    void inject(LicenseFragment fragment);
}
