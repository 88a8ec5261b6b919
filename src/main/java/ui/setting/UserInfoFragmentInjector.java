/*
 * Component contract that HiltUserInfoFragment casts to so it can inject UserInfoFragment.
 */
package ui.setting;

public interface UserInfoFragmentInjector {
    void inject(UserInfoFragment fragment);
}
