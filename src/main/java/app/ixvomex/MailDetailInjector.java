package app.ixvomex;

/**
 * Field injection entry point for SelectIxvoMexMemberSheet.
 */
public interface MailDetailInjector {
    void inject(SelectIxvoMexMemberSheet selectIxvoMexMemberSheet);
}
