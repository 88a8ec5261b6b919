/*
 * Runs an attendance screen that lists the day's work timeline, shows a horizontal week calendar,
 * and turns commute button taps into start-of-work or end-of-work submissions. It observes the
 * view model's work info, loading flag and time-record results. On view creation it requests
 * location permission or fetches a location, then runs a full load. onResume reloads only after
 * the first work info has arrived. The loading flag gates both submitCheck and
 * startCheckForRecord: an explicit false sends the user to device registration instead. Results
 * from the device screen update that flag through setLoading.
 */
package app.hr.ui

import android.app.AlertDialog
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TimelineAdapter
import app.adapter.WeeklyCalendarAdapter
import app.approval.ViewClickDispatcher
import app.attendance.WorkRecordType
import app.dialog.ChoiceDialog
import app.callbacks.ActionDispatcher
import app.mail2.ActionClickListener
import app.mail2.ScreenClickListener
import app.support.LocationFetcher
import app.ui.ClickDispatcher
import app.ui.MenuClickListener
import app.util.formatDate
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import app.util3.TextUtils2.parseDate
import app.util3.clicks
import app.util3.throttleFirst
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkCheckBinding
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo
import app.mail.select.BaseActivity
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel
import kr.co.solvemex.office.ui.login.LoginActivity
import java.util.Date

@AndroidEntryPoint
class WorkCheckFragment : HiltWorkCheckFragment<FragmentWorkCheckBinding>() {
    /**
     * viewModels() scopes the view model to this fragment, so its LiveData values outlive view
     * recreation and are read directly by click handlers below.
     */
    val viewModel: WorkCheckViewModel by viewModels()

    @Inject
    lateinit var currentLocationProvider: LocationFetcher

