/*
 * Component contract that HiltPolicyFragment casts to so it can inject PolicyFragment.
 */
package ui.setting;

public interface PolicyFragmentInjector {
    void inject(PolicyFragment fragment);
}
