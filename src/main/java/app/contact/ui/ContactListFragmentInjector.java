/*
 * Cast target ContactListBaseFragment uses to inject a ContactListFragment.
 */
package app.contact.ui;

public interface ContactListFragmentInjector {
    void injectContactList(ContactListFragment contactListFragment);
}
