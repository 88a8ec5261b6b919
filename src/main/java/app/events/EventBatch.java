/*
 * Keeps an original b_2, a snapshot cloned from it and a list of entries, and deep-copies the
 * original and each entry on clone.
 */
package app.events;

import app.events.b_2;
import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public b_2 original;
    public b_2 snapshot;
    public final List<b_2> entries = new ArrayList<>();

    public EventBatch() {
        original = new b_2("", 0L, null);
        snapshot = new b_2("", 0L, null);
    }

    @Override
    public final Object clone() {
        // The copy's snapshot is cloned again from the cloned original, so changes made to this
        // instance's snapshot are not carried over.
        EventBatch copy = new EventBatch(this.original.clone());
        for (b_2 entry : this.entries) {
            copy.entries.add(entry.clone());
        }
        return copy;
    }

    public EventBatch(b_2 original) {
        this.original = original;
        this.snapshot = original.clone();
    }
}
