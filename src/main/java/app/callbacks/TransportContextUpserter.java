/*
 * Sets next_request_ms for the transport_contexts row keyed by backend name and priority, running
 * as a database callback.
 */
package app.callbacks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks.e0_2;

public final class TransportContextUpserter implements e0_2.b_2 {
    /**
     * The value written to next_request_ms, whether a row is updated or inserted.
     */
    public final long nextRequestMs;
    public final d3.r_2 transportContext;

    @Override
    public final Object b(Object obj) {
        long j = this.nextRequestMs;
        d3.r_2 transportContext = this.transportContext;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(j));
        // insert the context row when no existing row was updated
        if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", new String[]{transportContext.b(), String.valueOf(n3.a_2.a(transportContext.d()))}) < 1) {
            // The same ContentValues already hold next_request_ms, so the inserted row gets all
            // three columns. Priority uses the same conversion as the update's where clause, so a
            // later update matches this row.
            values.put("backend_name", transportContext.b());
            values.put("priority", Integer.valueOf(n3.a_2.a(transportContext.d())));
            database.insert("transport_contexts", null, values);
        }
        // Returns null; the only effect is the database write.
        return null;
    }

    public TransportContextUpserter(long j, d3.r_2 transportContext) {
        this.nextRequestMs = j;
        this.transportContext = transportContext;
    }
}
