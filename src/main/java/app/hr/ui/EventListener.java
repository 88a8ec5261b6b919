/*
 * HiltEventFragment casts its generated component to this and calls onEvent once.
 */
package app.hr.ui;

public interface EventListener {
    void onEvent(WorkPlaceSearchFragment eventItem);
}
