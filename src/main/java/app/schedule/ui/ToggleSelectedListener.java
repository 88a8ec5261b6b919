/*
 * Stateless click listener, shared through INSTANCE, that flips the selected state of each clicked
 * view.
 */
package app.schedule.ui;

import android.view.View;

public final class ToggleSelectedListener implements View.OnClickListener {

    public static final ToggleSelectedListener INSTANCE = new ToggleSelectedListener();

    @Override
    public final void onClick(View view) {
        // Each click inverts the current state, so two clicks restore it.
        view.setSelected(!view.isSelected());
    }
}
