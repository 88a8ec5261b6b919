/*
 * Runnable that clears the given activity's exit-pending flag whenever it runs.
 */
package app.mail.select;

public final class ClearFlagRunnable implements Runnable {
  public final BaseActivity activity;

  public ClearFlagRunnable(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.setExitPending(false);
  }
}
