/*
 * Declares a single void callback taking a SetWorkCheckDeviceFragment instance.
 */
package app.hr.ui;

public interface ListInjector {
    void injectList(SetWorkCheckDeviceFragment fragment);
}
