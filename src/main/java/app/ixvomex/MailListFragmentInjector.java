package app.ixvomex;

/**
 * Field injection entry point for SelectIxvoMexBoxSheet.
 */
public interface MailListFragmentInjector {
    void inject(SelectIxvoMexBoxSheet selectIxvoMexBoxSheet);
}
