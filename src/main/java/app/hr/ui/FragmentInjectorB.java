/*
 * HiltFragmentB's generated component implements this; inject passes it the
 * WorkRequestListFragment once.
 */
package app.hr.ui;

public interface FragmentInjectorB {
    void injectFragment(WorkRequestListFragment fragment);
}
