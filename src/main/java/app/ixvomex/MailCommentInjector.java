/*
 * Injector that the HiltMailBoxFragment component is cast to for injecting an AccountSelectSheet.
 */
package app.ixvomex;

public interface MailCommentInjector {
    void inject(AccountSelectSheet accountSelectSheet);
}
