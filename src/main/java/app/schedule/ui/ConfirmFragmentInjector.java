/*
 * One-method interface that takes a SelectAlarmSheet to inject into.
 */
package app.schedule.ui;

public interface ConfirmFragmentInjector {
    void inject(SelectAlarmSheet fragment);
}
