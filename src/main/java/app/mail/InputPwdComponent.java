/*
 * Injection hook that HiltBindingFragment calls once on attach for InputMailBoxPwdFragment.
 */
package app.mail;

public interface InputPwdComponent {
    void injectInputPwd(InputMailBoxPwdFragment fragment);
}
