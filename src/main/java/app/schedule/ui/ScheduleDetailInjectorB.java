package app.schedule.ui;

public interface ScheduleDetailInjectorB {
    /**
     * Member injection entry point for ScheduleDetailFragment.
     */
    void inject(ScheduleDetailFragment fragment);
}
