/*
 * Component contract that HiltMailDeleteFragment casts to so it can inject MailDeleteFragment.
 */
package ui.setting;

public interface MailDeleteFragmentInjector {
    void inject(MailDeleteFragment fragment);
}
