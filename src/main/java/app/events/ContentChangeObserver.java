/*
 * Sets the shared flag f5_2.d to true each time an observed content change is reported.
 */
package app.events;

import android.database.ContentObserver;
import app.events.f5_2;

public final class ContentChangeObserver extends ContentObserver {
    public ContentChangeObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        f5_2.d.set(true);
    }
}
