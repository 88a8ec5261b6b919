/*
 * Collects unrelated helpers: location-priority validation and naming, enable-state tinting for
 * image buttons, dp conversion, and access to a TimePicker's internal hour, minute and AM/PM
 * NumberPickers. The picker helpers look up the platform's internal view ids at runtime, then
 * adjust padding, text color or minute steps through the NumberPicker they find. A coroutine
 * resume routine and a few nullable-array helpers for fixed-capacity storage are also included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TimePicker
import app.util3.getThemeAttr
import com.google.android.gms.common.internal.Preconditions
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import kr.co.solvemex.office.R
import widget.NumberPickerUtils
import kotlin.coroutines.Continuation

object TimePickerUtils {

    @JvmStatic
    inline val Int.isOneOrTwo: Boolean
        get() = this == 1 || this == 2



    @JvmStatic
    inline fun checkPriority(priority: Int): Int {
        @Suppress("deprecation")
        when (priority) {
            android.location.LocationRequest.QUALITY_HIGH_ACCURACY,
            android.location.LocationRequest.QUALITY_BALANCED_POWER_ACCURACY,
            android.location.LocationRequest.QUALITY_LOW_POWER,
            105,
            -> Unit

            else ->
                Preconditions.checkArgument(
                    false,
                    "priority %d must be a Priority.PRIORITY_* constant",
                    priority
                )
        }

        return priority
    }


   @JvmStatic
   inline fun priorityToString(priority: Int): String {
       @Suppress("DEPRECATION")
        return when (priority) {
            android.location.LocationRequest.QUALITY_HIGH_ACCURACY -> "HIGH_ACCURACY"
            android.location.LocationRequest.QUALITY_BALANCED_POWER_ACCURACY -> "BALANCED_POWER_ACCURACY"
            android.location.LocationRequest.QUALITY_LOW_POWER -> "LOW_POWER"
            105 -> "PASSIVE"
            else -> throw IllegalArgumentException()
        }
    }

    @JvmStatic
    inline fun ImageButton.setImageButtonEnabled(enabled: Boolean) {
        // Enabled state and tint change together. The tint color comes from getThemeAttr applied
        // to white when enabled or gray_off when disabled.
        this.isEnabled = enabled
        this.imageTintList = ColorStateList.valueOf(
            this.context.getThemeAttr(
                if (enabled) {
                    android.R.color.white
                } else {
                    R.color.gray_off
                }
            )
        )
    }

    // Maps a zero-based index to its one-based value; other indexes map to 1.
    @JvmStatic
    inline fun Int.toOneBasedValue(): Int {
        // Index 0 gives 1 and index 5 gives 6, while 6 or -1 fall through to 1.
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (value in values) {
            if (value - 1 == this) return value
        }
        return 1
    }

    @JvmStatic
    inline fun ImageButton.setImageButtonEnabledAlt(enabled: Boolean) {
        // Same as setImageButtonEnabled but with the app's own white and white_50 resources.
        this.isEnabled = enabled
        this.imageTintList = ColorStateList.valueOf(
            this.context.getThemeAttr(
                if (enabled) {
                    R.color.white
                } else {
                    R.color.white_50
                }
            )
        )
    }

   @JvmStatic
   inline fun Float.dpToPx(context: Context): Int {
        // The result is scaled by the display density and then truncated. For example, 1.3 dp at
        // density 1.5 gives 1.95, which becomes 1.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    inline fun TimePicker.getMinutePicker(): NumberPicker? {
        // Resolves the platform's internal "minute" id by name. The safe cast yields null when no
        // NumberPicker is found under it.
        val minutePickerId = resources.getIdentifier("minute", "id", "android")
        return findViewById<View>(minutePickerId) as? NumberPicker
    }

    @JvmStatic
    inline fun TimePicker.getHourPicker(): NumberPicker? {
        val hourPickerId = resources.getIdentifier("hour", "id", "android")
        return findViewById<View>(hourPickerId) as? NumberPicker
    }

    @JvmStatic
    inline fun TimePicker.getAmPmPicker(): NumberPicker? {
        val amPmPickerId = resources.getIdentifier("amPm", "id", "android")
        return findViewById<View>(amPmPickerId) as? NumberPicker
    }

    @JvmStatic
    inline fun TimePicker.setMinuteValues(
        minuteStep: Int, ) {
        getMinutePicker()?.apply {
            // value is reset to 0 so that the selected index stays valid once the list is
            // shortened. The picker's value is therefore an index, and the real minute is index
            // times minuteStep.
            wrapSelectorWheel = false
            minValue = 0
            value = 0
            // With step 15 the labels are "00", "15", "30" and "45", so maxValue becomes 3. A step
            // of 0 or less makes step throw IllegalArgumentException.
            val minuteValues = ((0..59) step minuteStep).map { minute ->
                String.format("%02d", minute)
            }.toTypedArray()
            displayedValues = minuteValues
            maxValue = minuteValues.size - 1
        }
    }

    // Resumes the continuation with the task's result; when undispatched, the
    // caller's thread context is restored unless an undispatched coroutine still owns it.
    @JvmStatic
    internal fun <T> DispatchedTask<T>.resume(
        callback: Continuation<T>,
        undispatched: Boolean,
    ) {
        // The stored state is either a success or an exceptional result; a non-null exception
        // turns it into Result.failure.
        val state = takeState()
        val exception = getExceptionalResult(state)
        val result: Result<T> =
            if (exception != null) Result.failure(exception)
            else Result.success(getSuccessfulResult(state))

        if (undispatched) {
            // On the undispatched path the callback must be a DispatchedContinuation; anything
            // else fails the cast with ClassCastException.
            val dispatched = callback as DispatchedContinuation<T>
            val continuation = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = continuation.context
            // Installs the continuation context's thread-local elements and keeps the previous
            // values for restoring afterwards.
            val oldValue = updateThreadContext(context, countOrElement)
            val undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue)
                else null
            // finally makes sure the thread context is restored even if resumeWith throws.
            try {
                dispatched.continuation.resumeWith(result)
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } else {
            callback.resumeWith(result)
        }
    }

    @JvmStatic
    fun TimePicker.setPickerPadding(padding: Int = 0) {
        // Any exception from the id lookups or setPadding is caught and dropped, so the pickers
        // after the failing one are left unchanged.
        try {
            getAmPmPicker()?.setPadding(padding, padding, padding, padding)
            getHourPicker()?.setPadding(padding, padding, padding, padding)
            getMinutePicker()?.setPadding(padding, padding, padding, padding)
        } catch (e: Exception) {
            e.message
        }
    }

   @JvmStatic
   fun TimePicker.setPickerTextColor(
        textColor: Int = ColorDefaults.resolve(1),
    ) {
        try {
            // Each picker that is found is recolored through NumberPickerUtils; a failure stops
            // the remaining ones, and the exception is swallowed.
            getAmPmPicker()?.let { NumberPickerUtils.applyTextColor(it, textColor) }
            getHourPicker()?.let { NumberPickerUtils.applyTextColor(it, textColor) }
            getMinutePicker()?.let { NumberPickerUtils.applyTextColor(it, textColor) }
        } catch (e: Exception) {
            e.message
        }
    }


    @JvmStatic
    fun <T> arrayOfCapacity(size: Int): Array<T?> {
        // A negative size throws IllegalArgumentException, while 0 gives an empty array.
        require(size >= 0) { "capacity must be non-negative." }
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<Any>(size) as Array<T?>
    }

    @JvmStatic
    fun <T> copyOfSize(source: Array<T?>, size: Int): Array<T?> = source.copyOf(size)

    @JvmStatic
    fun <T> Array<T?>.clearAt(index: Int) {
        // Nulling the slot drops this array's reference to the element. An index out of range
        // throws ArrayIndexOutOfBoundsException.
        this[index] = null
    }

    @JvmStatic
    fun <T> Array<T?>.clearRange(fromIndex: Int, toIndex: Int) {
        // fromIndex is inclusive and toIndex exclusive. When fromIndex is at or past toIndex,
        // nothing is cleared.
        for (index in fromIndex until toIndex) {
            clearAt(index)
        }
    }
}
