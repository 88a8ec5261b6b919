/*
 * Builds a database callback that queries the stored last metrics upload time and passes the
 * cursor to e0_2.H, together with a reader carrying the given timestamp.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

import app.callbacks.e0_2;

public final class LastMetricsUploadQuery implements e0_2.b_2 {
    public final long timestampMs;

    @Override
    public final Object b(Object obj) {
        long j = this.timestampMs;
        return e0_2.H(((SQLiteDatabase) obj)
                .rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                new LastUploadStateReader(j));
    }

    public LastMetricsUploadQuery(long j) {
        this.timestampMs = j;
    }
}
