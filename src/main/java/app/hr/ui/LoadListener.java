/*
 * One-method callback interface whose onLoad receives a VacationRequestFragment.
 */
package app.hr.ui;

public interface LoadListener {
    void onLoad(VacationRequestFragment approvalFragment2);
}
