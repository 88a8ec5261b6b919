package app.ui;

/**
 * Receives members for a RefreshableFragment from the generated component.
 */
public interface FragmentInjector {

    void inject(RefreshableFragment f);
}
