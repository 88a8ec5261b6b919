/*
 * Component contract that HiltChangeMyInfoFragment casts to so it can inject ChangeMyInfoFragment.
 */
package ui.setting;

public interface ChangeMyInfoFragmentInjector {
    void inject(ChangeMyInfoFragment fragment);
}
