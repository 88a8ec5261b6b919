/*
 * Declares a single inject operation that takes a WorkPlaceRegisterFragment instance.
 */
package app.hr.ui;

public interface ChangeInjector {

    void inject(WorkPlaceRegisterFragment workPlaceRegisterFragment);
}
