/*
 * A dialog fragment for picking a date and, unless the pick is all-day, a time. The arguments
 * bundle configures everything: calendar, isAllDay, showDatePicker, minDate, maxDate,
 * minuteInterval and okBtnText. onCreateView binds the layout, and onViewCreated sets up the
 * pickers from those arguments. The OK button gets a CalendarConfirmListener holding the all-day
 * flag and the initial calendar. Orientation changes rearrange the picker container and the
 * divider.
 */
package app.pickers

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import calendar.getDayOfMonth
import calendar.getMonth
import calendar.getYear
import app.mail2.SheetClickListener
import app.util4.TimePickerUtils.setMinuteValues
import app.util4.TimePickerUtils.setPickerTextColor
import app.widget.DatePickerUtils
import java.util.Calendar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.DialogDateTimePickerBinding

class DateTimePickerDialog : DialogFragment() {
    private var _binding: DialogDateTimePickerBinding? = null

    val binding
        get() = _binding

    companion object {
        const val INITIAL_VALUE = 0

        /** A picker of a day only; the chosen day comes back as "calendar" under this class's name. */
        fun showDatePickerDialog(fragmentManager: androidx.fragment.app.FragmentManager, calendar: Calendar = Calendar.getInstance()) =
            DateTimePickerDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("calendar", calendar)
                    putBoolean("isAllDay", true)
                }
            }.show(fragmentManager, DateTimePickerDialog::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_date_time_picker, container, false)
            .also { _binding = DialogDateTimePickerBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // From API 33 the typed getSerializable is used; older versions need the unchecked cast.
        val initCalendar = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("calendar", Calendar::class.java)
        } else {
            arguments?.getSerializable("calendar") as? Calendar
        } ?: return

        val isAllday: Boolean = arguments?.getBoolean("isAllDay") ?: false

        binding?.datePicker?.apply {
            // The date picker stays visible unless showDatePicker is explicitly false; a missing
            // key or missing arguments also show it.
            visibility = if (arguments?.getBoolean("showDatePicker", true) != false) {
                View.VISIBLE
            } else {
                View.GONE
            }

            DatePickerUtils.disableEditText(this)

            updateDate(
                initCalendar.getYear(),
                initCalendar.getMonth(),
                initCalendar.getDayOfMonth())

            // getLong gives 0 for a missing key, so the bound is applied only when it was supplied
            // as a positive epoch value.
            arguments?.getLong("minDate")?.takeIf { it > 0 }?.let {
                minDate = it
            }

            arguments?.getLong("maxDate")?.takeIf { it > 0 }?.let {
                maxDate = it
            }
        }
        binding?.timePicker?.apply {
            visibility = if (isAllday) View.GONE else View.VISIBLE
            // The divider only separates two visible pickers, so it is hidden when either picker
            // is gone.
            binding?.divider?.visibility = if (isAllday || binding?.datePicker?.visibility == View.GONE) View.GONE else View.VISIBLE

            if (!isAllday) {
                setIs24HourView(false)
                setPickerTextColor()
                setMinuteValues(minuteInterval())
                hour = initCalendar[Calendar.HOUR_OF_DAY]
                // The minute is set as minutes divided by the interval, with the remainder
                // dropped: 37 with the default 5 becomes 7.
                minute = initCalendar[Calendar.MINUTE] / minuteInterval()
            }
        }

        binding?.cancelButton?.setOnClickListener(SheetClickListener(this, 7))

        binding?.okButton?.apply {
            text = arguments?.getString("okBtnText") ?: getString(R.string.ok)

            setOnClickListener(
                CalendarConfirmListener(this@DateTimePickerDialog, isAllday, initCalendar))
        }

        // This runs last so that landscape layout can override the divider visibility set above.
        applyOrientation(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig)
    }

    fun minuteInterval() = arguments?.getInt("minuteInterval", 5) ?: 5

    fun applyOrientation(config: Configuration) {
        // All-day dialogs keep their layout and divider as onViewCreated left them.
        if (arguments?.getBoolean("isAllDay") == true) return

        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.pickerContainer?.orientation = LinearLayout.HORIZONTAL
            binding?.divider?.visibility = View.GONE
        } else {
            binding?.pickerContainer?.orientation = LinearLayout.VERTICAL
            // In portrait the divider follows the date picker. The time picker is known to be
            // visible here because all-day returned early.
            binding?.divider?.visibility = if (binding?.datePicker?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
