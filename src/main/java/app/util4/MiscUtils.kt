/*
 * Gathers stateless helpers for geometry, motion-event source checks, argument checks and reading
 * SQLite schema rows into Room's TableInfo types. The two schema readers walk a cursor row by row
 * and build sorted, immutable results. Each function is independent, and none of them keeps state
 * between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.database.Cursor
import android.view.MotionEvent
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Collections
import java.util.TreeMap
import kotlin.collections.builders.SetBuilder
import kotlin.math.hypot

object MiscUtils {

    // Freezes a set that was created by a set builder.
    @JvmStatic
    fun <T> Set<T>.makeImmutable(): Set<T> = (this as SetBuilder<T>).build()

    @JvmStatic
    inline fun checkArgument(
        expression: Boolean,
        errorMessageTemplate: String,
        vararg errorMessageArgs: Any?
    ) {
        // check throws IllegalStateException. The message is formatted only when the expression is
        // false, because the lambda is evaluated lazily.
        check(expression) { errorMessageTemplate.format(*errorMessageArgs) }
    }

    @JvmStatic
    inline fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // Euclidean distance, for example (0,0) to (3,4) gives 5.
        return hypot(x2 - x1, y2 - y1)
    }

    @JvmStatic
    inline fun MotionEvent.hasSource(source: Int): Boolean {
        // True only when every bit of the mask is set in the event's source. With mask 0b0110, a
        // source of 0b0111 passes and 0b0100 does not.
        return this.source and source == source
    }

    @JvmStatic
    inline fun lerp(start: Float, stop: Float, fraction: Float): Float {
        // Not clamped: fraction 0 gives start and 1 gives stop. Start 0, stop 8 and fraction 0.25
        // give 2, while fraction 2 extrapolates to 16.
        return (1 - fraction) * start + fraction * stop
    }

    @JvmStatic
    internal fun readForeignKeys(cursor: Cursor): List<TableInfo.ForeignKeyWithSequence> {
        val idCol = cursor.getColumnIndex("id")
        val seqCol = cursor.getColumnIndex("seq")
        val fromCol = cursor.getColumnIndex("from")
        val toCol = cursor.getColumnIndex("to")

        val foreignKeys = buildList {
            while (cursor.moveToNext()) {
                val foreignKey = TableInfo.ForeignKeyWithSequence(
                    cursor.getInt(idCol),
                    cursor.getInt(seqCol),
                    cursor.getString(fromCol),
                    cursor.getString(toCol)
                )
                add(foreignKey)
            }
        }

        // Sorted by ForeignKeyWithSequence's natural ordering, so the result does not depend on
        // the order the rows arrive in.
        return foreignKeys.sorted()
    }

    @JvmStatic
    inline fun readIndexInfo(
        database: SupportSQLiteDatabase,
        indexName: String,
        isUnique: Boolean
    ): TableInfo.Index? {
        database.query("PRAGMA index_xinfo(`$indexName`)").use { cursor ->
            val seqnoCol = cursor.getColumnIndex("seqno")
            val cidCol = cursor.getColumnIndex("cid")
            val nameCol = cursor.getColumnIndex("name")
            val descCol = cursor.getColumnIndex("desc")
            // Returns null when the result set lacks any expected column, rather than building a
            // partial index.
            if (seqnoCol == -1 || cidCol == -1 || nameCol == -1 || descCol == -1) {
                return null
            }
            // Both maps are keyed by seqno, so the column and order lists stay aligned and in key
            // order whatever order the rows come in.
            val columns = TreeMap<Int, String>()
            val orders = TreeMap<Int, String>()
            while (cursor.moveToNext()) {
                // SQLite reports cid -1 for the rowid and -2 for expressions; only rows for named
                // table columns are kept.
                if (cursor.getInt(cidCol) < 0) continue
                val seqno = cursor.getInt(seqnoCol)
                val column = cursor.getString(nameCol)
                val order = if (cursor.getInt(descCol) > 0) "DESC" else "ASC"
                columns[seqno] = column
                orders[seqno] = order
            }
            return TableInfo.Index(indexName, isUnique, columns.values.toList(), orders.values.toList())
        }
    }

    @JvmStatic
    inline fun <T> singletonSet(element: T?): Set<T?> = Collections.singleton(element)
}
