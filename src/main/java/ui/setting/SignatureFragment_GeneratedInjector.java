/*
 * Implemented by the DI component; ViewBindingFragment casts its component to this to inject a
 * SignatureFragment.
 */
package ui.setting;

/**
 * Injection entry point for SignatureFragment.
 */
public interface SignatureFragment_GeneratedInjector {
  void injectSignatureFragment(SignatureFragment signatureFragment);
}
