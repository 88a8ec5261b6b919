/*
 * Declares a single void callback taking a WorkFromHomeSettingFragment instance.
 */
package app.hr.ui;

public interface ScreenInjector {
    void injectScreen(WorkFromHomeSettingFragment fragment);
}
