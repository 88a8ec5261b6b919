/*
 * One-method callback interface whose onResult receives an OrganizationFragment.
 */
package app.hr.ui;

public interface ResultListener {
    void onResult(OrganizationFragment addUsersCallback);
}
