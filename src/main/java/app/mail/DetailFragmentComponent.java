/*
 * Injection hook that HiltBindingDetailFragment calls once on attach for ReadReceiptInfoSheet.
 */
package app.mail;

public interface DetailFragmentComponent {
    void injectDetail(ReadReceiptInfoSheet fragment);
}
