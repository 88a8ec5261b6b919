package app.contact.ui;

/**
 * Cast target used by ContactDetailBaseFragment to inject a ContactDetailFragment.
 */
public interface ContactDetailFragmentInjector {
    void injectContactDetail(ContactDetailFragment contactDetailFragment);
}
