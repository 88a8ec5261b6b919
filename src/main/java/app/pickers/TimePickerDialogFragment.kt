/*
 * Shows an hour wheel and a minute wheel and posts the pick as a fragment result keyed
 * "TimePickerDialogFragment". The hour wheel lists 00 to 23 and then 00(+1) to 23(+1) for the next
 * day, so picked times run up to 47 hours. Arguments are a required "time" as hour:minute, an
 * optional "minTime" that drops earlier hours, and "minuteInterval", default 10, for the minute
 * step; "value" and "id" are passed back unchanged.
 */
package app.pickers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.DialogSolvemexTimePickerBinding

class TimePickerDialogFragment : DialogFragment() {

    /**
     * Null until onCreateView binds the inflated layout.
     */
    var binding: DialogSolvemexTimePickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_solvemex_time_picker, container, false)
        binding = DialogSolvemexTimePickerBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Without "time", everything below is skipped, the button listeners included.
        val time = arguments?.getString("time") ?: return
        val timeParts = time.split(":")

        val MIN_TIME = "minTime" // 비교할 최소 시각

        binding?.hourPicker?.apply {
            val hours = (0..23).map { String.format("%02d", it) }
            val nextDayHours = (0..23).map { String.format("%02d(+1)", it) }

            var displayedHours = hours.toMutableList().apply {
                addAll(nextDayHours)
            }

            // 최소 시각이 주어지면 그 시각부터 보임
            arguments?.getString(MIN_TIME)?.let {
                val minTime = it.split(":")
                val minHour = minTime[0].toInt()
                // Example: minTime "25:30" gives "01(+1)", found at index 25, so the wheel keeps
                // the 23 entries from there on.
                val targetHourStr = if (minHour >= 24) {
                    "${String.format("%02d", minHour - 24)}(+1)"
                } else {
                    String.format("%02d", minHour)
                }

                val fromIndex = displayedHours.indexOf(targetHourStr)
                displayedHours = displayedHours.subList(fromIndex, displayedHours.size).toMutableList()
            }

            wrapSelectorWheel = false
            minValue = 0
            value = DEFAULT_INDEX // 무조건 첫번째 선택
            // Display strings go in before maxValue rises, as NumberPicker rejects a displayed
            // array shorter than its current range.
            displayedValues = displayedHours.toTypedArray()
            maxValue = displayedHours.lastIndex

            val hourToSet = timeParts[0].toInt()
            val targetForShow = if(hourToSet >= 24) {
                "${String.format("%02d", hourToSet - 24)}(+1)"
            } else {
                timeParts[0]
            }

            // Found by text, so the index is relative to the trimmed list; a time of "25:10"
            // selects "01(+1)".
            value = displayedHours.indexOf(targetForShow)
        }

        binding?.minutePicker?.apply {
            val minuteInterval = arguments?.getInt("minuteInterval", 10) ?: 10
            // An interval of 15 gives 00, 15, 30 and 45.
            val minuteRange = 0..59 step minuteInterval

            val minutes = minuteRange.map { String.format("%02d", it) }
            val minuteText = arguments?.getString(MIN_TIME)

            val selectedMinute = if (minuteText == null) -1 else {
                val minSplit = minuteText.split(":")
                val setHour = minSplit[1]
                minutes.indexOf(setHour)
            }
            wrapSelectorWheel = false
            minValue = 0
            value = if(selectedMinute == -1) DEFAULT_INDEX else selectedMinute
            displayedValues = minutes.toTypedArray()
            maxValue = minutes.lastIndex

            // This replaces the selection made from minTime or DEFAULT_INDEX just above.
            value = minutes.indexOf(timeParts[1]) // 선택한 분의 index값으로 변경
        }

        binding?.cancelButton?.setOnClickListener { dismiss() }

        binding?.okButton?.setOnClickListener {
            setFragmentResult(
                requestKey = "TimePickerDialogFragment",
                Bundle().apply {
                    // A null picker value ends the click without a result and without dismissing.
                    putString("hour", binding?.hourPicker?.displayedValues?.getOrNull(binding?.hourPicker?.value ?: return@setOnClickListener))
                    putString("minute", binding?.minutePicker?.displayedValues?.getOrNull(binding?.minutePicker?.value ?: return@setOnClickListener))
                    // The screens read the pick as "time", H:mm with the next day's hours from 24 on,
                    // with the "value" (the time view's id) or "id" they opened the picker with.
                    val hour = getString("hour") ?: return@setOnClickListener
                    // Example: hour "01(+1)" with minute "30" gives 1 + 24, written as "25:30";
                    // hour "09" with minute "05" gives "09:05".
                    putString("time", "%02d:%s".format(hour.take(2).toInt() + (if (hour.endsWith("(+1)")) 24 else 0), getString("minute")))
                    putString("value", arguments?.getString("value"))
                    putString("id", arguments?.getString("id"))
                }
            )
            dismiss()
        }
    }

    companion object {
        /**
         * First-entry index, selected before the real choice is found.
         */
        const val DEFAULT_INDEX = 0
    }
}
