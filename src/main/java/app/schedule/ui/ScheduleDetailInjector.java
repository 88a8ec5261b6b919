package app.schedule.ui;

/**
 * Member injection entry point for SettingCalendarFragment.
 */
public interface ScheduleDetailInjector {
    void inject(SettingCalendarFragment fragment);
}
