/*
 * Component interface HiltGenericFragment uses to inject a ChangeApprovalLineFragment once.
 */
package app.approval;

public interface ActivityInjector {
    void inject(ChangeApprovalLineFragment fragment);
}
