/*
 * Posted as a task that scrolls a linear list so the item at position sits half the RecyclerView's
 * height below the top, then calls ViewKt.showIfHidden on the list. The height is read when the
 * task runs rather than when it is created.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.runtime.Checks;
import app.util3.ViewKt;

public final class ScrollToPositionRunnable implements Runnable {

    public final int position;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    public ScrollToPositionRunnable(LinearLayoutManager layoutManager, int position, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        Checks.checkNotNullParameter(layoutManager, "$layoutManager");
        Checks.checkNotNullParameter(recyclerView, "$recyclerView");
        // Example: a height of 800 gives an offset of 400. A list not yet laid out has height 0,
        // so the item is placed at the top.
        layoutManager.scrollToPositionWithOffset(position, recyclerView.getHeight() / 2);
        ViewKt.showIfHidden(recyclerView);
    }
}