    override fun initViews() {
        super.initViews()
        // An unregistered phone dims the commute button; tapping it then offers registration.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { binding.workCheckCommute.alpha = if (it == false) 0.3f else 1f }
        viewModel.workInfoLiveData.observe(viewLifecycleOwner) { showWorkInfo(it) }
        viewModel.timeRecordLiveData.observe(viewLifecycleOwner, ActionDispatcher(this, 5))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentWorkCheckBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        // Only LoginActivity and MainActivity hosts are asked for their current fragment; under
        // any other host the value is null and nothing reloads.
        val currentFragment = if (currentActivity is LoginActivity || currentActivity is MainActivity) {
            (activity as BaseActivity<*>).currentFragment
        } else null

        if (currentFragment == this) {
            // A null value means the initial load from onViewCreated has not finished, so resuming
            // right after creation does not start a second load.
            if (viewModel.workInfoLiveData.value != null) {
                // Passing false skips checkIsCommuteManager, which runs only on the first load.
                loadWorkInfo(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The suspending fetch runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        if (currentLocationProvider.hasLocationPermissions()) {
            lifecycleScope.launch {
                currentLocationProvider.fetchLocation()
            }
        } else {
            currentLocationProvider.requestLocationPermissions()
        }
        with(topNavigationBar) {
            subtitle.text = getString(R.string.work_check)
            imageButtonSix.visibility = View.GONE
            imageButtonSeven.setImageResource(R.drawable.ic_my_account)
        }

        binding.workCheckRecyclerDeviceAuth.layoutManager =
            LinearLayoutManager(binding.workCheckRecyclerDeviceAuth.context)
        binding.workCheckRecyclerDeviceAuth.adapter = TimelineAdapter(WorkStatusProvider(this))

        binding.workCheckRecyclerCalendar.layoutManager =
            LinearLayoutManager(binding.workCheckRecyclerCalendar.context, RecyclerView.HORIZONTAL, false)
        binding.workCheckRecyclerCalendar.adapter = WeeklyCalendarAdapter(WorkDataClickHandler(this))

        // Passing true also runs checkIsCommuteManager, unlike the onResume refresh.
        loadWorkInfo(true)
    }

    override fun addEventHandler() {
        super.addEventHandler()
        binding.subtitleLayout.setOnClickListener { openSearchBar() }
        binding.closeButton.setOnClickListener(ViewClickListener(this, 1))
        binding.imageButtonFive.setOnClickListener(ActionClickListener(this, 4))
        binding.imageButtonFour.setOnClickListener(ScreenClickListener(this, 4))

        // throttleFirst keeps the first tap and drops repeats within 1000 ms. Start takes priority
        // over end when both are allowed. Ending work skips the confirmation only when
        // canAllowedOutSide is set. With no work info loaded, a tap does nothing.
        binding.workCheckCommute.clicks
            .throttleFirst(1000L)
            .onEach {
                viewModel.workInfoLiveData.value?.let {
                    if (it.canCheckStartWork) {
                        submitCheck(WorkRecordType.START_WORK)
                    } else if (it.canCheckEndWork) {
                        if (it.canAllowedOutSide) {
                            submitCheck(WorkRecordType.END_WORK)
                        } else {
                            showConfirmDialog(getString(R.string.confirm_end_work)) {
                                submitCheck(WorkRecordType.END_WORK)
                            }
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)

        binding.workCheckBtnWorkIn.setOnClickListener(ClickDispatcher(this, 2))
        // Each date change passes the new week's days to fetchWeekRecords, which reloads that
        // range.
        binding.navBar.setOnDateChangeListener(::fetchWeekRecords)

        binding.workCheckBtnAttendance.setOnClickListener(ViewClickDispatcher(this, 5))
    }

    override fun initResultListener() {
        // The device screen reports the validity of this phone's account key under its class name.
        setFragmentResultListener(SetWorkCheckDeviceFragment::class.java.simpleName) { _, arguments ->
            val setWorkCheckDeviceAccountIsValid = arguments.getBoolean("setWorkCheckDeviceAccountIsValid")
            // Bundle.getBoolean returns false for a missing key, so a result without the flag
            // marks the device unregistered, dims the commute button and routes later checks to
            // the registration dialog.
            viewModel.setLoading(setWorkCheckDeviceAccountIsValid)
        }
    }

    /**
     * loadWorkInfoData is requested first. checkWorkInfo is deferred to the callback of
     * getTimeRecordTypeList, so it runs only after the record types are loaded. The week range
     * requested last is whatever the nav bar currently shows.
     */
    fun loadWorkInfo(manageTimeRecord: Boolean) = with(viewModel) {
        loadWorkInfoData()

        if (manageTimeRecord) checkIsCommuteManager()

        getWeekRecords()
        getHrHomePage()
        getTimeRecordTypeList { checkWorkInfo() }
        fetchWeekRecords(binding.navBar.getWeekDays())
    }

    fun showDateDialog(fragment: Fragment, date: String) {
        // The parsed value is stored under "date", and the fragment's existing arguments are
        // replaced before navigation so the target reads it on creation.
        val date = date.parseDate("yyyy-MM-dd", false)
        val args = Bundle().apply {
            putSerializable("date", date)
        }
        fragment.arguments = args
        navigateToFragment(fragment)
    }

    fun fetchWeekRecords(days: List<Date>) {
        // The first and last days set the requested range, so a seven-day list from Monday to
        // Sunday loads Monday through Sunday. An empty list throws NoSuchElementException from
        // first().
        val startDate = days.first().formatDate("yyyy-MM-dd")
        val endDate = days.last().formatDate("yyyy-MM-dd")
        viewModel.loadWeeks(startDate, endDate)
    }

    /** Shows the day's records; the commute button offers the start or the end of work while one can be checked. */
    fun showWorkInfo(info: ResponseWorkInfo) {
        // Label precedence follows the commute click handler: start, then end, then the plain
        // status string when neither check is possible.
        binding.workCheckCommute.text = if (info.canCheckStartWork) getString(R.string.text_going_to_work)
            else if (info.canCheckEndWork) getString(R.string.text_leaving_work) else info.getWorkStatusString(requireContext())
        (binding.workCheckRecyclerDeviceAuth.adapter as? TimelineAdapter)?.setTimeTables(info.details, info.date)
        // The button is disabled exactly when the fallback status label is shown.
        binding.workCheckCommute.isEnabled = info.canCheckStartWork || info.canCheckEndWork
    }

    fun setCheckButtonEnabled(enabled: Boolean) {
        binding.workCheckBtnWorkIn.apply {
            // This affects workCheckBtnWorkIn, not the commute button, and sets both its alpha and
            // its clickability.
            alpha = if (enabled) 1f else 0.3f
            isClickable = enabled
        }
    }

    fun submitCheck(type: WorkRecordType) {
        // Only an explicit false opens registration; a null loading value lets the request
        // proceed.
        if (viewModel.loadingLiveData.value == false) {
            showDeviceRegistrationDialog()
        } else {
            lifecycleScope.launch {
                // The button is disabled while the location is fetched and the clock request is
                // sent.
                setCheckButtonEnabled(false)
                // requestTimeRecord suspends, so re-enabling waits until it returns.
                requestTimeRecord(type)
                setCheckButtonEnabled(true)
            }
        }
    }

    fun startCheckForRecord(id: String) {
        // The result is null both when the types list has not loaded and when no entry has this
        // id; both cases show the load-failure dialog.
        val record = viewModel.etcTimeRecordTypesLiveData.value
            ?.find { it.id == id }
        when {
            record == null -> {
                showErrorDialog(null, getString(R.string.common_alert_dialog_time_record_load_failed))
            }

            viewModel.loadingLiveData.value == false -> {
                showDeviceRegistrationDialog()
            }

            // Records that do not include work are posted at once with an empty-provider Location
            // and no fix. The others go through the suspending coroutine path.
            !record.includeWork.isYes() -> {
                viewModel.requestPostETCTimeRecord(record, Location(""), ::showErrorDialog)
            }

            else -> {
                lifecycleScope.launch { ETCTimeRecordRequestCoroutine(record) }
            }
        }
    }

    override fun openSearchBar() {
        // The first two menu entries are always present. The home location entry is added only
        // while remote work is in use, the work places entry only for commute managers. The listener
        // gets this same list to match the positions.
        val array = arrayListOf<String>()
        // Positions depend on the flags: with checkedIn false and canAllowedOutSide true, the
        // title_outside entry sits at index 2.
        with(array) {
            add(getString(R.string.menu_timerecord))
            add(getString(R.string.menu_less_timerecord))
            if (viewModel.checkedIn) {
                add(getString(R.string.title_update_dailyjobreportschedule))
            }
            if (viewModel.canAllowedOutSide) {
                add(getString(R.string.title_outside))
            }
        }
        val list = array.toTypedArray()
        // The listener receives the same list, so it can map a tapped index back to its label.
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setItems(list, WorkCheckMenuClickListener(array, this))
            .setCancelable(true)
            .show()
    }

    fun showConfirmDialog(text: String, action: () -> Unit) {
        // A detached fragment has no context; the dialog is then skipped and action never runs.
        val context = context ?: return
        val title = getString(R.string.work_check)
        ChoiceDialog(
            context,
            title = title,
            message = text,
            onOkClick = { action() },
        ).show()
    }

    /**
     * A null title becomes empty, and a null message falls back to fail_message. This signature
     * matches the error callback passed to requestPostETCTimeRecord.
     */
    fun showErrorDialog(title: String?, message: String?) {
        val context = context ?: return
        ChoiceDialog(
            context,
            title = title.orEmpty(),
            message = message ?: getString(R.string.fail_message),
            buttonCount = 1,
        ).show()
    }

    fun showDeviceRegistrationDialog() {
        context?.let {
            // The same address fills the message's format argument and is highlighted in it.
            val mailAddress = OfficeApp.loginUserData.mailAddress()
            // Confirming asks the view model for the account key and passes a handler bound to
            // this fragment.
            ChoiceDialog(
                it,
                title = getString(R.string.register_work_check_device),
                message = getString(R.string.register_work_check_device_guide, mailAddress),
                messageHighLightText = mailAddress,
                okBtnText = getString(R.string.ok),
                onOkClick = {
                    viewModel.getAccountKey(ToastOnSuccessHandler(this))
                }
            ).show()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
