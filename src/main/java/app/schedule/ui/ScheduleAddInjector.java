package app.schedule.ui;

/**
 * Member injection entry point for ScheduleAddFragment.
 */
public interface ScheduleAddInjector {
    void inject(ScheduleAddFragment fragment);
}
