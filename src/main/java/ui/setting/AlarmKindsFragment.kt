/*
 * Shows one toggle row per alarm kind (mail, board, approval, HR, IxvoMex, drive and schedule).
 * onCreateView binds the inflated views by hand into FragmentAlarmKindsBinding. onViewCreated then
 * sets the title and calls updateCheckboxes, which copies the ResponsePushKinds "pushKind"
 * argument into the toggles and hides every row whose menu is not in the "menuList" argument.
 * initObservers labels each row and attaches its click listeners. AlarmKindsSaveLambda either
 * writes the toggle states back into the same argument object or calls updateCheckboxes to restore
 * them.
 */
package ui.setting

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.approval.ActionClickListener3
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentAlarmKindsBinding
import kr.co.solvemex.office.databinding.ViewSettingAlarmKindsBinding
import kr.co.solvemex.office.databinding.ViewTopSubNavigationBarBinding
import kr.co.solvemex.office.network.model.application.ResponsePushKinds
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import kr.co.solvemex.office.ui.setting.AlarmKindsViewModel
import office.types.MenuItem

class AlarmKindsFragment : HiltAlarmKindsFragment<FragmentAlarmKindsBinding>() {

    companion object {
        /**
         * Zero is both the default flags value and the result that a clear bit gives in the flags
         * test of containsMenu.
         */
        const val DEFAULT_FLAG = 0

        // flags에 2가 설정된 경우에만 인자의 menuList에서 찾는다 (menus는 사용하지 않음)
        private fun containsMenu(fragment: HiltAlarmKindsFragment<*>, menuItem: MenuItem, menus: Array<ResponseMenu>? = null, flags: Int = DEFAULT_FLAG): Boolean {
            // Bit 2 is tested with and. With flags = 2, 2 and 2 = 2, so the "menuList" argument is
            // read. With flags = 0 or 1 the test gives 0, temp is null and the result is false. A
            // null arguments bundle also gives null.
            val temp: Array<ResponseMenu>? = if (flags and 2 != DEFAULT_FLAG && fragment.arguments != null) {
                // From API 33 the typed getParcelableArray overload is used; older versions use
                // the untyped one and keep its ResponseMenu entries.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // A missing key gives null, and so does an array of another runtime type,
                    // because the cast is as?.
                    fragment.requireArguments().getParcelableArray("menuList", ResponseMenu::class.java) as? Array<ResponseMenu>
                } else {
                    // Entries that are not ResponseMenu are dropped, so a mixed array still yields
                    // the entries that match.
                    fragment.requireArguments().getParcelableArray("menuList")?.filterIsInstance<ResponseMenu>()?.toTypedArray()
                }
            } else {
                null
            }
            // The result is true only when some entry's menu equals menuItem, and a null or empty
            // array gives false. For example, a menuList holding Mail and Board gives true for
            // Mail and false for Drive.
            return temp?.firstOrNull { it.menu == menuItem } != null
        }
    }

    /**
     * The view model is created lazily: the store producer runs only when the view model is first
     * read, and it returns this fragment's own ViewModelStore. A null factoryProducer leaves the
     * choice of factory to the default used by createViewModelLazy.
     */
    @JvmField
    val viewModelDelegate: Lazy<AlarmKindsViewModel> = createViewModelLazy(
        AlarmKindsViewModel::class,
        ViewModelStoreProvider(ViewModelOwnerProvider(this)),
        factoryProducer = null
    )
    private val viewModel: AlarmKindsViewModel by viewModelDelegate

    /**
     * Reads the "pushKind" argument again on each call. The result is null when there are no
     * arguments, the key is absent or the stored value is not a ResponsePushKinds.
     */
    fun getPushKinds(): ResponsePushKinds? = arguments?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable("pushKind", ResponsePushKinds::class.java)
        } else {
            it.getParcelable<Parcelable>("pushKind") as? ResponsePushKinds
        }
    }
    /**
     * Does nothing when getPushKinds returns null. Otherwise each row's toggle takes its matching
     * use…Alarm flag, and the row is shown only if its menu is in "menuList"; without a menuList
     * every row becomes GONE. bindAlarmKindRow makes rows VISIBLE, so whichever of the two runs
     * last decides visibility.
     */
    fun updateCheckboxes() {
        getPushKinds()?.run {
            binding.alarmKindsMail.let {
                it.toggle.isChecked = useMailAlarm
                it.root.visibility = if (containsMenu(this@AlarmKindsFragment, MenuItem.Mail, flags = 2)) View.VISIBLE else View.GONE
            }
            binding.alarmKindsBoard.let {
                it.toggle.isChecked = useBoardAlarm
                it.root.visibility = if (containsMenu(this@AlarmKindsFragment, MenuItem.Board, flags = 2)) View.VISIBLE else View.GONE
            }
            binding.alarmKindsApproval.let {
                it.toggle.isChecked = useApprovalAlarm
                it.root.visibility = if (containsMenu(this@AlarmKindsFragment, MenuItem.Approval, flags = 2)) View.VISIBLE else View.GONE
            }
            binding.alarmKindsHr.let {
                it.toggle.isChecked = useHrAlarm
                it.root.visibility = if (containsMenu(this@AlarmKindsFragment, MenuItem.HR, flags = 2)) View.VISIBLE else View.GONE
            }
            binding.alarmKindsIxvoMex.let {
                it.toggle.isChecked = useIxvoMexAlarm
                it.root.visibility = if (containsMenu(this@AlarmKindsFragment, MenuItem.IxvoMex, flags = 2)) View.VISIBLE else View.GONE
            }
            binding.alarmKindsDrive.let {
                it.toggle.isChecked = useDriveAlarm
                it.root.visibility = if (containsMenu(this@AlarmKindsFragment, MenuItem.Drive, flags = 2)) View.VISIBLE else View.GONE
            }
            binding.alarmKindsSchedule.let {
                it.toggle.isChecked = useScheduleAlarm
                it.root.visibility = if (containsMenu(this@AlarmKindsFragment, MenuItem.Schedule, flags = 2)) View.VISIBLE else View.GONE
            }
        }
    }
    /**
     * Called once per row from initObservers: it forces the row visible, sets the label from the
     * string resource and wires the clicks. On a CompoundButton, performClick flips the checked
     * state before the listener runs, so the listener sees the new state whether the tap hit the
     * row or the toggle.
     */
    fun bindAlarmKindRow(rowBinding: ViewSettingAlarmKindsBinding, labelId: Int) {
        rowBinding.root.visibility = View.VISIBLE
        rowBinding.label.text = resources.getString(labelId)
        // The toggle saves; a tap elsewhere on the row works the toggle.
        rowBinding.toggle.setOnClickListener(ActionClickListener3(this, 8))
        rowBinding.root.setOnClickListener { rowBinding.toggle.performClick() }
    }

    /**
     * A required child that is missing throws a NullPointerException naming its resource. The root
     * must be a LinearLayout, or the cast throws. binding is assigned here because onViewCreated,
     * updateCheckboxes and the save callback all read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alarm_kinds, container, false).apply {
            val alarmKindsApproval = findViewById<View>(R.id.alarm_kinds_approval)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarm_kinds_approval))
            val alarmKindsBoard = findViewById<View>(R.id.alarm_kinds_board)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarm_kinds_board))
            val alarmKindsDrive = findViewById<View>(R.id.alarm_kinds_drive)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarm_kinds_drive))
            val alarmKindsHr = findViewById<View>(R.id.alarm_kinds_hr)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarm_kinds_hr))
            val alarmKindsMail = findViewById<View>(R.id.alarm_kinds_mail)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarm_kinds_mail))
            val alarmKindsSchedule = findViewById<View>(R.id.alarm_kinds_schedule)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarm_kinds_schedule))
            val alarmKindsIxvoMex = findViewById<View>(R.id.alarm_kinds_ixvoMex)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarm_kinds_ixvoMex))
            val topsub = findViewById<View>(R.id.top_sub_navigation_bar)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.top_sub_navigation_bar))

            // Argument order must match the generated binding constructor: approval, board, drive,
            // hr, mail, schedule, ixvoMex, then the navigation bar.
            binding = FragmentAlarmKindsBinding(this as LinearLayout,
                ViewSettingAlarmKindsBinding.bind(alarmKindsApproval),
                ViewSettingAlarmKindsBinding.bind(alarmKindsBoard),
                ViewSettingAlarmKindsBinding.bind(alarmKindsDrive),
                ViewSettingAlarmKindsBinding.bind(alarmKindsHr),
                ViewSettingAlarmKindsBinding.bind(alarmKindsMail),
                ViewSettingAlarmKindsBinding.bind(alarmKindsSchedule),
                ViewSettingAlarmKindsBinding.bind(alarmKindsIxvoMex),
                ViewTopSubNavigationBarBinding.bind(topsub))
        }
    }
    /**
     * The title is set first, then updateCheckboxes fills the toggles and row visibility from the
     * arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topSubNavigationBarBinding.title.text = getString(R.string.alarm_kinds)
        updateCheckboxes()
    }
    /**
     * Labels the seven rows one by one; the IxvoMex row takes R.string.share_mail as its label.
     */
    override fun initObservers() {
        bindAlarmKindRow(binding.alarmKindsMail, R.string.mail)
        bindAlarmKindRow(binding.alarmKindsBoard, R.string.board)
        bindAlarmKindRow(binding.alarmKindsApproval, R.string.approval)
        bindAlarmKindRow(binding.alarmKindsHr, R.string.hr)
        bindAlarmKindRow(binding.alarmKindsIxvoMex, R.string.share_mail)
        bindAlarmKindRow(binding.alarmKindsDrive, R.string.drive)
        bindAlarmKindRow(binding.alarmKindsSchedule, R.string.schedule)
    }

    /**
     * Function object that returns the fragment as the store owner; it is only invoked through
     * ViewModelStoreProvider.
     */
    private class ViewModelOwnerProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * Resolves the store at call time through ownerProducer, not when the lazy is built.
     */
    private class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }
}
