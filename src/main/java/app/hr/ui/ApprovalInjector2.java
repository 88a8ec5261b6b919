/*
 * Declares a single inject operation that takes a MyLocationFragment instance.
 */
package app.hr.ui;

public interface ApprovalInjector2 {

    void inject(MyLocationFragment myLocationFragment);
}
