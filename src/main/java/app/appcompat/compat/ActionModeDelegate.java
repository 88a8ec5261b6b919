/*
 * Lets a host start an action mode from a callback and be told when a mode starts and when it
 * finishes.
 */
package app.appcompat.compat;

import androidx.appcompat.view.ActionMode;

public interface ActionModeDelegate {

    ActionMode startActionMode(ActionMode.Callback callback);
    void onActionModeStarted(ActionMode mode);
    void onActionModeFinished(ActionMode mode);
}
