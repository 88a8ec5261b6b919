/*
 * Declares a single inject operation that takes a WorkPlanRequestFragment instance.
 */
package app.hr.ui;

public interface ChangePlanInjector {

    void inject(WorkPlanRequestFragment workPlanRequestFragment);
}
