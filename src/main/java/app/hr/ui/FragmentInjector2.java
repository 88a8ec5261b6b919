/*
 * Declares a single inject operation that takes a WorkStatusFragment instance.
 */
package app.hr.ui;

public interface FragmentInjector2 {

    void inject(WorkStatusFragment workStatusFragment);
}
