/*
 * Callback whose onItemSelected receives the ProjectSelectSheet it came from.
 */
package app.schedule.ui;

public interface ItemCallback {
    void onItemSelected(ProjectSelectSheet projectSelectSheet);
}
