/*
 * Declares a single void callback taking a HolidayWorkRequestDetailFragment instance.
 */
package app.hr.ui;

public interface WorkInjector {
    void injectWork(HolidayWorkRequestDetailFragment fragment);
}
