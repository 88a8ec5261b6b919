/*
 * Declares a single inject operation that takes a VacationDetailFragment instance.
 */
package app.hr.ui;

public interface ApprovalLineInjector {

    void inject(VacationDetailFragment vacationDetailFragment);
}
