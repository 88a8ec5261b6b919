/*
 * HiltFragmentBase calls inject with itself as a SelectAlarmReceiverFragment.
 */
package app.schedule.ui;

public interface ConfirmInjector {
    void inject(SelectAlarmReceiverFragment fragment);
}
