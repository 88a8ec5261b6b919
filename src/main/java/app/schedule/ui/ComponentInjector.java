/*
 * ContextAwareFragment casts its component to this injector to fill a CalendarColorSheet.
 */
package app.schedule.ui;

public interface ComponentInjector {
    void inject(CalendarColorSheet injectable);
}
