/*
 * Java helpers that set VISIBLE; for a Group, ConstraintLayout applies the group's visibility to
 * every view it references.
 */
package extensions;

import android.view.View;
import androidx.constraintlayout.widget.Group;

/**
 * Makes views visible: a single view, or every view a constraint group names.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void showGroup(Group group) {
        group.setVisibility(View.VISIBLE);
    }
}
