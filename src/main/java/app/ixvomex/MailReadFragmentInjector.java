package app.ixvomex;

/**
 * Field injection entry point for IxvoMexReadFragment.
 */
public interface MailReadFragmentInjector {
    void inject(IxvoMexReadFragment mailReadFragment);
}
