/*
 * Callback whose onSelect receives the CustomRepeatBottomSheet the choice came from.
 */
package app.schedule.ui;

public interface CustomRepeatCallback {
    void onSelect(CustomRepeatBottomSheet customRepeatBottomSheet);
}
