package app.ixvomex;

/**
 * Field injection entry point for IxvoMexWriteFragment.
 */
public interface MailWriteInjector {
    void inject(IxvoMexWriteFragment mailWriteFragment);
}
