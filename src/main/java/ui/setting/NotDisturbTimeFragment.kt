/*
 * Shows and saves the quiet-hours settings: whether they are on, plus a start and an end time.
 * onCreateView inflates the layout by hand, finds every view the binding needs, and stores the
 * binding that the other methods read through binding!!. onViewCreated fills the switch and both
 * time labels from OfficeApp.prefs and wires the toolbar button to saveNotDisturbTime.
 * initObservers attaches the row and time-picker listeners. Saving writes all three preferences,
 * posts an empty fragment result and dismisses the bottom sheet.
 */
package ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import app.ui.ToggleClickListener
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentNotDisturbTimeBinding
import kr.co.solvemex.office.databinding.ViewTopSubNavigationBarBinding

class NotDisturbTimeFragment : HiltNotDisturbTimeFragment<FragmentNotDisturbTimeBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false and root is returned as the view, so the layout's root must be a
        // LinearLayout or the cast further down throws ClassCastException.
        val root = inflater.inflate(R.layout.fragment_not_disturb_time, container, false)

        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.start_tv
        // Each lookup runs only if the one before it succeeded, and missingId is set just before
        // each lookup, so on failure it names the first absent view. For example, if start_tv and
        // end_tv exist but end_cl does not, the nesting falls through with missingId equal to
        // R.id.end_cl.
        val startTv = ViewBindings.findChildViewById<TextView>(root, R.id.start_tv)
        if (startTv != null) {
            missingId = R.id.end_tv
            val endTv = ViewBindings.findChildViewById<TextView>(root, R.id.end_tv)
            if (endTv != null) {
                missingId = R.id.end_cl
                val endCl = ViewBindings.findChildViewById<LinearLayout>(root, R.id.end_cl)
                if (endCl != null) {
                    missingId = R.id.not_disturb_title_cl
                    val notDisturbTitleCl = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.not_disturb_title_cl)
                    if (notDisturbTitleCl != null) {
                        missingId = R.id.not_disturb_time_cl
                        val notDisturbTimeCl = ViewBindings.findChildViewById<LinearLayout>(root, R.id.not_disturb_time_cl)
                        if (notDisturbTimeCl != null) {
                            missingId = R.id.not_disturb_start_time_tv
                            val notDisturbStartTimeTv = ViewBindings.findChildViewById<TextView>(root, R.id.not_disturb_start_time_tv)
                            if (notDisturbStartTimeTv != null) {
                                missingId = R.id.start_time_text
                                val startTimeText = ViewBindings.findChildViewById<TextView>(root, R.id.start_time_text)
                                if (startTimeText != null) {
                                    missingId = R.id.start_cl
                                    val startCl = ViewBindings.findChildViewById<LinearLayout>(root, R.id.start_cl)
                                    if (startCl != null) {
                                        missingId = R.id.switch_tv
                                        val switchTv = ViewBindings.findChildViewById<Switch>(root, R.id.switch_tv)
                                        if (switchTv != null) {
                                            missingId = R.id.title_time
                                            val titleTime = ViewBindings.findChildViewById<TimePicker>(root, R.id.title_time)
                                            if (titleTime != null) {
                                                missingId = R.id.view_toolbar
                                                val toolbarView = ViewBindings.findChildViewById<View>(root, R.id.view_toolbar)
                                                if (toolbarView != null) {
                                                    // The toolbar is an included layout, so it gets its
                                                    // own binding built from its root view rather than a
                                                    // plain view reference.
                                                    val viewToolbar = ViewTopSubNavigationBarBinding.bind(toolbarView)
                                                    val resLayout = root as LinearLayout
                                                    // This assignment is what makes binding non-null, so
                                                    // updateToggleState, saveNotDisturbTime,
                                                    // onViewCreated and initObservers may only run after
                                                    // onCreateView has returned here.
                                                    binding = FragmentNotDisturbTimeBinding(
                                                        resLayout,
                                                        startTv,
                                                        endTv,
                                                        endCl,
                                                        notDisturbTitleCl,
                                                        notDisturbTimeCl,
                                                        notDisturbStartTimeTv,
                                                        startTimeText,
                                                        startCl,
                                                        switchTv,
                                                        titleTime,
                                                        viewToolbar,
                                                    )
                                                    return resLayout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the id is turned into its resource name so
        // the exception identifies the view.
        val resourceName =
            root.resources.getResourceName(
                missingId
            )
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Passing true selects notDisturbStartTimeTv and startTimeText and clears the selection on
     * startTv and endTv; false does the reverse. Either call makes the picker visible in 24-hour
     * mode.
     */
    fun updateToggleState(toggle: Boolean) {
        with(binding!!) {
            notDisturbStartTimeTv.isSelected = toggle
            startTimeText.isSelected = toggle
            startTv.isSelected = !toggle
            endTv.isSelected = !toggle

            titleTime.visibility = View.VISIBLE
            titleTime.setIs24HourView(true)
        }
    }

    /**
     * Stores whether quiet hours are on and the two times as shown, tells the settings screen and
     * closes.
     */
    fun saveNotDisturbTime() {
        with(binding!!) {
            // All three values go into one editor, and apply() commits them together without
            // blocking the caller.
            OfficeApp.prefs.prefs.edit()
                .putBoolean(OfficeApp.prefs.useNotDisturbKey, switchTv.isChecked)
                .putString(OfficeApp.prefs.notDisturbStartTimeKey, startTimeText.text.toString())
                .putString(OfficeApp.prefs.notDisturbEndTimeKey, endTv.text.toString())
                .apply()
        }
        // The request key is the class's simple name and the bundle is empty, so a listener must
        // register under that same key and can only learn that a save happened.
        setFragmentResult(NotDisturbTimeFragment::class.java.simpleName, Bundle())
        dismissBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            viewToolbar.title.text = getString(R.string.not_disturb_schedule)
            viewToolbar.buttonOne.setOnClickListener { saveNotDisturbTime() }
            viewToolbar.buttonOne.visibility = View.VISIBLE
            viewToolbar.buttonOne.text = getString(R.string.save)

            // The time rows are only made visible here when the stored flag is on; when it is off,
            // their visibility stays as the layout inflated it.
            switchTv.isChecked = OfficeApp.prefs.isUseNotDisturb
            if (switchTv.isChecked) {
                notDisturbTimeCl.visibility = if (switchTv.isChecked) View.VISIBLE else View.GONE
            }

            // The stored start time goes into startTimeText and the stored end time into
            // endTv, so these views must stay paired with these preferences as written.
            startTimeText.text = OfficeApp.prefs.notDisturbStartTime
            // The views show whatever strings the preferences return, and saveNotDisturbTime
            // writes these same views back, so an unchanged screen saves the same values.
            endTv.text = OfficeApp.prefs.notDisturbEndTime

        }
    }

    /**
     * Uses binding!!, so this must not be invoked before onCreateView has built the binding.
     */
    override fun initObservers() {
        with(binding!!) {
            // The title row switches quiet hours on or off; the start and end rows pick which time
            // the picker sets.
            notDisturbTitleCl.setOnClickListener(app.mail.select.ActionClickListener(this@NotDisturbTimeFragment, 7))
            // The start row selects its views by calling updateToggleState directly with true,
            // while the end row goes through ToggleClickListener with its own argument.
            startCl.setOnClickListener { updateToggleState(true) }

            endCl.setOnClickListener(ToggleClickListener(this@NotDisturbTimeFragment, 10))

            // Every time change on the picker is passed to a TimeChangedListener that holds a
            // reference to this fragment.
            titleTime.setOnTimeChangedListener(TimeChangedListener(this@NotDisturbTimeFragment))
        }
    }
}
