/*
 * Declares a single void callback taking an OverWorkRequestDetailFragment instance.
 */
package app.hr.ui;

public interface DialogInjector {
    void injectDialog(OverWorkRequestDetailFragment fragment);
}
