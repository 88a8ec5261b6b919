/*
 * Holds two small helpers: a shared function telling whether a query cursor returned any rows, and
 * a step that reads one Parcelable into a list.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.store.StoreConfig;

public final class CursorHasRows implements SqlDatabaseUtils.SqlFunction {
    public static final CursorHasRows INSTANCE = new CursorHasRows();

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        StoreConfig config = SqlDatabaseUtils.DEFAULT_CONFIG;
        // Returns a Boolean that is true for one or more rows, without moving the cursor.
        return cursor.getCount() > 0;
    }

    public static int readIntoList(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int index, int pos) {
        arrayList.add(creator.createFromParcel(parcel));
        // The returned position is index plus pos, e.g. 3 and 1 give 4.
        return index + pos;
    }

}
