/*
 * Injection hook that HiltBindingListFragment calls once on attach for ReadReceiptFragment.
 */
package app.mail;

public interface ListFragmentComponent {
    void injectList(ReadReceiptFragment fragment);
}
