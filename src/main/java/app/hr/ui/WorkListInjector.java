/*
 * Declares a single inject operation that takes a ChangeWorkPlanRequestDetailFragment instance.
 */
package app.hr.ui;

public interface WorkListInjector {

    void inject(ChangeWorkPlanRequestDetailFragment changeWorkPlanRequestDetailFragment);
}
