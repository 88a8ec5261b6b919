/*
 * Maps a query cursor to the long in column 0 of its next row, boxed, or to null when the cursor
 * has no further row.
 */
package app.callbacks;

import android.database.Cursor;

import app.callbacks.e0_2;

public final class LongCursorMapper implements e0_2.b_2, z6.a_2.a_3 {
    /**
     * Neither instance holds state, so both map cursors identically.
     */
    public static final LongCursorMapper ALT_INSTANCE = new LongCursorMapper();
    public static final LongCursorMapper SHARED_INSTANCE = new LongCursorMapper();

    @Override
    public Object b(Object obj) {
        Cursor cursor = (Cursor) obj;
        a3.b_2 encoding = e0_2.u;
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return null;
    }

    @Override
    public void a(z6.b_2 provider) {
        int i = b6.z_2.c;
    }
}
