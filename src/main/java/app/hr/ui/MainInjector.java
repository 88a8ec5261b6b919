/*
 * Declares a single void callback taking a WorkCheckFragment instance.
 */
package app.hr.ui;

public interface MainInjector {
    void injectMain(WorkCheckFragment fragment);
}
