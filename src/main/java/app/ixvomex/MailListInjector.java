package app.ixvomex;

/**
 * Field injection entry point for IxvoMexListFragment.
 */
public interface MailListInjector {
    void inject(IxvoMexListFragment mailListFragment);
}
