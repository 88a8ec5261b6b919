/*
 * Injection hook that HiltBindingPanelFragment calls once on attach for InvalidReceiverSheet.
 */
package app.mail;

public interface BindingPanelComponent {
    void injectPanel(InvalidReceiverSheet fragment);
}
