@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.database.Cursor
import android.os.Binder
import android.view.MotionEvent
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import app.events.ArgumentChecks
import app.events.BinderCall
import app.events.BindingPanelInjectable
import app.events.FileMenuDialogListener
import app.events.FlagsHolder
import app.events.FunctionValue
import app.events.SaveActionListener
import app.events.StringValue
import app.flags.FlagRegistries
import app.flags.FlagRegistry
import app.flags.ValueSupplier
import java.util.Collections
import java.util.TreeMap
import kotlin.collections.builders.SetBuilder
import kotlin.math.hypot

object MiscUtils : ValueSupplier {

    // Freezes a set that was created by a set builder.
    @JvmStatic
    fun <T> Set<T>.makeImmutable(): Set<T> = (this as SetBuilder<T>).build()

    @JvmStatic
    inline fun checkArgument(
        expression: Boolean,
        errorMessageTemplate: String,
        vararg errorMessageArgs: Any?
    ) {
        check(expression) { errorMessageTemplate.format(*errorMessageArgs) }
    }

    @JvmStatic
    inline fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return hypot(x2 - x1, y2 - y1)
    }

    @JvmStatic
    inline fun MotionEvent.hasSource(source: Int): Boolean {
        return this.source and source == source
    }

    @JvmStatic
    inline fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return (1 - fraction) * start + fraction * stop
    }

    @JvmStatic
    fun readForeignKeys(cursor: Cursor): List<TableInfo.ForeignKeyWithSequence> {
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
            if (seqnoCol == -1 || cidCol == -1 || nameCol == -1 || descCol == -1) {
                return null
            }
            val columns = TreeMap<Int, String>()
            val orders = TreeMap<Int, String>()
            while (cursor.moveToNext()) {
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


    @JvmStatic
    fun callObjectFunction(
        objectScope: FileMenuDialogListener,
        expression: BindingPanelInjectable,
        callInterceptor: SaveActionListener,
        arguments: List<BindingPanelInjectable>
    ): BindingPanelInjectable {
        expression as StringValue
        return if (objectScope.hasProperty(expression.value)) {
            when (val result = objectScope.getProperty(expression.value)) {
                is FunctionValue -> result.call(callInterceptor, arguments)
                else -> throw IllegalArgumentException("%s is not a function".format(expression.value))
            }
        } else if ("hasOwnProperty" == expression.value) {
            ArgumentChecks.checkArgumentCount("hasOwnProperty", 1, arguments)
            if (objectScope.hasProperty(callInterceptor.evaluate(arguments[0]).asString())) BindingPanelInjectable.TRUE_VALUE else BindingPanelInjectable.FALSE_VALUE
        } else {
            throw IllegalArgumentException("Object has no function %s".format(expression.value))
        }
    }


    // Retries the call with the caller's identity cleared when it is refused.
    @JvmStatic
    inline fun callWithoutIdentity(block: BinderCall): Any? {
        return try {
            block.call()
        } catch (e: SecurityException) {
            val caller = Binder.clearCallingIdentity()
            try {
                block.call()
            } finally {
                Binder.restoreCallingIdentity(caller)
            }
        }
    }

    override fun supply(): Any {
        // The registry is read before the flag value.
        val registry: FlagRegistry = FlagRegistries.DEFAULT
        return FlagsHolder.INSTANCE.get().primaryValue().toInt()
    }
}
