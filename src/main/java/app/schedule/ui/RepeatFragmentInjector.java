package app.schedule.ui;

public interface RepeatFragmentInjector {
    /**
     * Member injection entry point for SelectRepeatBottomSheet.
     */
    void inject(SelectRepeatBottomSheet fragment);
}
