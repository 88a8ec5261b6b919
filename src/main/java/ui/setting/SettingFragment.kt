/*
 * Shows the settings screen as a RecyclerView list backed by a SettingAdapter, and handles each
 * row tap according to the row's left drawable id. A tap either opens a child settings fragment,
 * flips a stored preference, or calls into MainActivity. Child fragments report back through
 * fragment results keyed by their class simple name. The matching row's right-hand text is then
 * rebuilt from OfficeApp.prefs and pushed to the adapter. Push kinds loaded by SettingViewModel
 * feed the alarm row summary, together with the menu list from this fragment's arguments. Turning
 * the alarm switch on or off inserts or removes the sound, vibration and preview rows under it.
 */
package ui.setting

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.approval.ScreenCallback
import app.attendance.Ownership
import app.board.model.SettingMenu
import app.util3.openStoreListing
import app.util3.resetNotificationChannel
import app.util4.ViewUtils
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentSettingBinding
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import kr.co.solvemex.office.ui.setting.SettingViewModel
import office.types.MenuItem

/**
 * The adapter also calls this fragment back through ItemChangeListener, and those calls arrive in
 * onSettingChanged.
 */
class SettingFragment : RelatedDocAdapter<FragmentSettingBinding>(),
	SettingAdapter.ItemChangeListener {
	
	/**
	 * The view model is scoped to this fragment, so its pushKinds value survives configuration
	 * changes but not leaving the screen.
	 */
	private val viewModel: SettingViewModel by viewModels()
	
	companion object {
		const val DEFAULT_INDEX = 0
	}
	
	override fun setupFragmentResultListeners() {
		// Each listener is keyed by a child fragment's simple class name. When that child sets a
		// result, only its own row's right text is recomputed from prefs. Nothing happens if the
		// adapter is not set yet or the row is absent.
		setFragmentResultListener(AlarmKindsFragment::class.java.simpleName) { _, _ ->
			(binding.recyclerView.adapter as? SettingAdapter)?.let { adapter ->
				adapter.findItemByViewType(R.drawable.ic_boramail_alarm)
					?.let {
						it.rightText = getAlarmSummary()
						adapter.updateItem(it)
					}
			}
		}
		
		setFragmentResultListener(MailDeleteFragment::class.java.simpleName) { _, _ ->
			(binding.recyclerView.adapter as? SettingAdapter)?.let { adapter ->
				adapter.findItemByViewType(R.drawable.ic_boramail_mail_delete)
					?.let {
						it.rightText = getDeleteDataText()
						adapter.updateItem(it)
					}
			}
		}
		
		setFragmentResultListener(SignatureFragment::class.java.simpleName) { _, _ ->
			(binding.recyclerView.adapter as? SettingAdapter)?.let { adapter ->
				adapter.findItemByViewType(R.drawable.ic_boramail_sign_use)
					?.let {
						it.rightText = getSignatureText()
						adapter.updateItem(it)
					}
			}
		}
		
		setFragmentResultListener(NotDisturbTimeFragment::class.java.simpleName) { _, _ ->
			(binding.recyclerView.adapter as? SettingAdapter)?.let { adapter ->
				adapter.findItemByViewType(R.drawable.ic_boramail_not_disturb_time)
					?.let {
						it.rightText = getDisplayRangeText()
						adapter.updateItem(it)
					}
			}
		}
		
		setFragmentResultListener(NavMenuPositionFragment::class.java.simpleName) { _, _ ->
			(binding.recyclerView.adapter as? SettingAdapter)?.let { adapter ->
				adapter.findItemByViewType(R.drawable.ic_boramail_nav_menu_position)
					?.let {
						it.rightText = getHandednessText()
						adapter.updateItem(it)
					}
			}
			(activity as? MainActivity)?.updateNavigationMenuPosition()
		}
	}
	
	override fun onSettingChanged(
		position: Int, item: SettingMenu
	) {
		// Rows are told apart by drawableLeftResId rather than by position. A drawable id not
		// listed here makes the tap do nothing.
		when (item.drawableLeftResId) {
			R.drawable.ic_boramail_my_info -> {
				navigateTo(
					UserInfoFragment().apply {
						arguments = Bundle().apply {
							// Ownership.MINE with a null detailUserInfo asks UserInfoFragment to
							// show the current user's own info.
							putSerializable("userInfoViewType", Ownership.MINE)
							putParcelable("detailUserInfo", null)
						}
					}
				)
			}
			
			R.drawable.ic_boramail_nav_menu_position -> {
				navigateTo(NavMenuPositionFragment())
			}
			
			R.drawable.ic_boramail_app_theme -> {
				navigateTo(ScreenStyleFragment())
			}
			
			R.drawable.ic_boramail_sign_use -> {
				navigateTo(SignatureFragment())
			}
			
			R.drawable.ic_boramail_mail_delete -> {
				navigateTo(MailDeleteFragment())
			}
			
			R.drawable.ic_boramail_use_alarm -> {
				// The preference is flipped first and then copied into the row, so the switch
				// always reflects the stored value.
				OfficeApp.prefs.isUseAlarm = !OfficeApp.prefs.isUseAlarm
				item.isCheckedSwitch = OfficeApp.prefs.isUseAlarm
				if (OfficeApp.prefs.isUseAlarm) insertNotificationItems() else {
					// 토글 비활성화 시 관련 항목 제거
					if (binding.recyclerView.adapter == null) return
					// The three child rows are found by their drawable ids and removed together. A
					// single full refresh then redraws the list.
					val adapter = binding.recyclerView.adapter as SettingAdapter
					val itemsToRemove = mutableListOf<SettingMenu>()
					adapter.findItemByViewType(R.drawable.ic_boramail_alarm_sound)
						?.let { itemsToRemove.add(it) }
					adapter.findItemByViewType(R.drawable.ic_boramail_vibration_use)
						?.let { itemsToRemove.add(it) }
					adapter.findItemByViewType(R.drawable.ic_boramail_alarm_preview)
						?.let { itemsToRemove.add(it) }
					adapter.items.removeAll(itemsToRemove)
					adapter.notifyDataSetChanged()
				}
			}
			
			R.drawable.ic_boramail_not_disturb_time -> {
				navigateTo(NotDisturbTimeFragment())
			}
			
			R.drawable.ic_boramail_alarm -> {
				val pushKinds =
					viewModel.pushKinds.value ?: return  // null일 때는 함수 종료
				val bundle = Bundle().apply {
					// The menu list is forwarded from this fragment's own arguments and may be
					// null.
					putParcelableArray("menuList", getMenuList())
					putParcelable("pushKind", pushKinds)
				}
				navigateTo(
					AlarmKindsFragment().apply {
						arguments = bundle
					}
				)
			}
			
			R.drawable.ic_boramail_vibration_use -> {
				OfficeApp.prefs.isAlarmVibration = !OfficeApp.prefs.isAlarmVibration
				item.isCheckedSwitch = OfficeApp.prefs.isAlarmVibration
				binding.recyclerView.adapter?.notifyDataSetChanged()
				// Sound and vibration changes also call resetNotificationChannel on the context.
				// The preview toggle below does not.
				context?.let {
					it.resetNotificationChannel()
				}
			}
			
			R.drawable.ic_boramail_alarm_sound -> {
				OfficeApp.prefs.isAlarmSound = !OfficeApp.prefs.isAlarmSound
				item.isCheckedSwitch = OfficeApp.prefs.isAlarmSound
				binding.recyclerView.adapter?.notifyDataSetChanged()
				context?.let {
					it.resetNotificationChannel()
				}
			}
			
			R.drawable.ic_boramail_alarm_preview -> {
				OfficeApp.prefs.isAlarmPreview = !OfficeApp.prefs.isAlarmPreview
				item.isCheckedSwitch = OfficeApp.prefs.isAlarmPreview
				binding.recyclerView.adapter?.notifyDataSetChanged()
			}
			
			R.drawable.ic_boramail_play_market -> {
				activity?.let {
					openStoreListing(it)
				}
			}
			
			R.drawable.ic_boramail_policy -> {
				navigateTo(PolicyFragment())
			}
			
			R.drawable.ic_boramail_license_info -> {
				navigateTo(LicenseFragment())
			}
			
			// The settings list names this row "log out" (ScreenCallback).
			R.drawable.ic_boramail_logout,
			R.drawable.ic_boramail_registered_other_devices -> {
				(activity as? MainActivity)?.showRegisteredOtherDevices()
			}
		}
	}
	
	/**
	 * Rows are only inserted when an adapter exists and the alarm preference is on. If the
	 * use-alarm row is missing, nothing is added.
	 */
	fun insertNotificationItems() {
		// 알림 소리, 진동, 미리보기 항목을 SettingMenu로 만들어 SettingAdapter에 추가
		if (binding.recyclerView.adapter == null) return
		if (!OfficeApp.prefs.isUseAlarm) return
		
		// Each new row's switch starts from its current preference, so reinserted rows show the
		// saved state.
		val notificationSettingMenus = buildList {
			add(
				SettingMenu(
					type = 2,
					text = getString(R.string.sound),
					drawableLeftResId = R.drawable.ic_boramail_alarm_sound,
					isExistRightSwitch = true,
					isCheckedSwitch = OfficeApp.prefs.isAlarmSound
				)
			)
			add(
				SettingMenu(
					type = 2,
					text = getString(R.string.vibration),
					drawableLeftResId = R.drawable.ic_boramail_vibration_use,
					isExistRightSwitch = true,
					isCheckedSwitch = OfficeApp.prefs.isAlarmVibration
				)
			)
			add(
				SettingMenu(
					type = 2,
					text = getString(R.string.preview),
					drawableLeftResId = R.drawable.ic_boramail_alarm_preview,
					isExistRightSwitch = true,
					isCheckedSwitch = OfficeApp.prefs.isAlarmPreview
				)
			)
		}
		
		// 기존 어댑터의 items를 가져와서 추가
		val adapter = binding.recyclerView.adapter as SettingAdapter
		val currentItems = adapter.items
		
		// 알림 사용 항목 index 찾는다.
		val menuIndex =
			currentItems.indexOfFirst { settingMenu -> settingMenu.drawableLeftResId == R.drawable.ic_boramail_use_alarm }
		
		// 알림 사용 항목 아래에 추가
		if (menuIndex < 0) return
		
		// Inserting at menuIndex + 1 places the rows directly below the use-alarm row. For
		// example, if that row is at index 4, sound, vibration and preview land at 5, 6 and 7.
		currentItems.addAll(menuIndex + 1, notificationSettingMenus)
		adapter.notifyDataSetChanged()
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_setting, container, false)
		// The binding is assembled by hand. A missing child view fails immediately with its
		// resource name instead of causing a later null dereference.
		val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_setting)
			?: throw NullPointerException(
				"Missing required view with ID: ${view.resources.getResourceName(R.id.rv_setting)}"
			)
		
		val topNavigationBarView = ViewBindings.findChildViewById<View>(view, R.id.topNavigationBar)
			?: throw NullPointerException(
				"Missing required view with ID: ${view.resources.getResourceName(R.id.topNavigationBar)}"
			)
		
		val topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarView)
		// The layout root is cast to LinearLayout, so fragment_setting must have one as its root.
		binding = FragmentSettingBinding(
			view as LinearLayout,
			recyclerView,
			topNavigationBarBinding
		)
		return binding.root
	}
	
	override fun onViewCreated(
		view: View, savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		binding.topNavigationBarBinding.apply {
			imageButtonFour.visibility = View.GONE
			layoutThree.visibility = View.GONE
			// The main bar's button opens the side menu; this one has no job here.
			imageButtonSix.visibility = View.GONE
			// Settings has no select mode, so the bar's 편집 would do nothing.
			buttonThree.visibility = View.GONE
			subtitle.setText(R.string.main_menu_setting)
			// The subtitle gets a 20dp left inset converted to whole pixels, with no inset on the
			// other sides.
			subtitle.setPadding(ViewUtils.dpToPxTruncated(20), 0, 0, 0)
		}
		
		// 화면 진입 시 알림 종류를 가져온다
		viewModel.loadPushKinds()
	}
	
	/**
	 * Two observers are attached to the same LiveData, and the second one refreshes the alarm
	 * row's summary text whenever pushKinds changes.
	 */
	override fun observeState() {
		// Builds the settings list each time the push kinds arrive.
		viewModel.pushKinds.observe(viewLifecycleOwner, ScreenCallback(this, 3))
		viewModel.pushKinds.observe(viewLifecycleOwner) {
			// UI 적용
			(binding.recyclerView.adapter as? SettingAdapter)?.let { adapter ->
				adapter.findItemByViewType(R.drawable.ic_boramail_alarm)
					?.let { item ->
						item.rightText = getAlarmSummary()
						adapter.updateItem(item)
					}
			}
		}
	}
	
	/**
	 * Returns null when the fragment has no arguments. The final cast only changes the static type
	 * of whichever array the version branch produced.
	 */
	@Suppress("UNCHECKED_CAST")
	fun getMenuList(): Array<ResponseMenu>? {
		// API 33 이상에서는 타입을 지정해서 가져온다
		val args = arguments ?: return null
		// From API 33 the typed overload is used; older versions fall back to the deprecated
		// untyped call and keep its ResponseMenu entries.
		val menuList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			args.getParcelableArray("menuList", ResponseMenu::class.java)
		} else {
			@Suppress("DEPRECATION")
			args.getParcelableArray("menuList")?.filterIsInstance<ResponseMenu>()?.toTypedArray()
		}
		return menuList as Array<ResponseMenu>?
	}
	
	/**
	 * The default argument re-reads the menu list from arguments on every call. A null list counts
	 * as "menu not present".
	 */
	private fun hasMenu(
		menuItem: MenuItem,
		menus: Array<ResponseMenu>? = getMenuList()
	): Boolean {
		return menus?.any { it.menu == menuItem } ?: false
	}
	
	/**
	 * An alarm kind counts only if its menu exists and its push flag is on. The label kept is the
	 * last match in the order IxvoMex, Approval, Board, HR, Mail, Drive, Schedule.
	 */
	fun getAlarmSummary(): String {
		val menus = getMenuList()
		// This is null when there is no menu list, and then the all_service case can never match.
		val alarmSupportCount = menus?.count { it.isAlarmSupportService() }
		// Before push kinds load, the summary is an empty string.
		val pushKinds = viewModel.pushKinds.value ?: return ""
		var summary = ""
		var count = 0
		
		if (hasMenu(MenuItem.IxvoMex) && pushKinds.useIxvoMexAlarm) {
			summary = getString(R.string.share_mail)
			count += 1
		}
		
		if (hasMenu(MenuItem.Approval) && pushKinds.useApprovalAlarm) {
			summary = getString(R.string.approval)
			count += 1
		}
		if (hasMenu(MenuItem.Board) && pushKinds.useBoardAlarm) {
			summary = getString(R.string.board)
			count += 1
		}
		if (hasMenu(MenuItem.HR) && pushKinds.useHrAlarm) {
			summary = getString(R.string.hr)
			count += 1
		}
		if (hasMenu(MenuItem.Mail) && pushKinds.useMailAlarm) {
			summary = getString(R.string.mail)
			count += 1
		}
		if (hasMenu(MenuItem.Drive) && pushKinds.useDriveAlarm) {
			summary = getString(R.string.drive)
			count += 1
		}
		if (hasMenu(MenuItem.Schedule) && pushKinds.useScheduleAlarm) {
			summary = getString(R.string.schedule)
			count += 1
		}
		// With no matches the result is not_exist, and with one it is that service's label. If
		// every alarm-supporting menu matches, the result is all_service. Otherwise the format is
		// filled with the last label and the remaining count. For example, Board and Mail on out
		// of 3 supported services gives count 2, so the Mail label with 1.
		summary = when {
			count == 0 -> getString(R.string.not_exist)
			count == 1 -> summary
			count == alarmSupportCount -> getString(R.string.all_service)
			else -> {
				val f = getString(R.string.alarm_kinds_format)
				f.format(summary, count - 1)
			}
		}
		return summary
	}
	
	fun getHandednessText(): String {
		return getString(
			if (OfficeApp.prefs.isBottomNaviBtnPosition) {
				R.string.right
			} else {
				R.string.left
			}
		)
	}
	
	fun getDisplayRangeText(): String {
		// When do-not-disturb is on, the stored start and end strings are shown joined by " ~ ".
		return if (!OfficeApp.prefs.isUseNotDisturb) {
			getString(R.string.not_use)
		} else {
			val startTime = OfficeApp.prefs.notDisturbStartTime
			val endTime = OfficeApp.prefs.notDisturbEndTime
			"$startTime ~ $endTime"
		}
	}
	
	fun getDeleteDataText(): String {
		// The row reads move_trash when deleted mail goes to trash, and completely_delete
		// otherwise.
		return getString(if (OfficeApp.prefs.isMoveTrash) R.string.move_trash else R.string.completely_delete)
	}
	
	fun getSignatureText(): String {
		return getString(if (OfficeApp.prefs.isUseSignature) R.string.use_signature else R.string.not_use_signature)
	}
}
