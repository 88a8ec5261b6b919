package app.mail.select;

/**
 * Hilt component for the approver selection screen's fragment injection.
 */
public interface SelectApproverComponent {
  /**
   * Injects the dependencies into the given {@code ApproverSelectFragment}.
   */
  public abstract void inject(app.mail.select.ApproverSelectFragment fragment);
}
