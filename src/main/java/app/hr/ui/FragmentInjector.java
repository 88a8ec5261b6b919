/*
 * HiltFragmentE's generated component implements this; inject calls it once with the fragment.
 */
package app.hr.ui;

public interface FragmentInjector {
    void injectFragment(ChangeWorkCheckRequestDetailFragment fragment);
}
