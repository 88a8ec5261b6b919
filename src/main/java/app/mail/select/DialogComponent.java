package app.mail.select;

/**
 * Hilt component that injects the preview dialog fragment.
 */
public interface DialogComponent {
  /**
   * Injects the dependencies into the given {@code PolarisPreviewFragment}.
   */
  public abstract void inject(app.mail.select.PolarisPreviewFragment fragment);
}
