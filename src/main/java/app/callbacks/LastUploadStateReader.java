/*
 * Advances the cursor one row, reads column 0 as a long, and returns a g3.f_2 built from that
 * value and the timestamp given at construction.
 */
package app.callbacks;

import android.database.Cursor;

import app.callbacks.e0_2;

public final class LastUploadStateReader implements e0_2.b_2 {
    public final long timestampMs;

    @Override
    public final Object b(Object obj) {
        long j = this.timestampMs;
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new g3.f_2(cursor.getLong(0), j);
    }

    public LastUploadStateReader(long j) {
        this.timestampMs = j;
    }
}
