package app.ui;

/**
 * Receives members for a SurveyWriteFragment from the generated component.
 */
public interface FragmentInjector {

    void inject(SurveyWriteFragment f);
}
