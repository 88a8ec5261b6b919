/*
 * ContextAwareSearchFragment casts its component to this injector to fill a ScheduleFragment.
 */
package app.schedule.ui;

public interface FragmentInjector {
    void inject(ScheduleFragment fragment);
}
