/*
 * Contract the Hilt component is cast to so ContactAddBaseFragment can inject itself.
 */
package app.contact.ui;

public interface ContactAddFragmentInjector {
    void injectContactAdd(ContactAddFragment contactAddFragment);
}
