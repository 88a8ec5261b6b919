/*
 * Declares a single void callback taking a VacationListFragment instance.
 */
package app.hr.ui;

public interface PickerInjector {
    void injectPicker(VacationListFragment fragment);
}
