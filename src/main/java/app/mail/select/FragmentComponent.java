package app.mail.select;

/**
 * Hilt component that injects the attachment preview fragment.
 */
public interface FragmentComponent {
  /**
   * Injects the dependencies into the given {@code AttachmentPreviewFragment}.
   */
  public abstract void inject(app.mail.select.AttachmentPreviewFragment fragment);
}
