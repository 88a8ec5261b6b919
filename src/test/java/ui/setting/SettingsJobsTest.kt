/*
 * Checks the settings, alarm, push, profile and share flows end to end, each starting from a
 * signed-in main screen against a fresh StandInServer. Helpers open the screen under test: screen
 * waits until MainActivity's current fragment has a given type, settings opens the settings hub,
 * and the row extension taps a hub row found by its icon. Tests put data into the server's store
 * before the app loads and read it back afterwards to check what the app sent. Values stored on
 * the device are checked through OfficeApp.prefs.
 */
package ui.setting

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.alarm.AlarmListFragment
import app.mail.MailWriteFragment
import app.mail.select.PolarisPreviewFragment
import com.google.firebase.messaging.RemoteMessage
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.SelectShareSolutionActivity
import kr.co.solvemex.office.fcm.OfficeFirebaseMessagingService
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.row
import start.shown
import standin.server.Json
import standin.server.StandInServer

/**
 * The jobs of alarms, push, settings, my info and sharing into the app, each from the main
 * screen (or the share sheet) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsJobsTest {

    /**
     * A new server is started for each test in setUp; tests put data into its store and read it
     * back.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    /**
     * The helper waits for MainActivity's currentFragment to have the given type, so a fragment
     * that has not yet replaced the last one is waited for, not failed.
     */
    private fun <T> MainActivity.screen(type: Class<T>): T {
        AppDriver.waitFor(type.simpleName) { type.isInstance(currentFragment) }
        return type.cast(currentFragment)!!
    }

    /** My info from the settings hub, once the profile has loaded. */
    private fun myInfo(main: MainActivity): UserInfoFragment {
        // The hub row is found by its icon, so the order of the hub's rows does not matter.
        settings(main).row(R.drawable.ic_boramail_my_info)
        val info = main.screen(UserInfoFragment::class.java)
        // The wait ends when the seed user's name from the server is shown, so later reads see the
        // loaded profile rather than empty views.
        AppDriver.waitFor("the profile") { info.binding!!.tvName.text.toString() == "김민준" }
        return info
    }

    /** A new mail, from the mail list's write button. */
    private fun newMail(main: MainActivity): MailWriteFragment {
        main.changeMenu(MenuItem.Mail)
        // The mail list is waited for before its floating button is pressed.
        main.screen(app.mail.MailListFragment::class.java).binding!!.floatingButton.performClick()
        return main.screen(MailWriteFragment::class.java)
    }

    private fun settings(main: MainActivity): SettingFragment {
        main.changeMenu(MenuItem.Setting)
        val settings = main.screen(SettingFragment::class.java)
        // The hub's rows are filled after its view is made, so a row lookup before any rows exist
        // would find no index.
        AppDriver.waitFor("the settings list") { (settings.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return settings
    }

    /** A tap on the row with [icon]. */
    private fun SettingFragment.row(icon: Int) = binding.recyclerView.let { list ->
        start.row(list) { (list.adapter as SettingAdapter).items.indexOfFirst { it.drawableLeftResId == icon } }.itemView.performClick()
    }

    // 1. The alarm list: a tap marks the alarm read and opens its post.
    @Test
    fun anAlarmOpensItsItemAndIsMarkedRead() {
        // Each test signs in again from the launcher, so prefs and screens start as a new sign-in
        // leaves them.
        val main = AppDriver.toMain().get()
        // The bar's badge (cleared once the list shows) counts the unread alarms that the list shows.
        AppDriver.waitFor("the alarm badge") { main.viewModel.mutableMenuLiveData.value!!.first { it.menu == MenuItem.TotalAlarm }.badgeCount > 0 }
        // The badge is read once it is above zero and compared with the list below. Opening the
        // list clears the badge, so it has to be read first.
        val badge = main.viewModel.mutableMenuLiveData.value!!.first { it.menu == MenuItem.TotalAlarm }.badgeCount
        main.changeMenu(MenuItem.TotalAlarm)
        val list = main.screen(AlarmListFragment::class.java)
        AppDriver.waitFor("the alarms") { list.viewModel.alarms.value?.isNotEmpty() == true }
        assertTrue(list.viewModel.alarms.value!!.none { it.service == "mail" })
        // badgeCount is a Long, so the number of unread alarms is converted before the two are
        // compared.
        assertEquals(list.viewModel.alarms.value!!.count { !it.isRead }.toLong(), badge)
        val alarms = list.binding.alarmRecyclerView
        // The row is picked by its service rather than by its position, so the order in which the
        // list sorts does not matter.
        row(alarms) { (alarms.adapter as app.alarm2.AlarmAdapter).currentList.indexOfFirst { (it as kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm).service == "bbs" } }
            .itemView.performClick()
        // The post screen is matched by its simple class name.
        AppDriver.waitFor("the post") { main.currentFragment?.javaClass?.simpleName == "PostReadFragment" }
        // In the store, read is 1 for an unread alarm (as the rows inserted below use) and "2"
        // after the app marks it read.
        AppDriver.waitFor("read on the server") { Json.str(server.store.find("alarms", "id", "1"), "read") == "2" }
    }

    // 1b. Back from an alarm's board, the alarm list's module is current again.
    @Test
    fun backFromAnAlarmsBoardTheAlarmsAreCurrent() {
        // Alarm 4 is added before the app starts, so the first load of the list already has it.
        // Its meta sends it to board 1.
        server.store.insert("alarms", com.google.gson.JsonParser.parseString("""{"id": 4, "user_no": "1", "service": "bbs",
            "message": {"title": "공지사항", "text": "새 글"}, "meta": {"action": "post", "params": {"boardId": 1}}, "links": {},
            "read": 1, "created_at": "2024-05-03T00:00:00.000Z"}""").asJsonObject)
        val main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.TotalAlarm)
        val alarms = main.screen(AlarmListFragment::class.java).binding.alarmRecyclerView
        row(alarms) { (alarms.adapter as app.alarm2.AlarmAdapter).currentList.indexOfFirst { (it as kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm).id == 4L } }
            .itemView.performClick()
        // Opening this alarm leads to the board's post list, and the module bar switches to Board.
        AppDriver.waitFor("the board") { main.currentFragment?.javaClass?.simpleName == "PostListFragment" }
        assertEquals(MenuItem.Board, main.viewModel.currentMenu)
        main.onBackPressedDispatcher.onBackPressed()
        // Both conditions are needed: the alarm fragment can be back before the view model's
        // current menu has returned to TotalAlarm.
        AppDriver.waitFor("the alarms") { main.currentFragment is AlarmListFragment && main.viewModel.currentMenu == MenuItem.TotalAlarm }
        // The top bar's title is checked too, so the visible title has come back along with the
        // fragment.
        assertEquals(main.getString(R.string.main_menu_total_alarm), main.binding.topBar.titleText.text.toString())
    }

    // 1c. A push while the alarm list is open and empty: the list reloads a full page with the new alarms.
    @Test
    fun aPushReloadsTheEmptyAlarmList() {
        // All of user 1's alarms are removed, so the list loads empty.
        server.store.remove("alarms", "user_no", "1")
        val main = AppDriver.toMain().get()
        main.changeMenu(MenuItem.TotalAlarm)
        val list = main.screen(AlarmListFragment::class.java)
        AppDriver.waitFor("the empty list") { list.viewModel.alarms.value?.isEmpty() == true }
        // The alarms are added only after the empty list shows, so only a reload can bring them
        // in. Ids 5 and 6 give the dates 2024-05-05 and 2024-05-06.
        for (id in 5..6) server.store.insert("alarms", com.google.gson.JsonParser.parseString("""{"id": $id, "user_no": "1", "service": "bbs",
            "message": {"title": "공지사항", "text": "새 글 $id"}, "links": {}, "read": 1, "created_at": "2024-05-0${id}T00:00:00.000Z"}""").asJsonObject)
        // The push service sends this broadcast when MainActivity is in front; Robolectric lists no running tasks.
        main.sendBroadcast(Intent("kr.co.solvemex.office.ON_MESSAGE_RECEIVED").setPackage(main.packageName)
            .putExtra("ON_MESSAGE_RECEIVED_service", "bbs"))
        // Exactly two alarms means the list reloaded the page from the server and did not append
        // copies.
        AppDriver.waitFor("the new alarms") { list.viewModel.alarms.value?.size == 2 }
    }

    // 2. Push: shown when alarms are on, not inside quiet hours; a new token is to be registered.
    @Test
    fun aPushIsShownOnlyOutsideQuietHours() {
        // The app is signed in first, so the service works with the prefs that a sign-in leaves.
        AppDriver.toMain()
        val service = Robolectric.setupService(OfficeFirebaseMessagingService::class.java)
        // The push's data field holds an alarm as JSON, with text matching what the notification
        // is checked for.
        val push = RemoteMessage.Builder("office").addData("data", """{"id": 9, "service": "bbs", "message": {"title": "t", "text": "새 글"},
            "links": {}, "read": 1, "created_at": "2024-05-01T00:00:00.000Z"}""").build()
        val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.onMessageReceived(push)
        // With alarms on and quiet hours off, exactly one notification carries the alarm's text.
        assertEquals(1, notifications.allNotifications.count { it.extras.getString("android.text") == "새 글" })
        // A push whose data doesn't fit the alarm model is dropped.
        service.onMessageReceived(RemoteMessage.Builder("office").addData("data", """{"id": 10, "service": "bbs", "message": "새 글"}""").build())

        // Quiet hours from an hour ago to an hour from now (over midnight when the clock is near it).
        val now = java.time.LocalTime.now()
        // Times are written as HH:mm. At 23:30, for example, the window runs from 22:30 to 00:30
        // and crosses midnight.
        val hhmm = java.time.format.DateTimeFormatter.ofPattern("HH:mm")
        // apply is enough here, because the prefs are read through the same SharedPreferences
        // object in the same process.
        OfficeApp.prefs.prefs.edit().putBoolean(OfficeApp.prefs.useNotDisturbKey, true)
            .putString(OfficeApp.prefs.notDisturbStartTimeKey, now.minusHours(1).format(hhmm))
            .putString(OfficeApp.prefs.notDisturbEndTimeKey, now.plusHours(1).format(hhmm)).apply()
        service.onMessageReceived(push)
        // The count is still 1: neither the push that did not fit the alarm model nor the push
        // during quiet hours added a notification.
        assertEquals(1, notifications.allNotifications.count { it.extras.getString("android.text") == "새 글" })

        service.onNewToken("new-token")
        // The new token is stored at once.
        assertEquals("new-token", OfficeApp.prefs.firebaseToken)
        // The new token is marked as not yet registered.
        assertFalse(OfficeApp.prefs.fcmTokenRegistered)
    }

    // 3. Settings hub: the push kinds load and alarms can be switched off.
    @Test
    fun theSettingsHubSwitchesAlarmsOff() {
        // The hub is opened from a freshly signed-in main screen, so alarms start switched on.
        val settings = settings(AppDriver.toMain().get())
        // No select mode here, so no 편집 either.
        assertFalse(settings.binding.topNavigationBarBinding.buttonThree.isShown)
        // A tap on the alarm row switches alarms off.
        settings.row(R.drawable.ic_boramail_use_alarm)
        assertFalse(OfficeApp.prefs.isUseAlarm)
        // With alarms off, the alarm sound row is gone from the adapter, so looking it up returns
        // null.
        assertEquals(null, (settings.binding.recyclerView.adapter as SettingAdapter).findItemByViewType(R.drawable.ic_boramail_alarm_sound))
    }

    // 4. Push kinds: a switched-off kind is saved on the server, and the settings' summary follows.
    @Test
    fun aPushKindIsSavedOnTheServer() {
        val main = AppDriver.toMain().get()
        val hub = settings(main)
        // The summary is read again from the adapter on each call, because the hub rebuilds its
        // items when the push kinds change.
        val summary = { (hub.binding.recyclerView.adapter as SettingAdapter).findItemByViewType(R.drawable.ic_boramail_alarm)!!.rightText }
        // The summary is empty until the push kinds arrive from the server.
        AppDriver.waitFor("the push kinds") { summary().isNotEmpty() }
        val before = summary()
        hub.row(R.drawable.ic_boramail_alarm)
        val kinds = main.screen(AlarmKindsFragment::class.java)
        // This switches the mail kind off.
        kinds.binding.alarmKindsMail.toggle.performClick()
        // The store keeps the flag as the string "false", which shows the change reached the
        // server.
        AppDriver.waitFor("saved") { Json.str(server.store.find("push_kinds", "user_no", "1"), "mail_alarm_use") == "false" }
        // The summary must both change and equal getAlarmSummary(), so the hub recomputed it from
        // the saved kinds rather than keeping the old text.
        AppDriver.waitFor("the new summary") { summary() != before && summary() == hub.getAlarmSummary() }
    }

    // 5. Quiet hours: switched on with the times shown, and stored.
    @Test
    fun quietHoursAreStored() {
        val main = AppDriver.toMain().get()
        settings(main).row(R.drawable.ic_boramail_not_disturb_time)
        val quiet = main.screen(NotDisturbTimeFragment::class.java)
        // A tap on the title row switches quiet hours on.
        quiet.binding!!.notDisturbTitleCl.performClick()
        // This opens the start time for editing.
        quiet.binding!!.startCl.performClick()
        // The picker starts at the clock's time and reports only changes: move both parts.
        val picker = quiet.binding!!.titleTime
        // Adding 1 and wrapping makes both parts differ from the starting time; for example, 23:59
        // becomes 00:00.
        val hour = (picker.hour + 1) % 24
        val minute = (picker.minute + 1) % 60
        picker.hour = hour
        picker.minute = minute
        // The toolbar's first button saves.
        quiet.binding!!.viewToolbar.buttonOne.performClick()
        assertTrue(OfficeApp.prefs.isUseNotDisturb)
        // The time is stored with two digits per part; hour 7 and minute 5 are stored as "07:05".
        assertEquals("%02d:%02d".format(hour, minute), OfficeApp.prefs.notDisturbStartTime)
    }

    // 6. Screen style: the chosen style is stored after the restart prompt.
    @Test
    fun theScreenStyleIsStoredAfterThePrompt() {
        val main = AppDriver.toMain().get()
        settings(main).row(R.drawable.ic_boramail_app_theme)
        val style = main.screen(ScreenStyleFragment::class.java)
        // Dark is chosen.
        style.binding.darkLayout.performClick()
        // The save button opens the restart prompt.
        style.binding.topSubNavigationBarBinding.buttonOne.performClick()
        // The style is stored only once the prompt's OK is pressed.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_ok).performClick()
        // The stored value is the style's name, "DARK".
        assertEquals("DARK", OfficeApp.prefs.screenStyle)
    }

    // 7. Navigation button side.
    @Test
    fun theNavigationButtonMovesLeft() {
        val main = AppDriver.toMain().get()
        settings(main).row(R.drawable.ic_boramail_nav_menu_position)
        // The left layout is chosen.
        main.screen(NavMenuPositionFragment::class.java).binding!!.layoutLeft.performClick()
        // False means the button sits on the left.
        assertFalse(OfficeApp.prefs.isBottomNaviBtnPosition)
    }

    // 8. Mail delete behaviour.
    @Test
    fun mailIsDeletedAtOnceWhenChosen() {
        val main = AppDriver.toMain().get()
        settings(main).row(R.drawable.ic_boramail_mail_delete)
        // Choosing immediate delete stores that mail is not moved to the trash.
        main.screen(MailDeleteFragment::class.java).binding.mailDeleteImmediately.performClick()
        assertFalse(OfficeApp.prefs.isMoveTrash)
    }

    // 9. Signature: one of the server's signatures is chosen and goes into new mail.
    @Test
    fun aChosenSignatureGoesIntoNewMail() {
        val main = AppDriver.toMain().get()
        settings(main).row(R.drawable.ic_boramail_sign_use)
        val signature = main.screen(SignatureFragment::class.java)
        // Switching signatures on shows the list of signatures.
        signature.binding.signatureSwitch.performClick()
        assertEquals(android.view.View.VISIBLE, signature.binding.signatureListLayout.visibility)
        // The server's two signatures load after the switch, so the test waits for both.
        AppDriver.waitFor("the signatures") { (signature.binding.signatureList.adapter?.itemCount ?: 0) == 2 }
        val list = signature.binding.signatureList
        // The list is laid out by hand so that the holder at position 1 exists.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // The second signature, whose id is "2", is picked.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        signature.binding.topBar.buttonOne.performClick()
        assertEquals("2", OfficeApp.prefs.selectSignatureId)
        // A new mail is opened after saving, so the writer reads the new choice.
        val write = newMail(main)
        // The writer fills its body 500 ms after its view is made.
        AppDriver.waitFor("the body") {
            // idleFor moves the looper clock forward 100 ms on each poll, so the writer's 500 ms
            // delay passes after about five polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // The body must contain text from the chosen signature.
            write.binding!!.editor.html?.contains("Minjun Kim") == true
        }
    }

    // 9b. Signature: the app's own signature is chosen from the default row and edited.
    @Test
    fun theAppSignatureIsChosenAndEdited() {
        val main = AppDriver.toMain().get()
        settings(main).row(R.drawable.ic_boramail_sign_use)
        val signature = main.screen(SignatureFragment::class.java)
        signature.binding.signatureSwitch.performClick()
        AppDriver.waitFor("the signatures") { (signature.binding.signatureList.adapter?.itemCount ?: 0) == 2 }
        // A server signature is picked first, so the default row below has to replace that choice.
        row(signature.binding.signatureList) { 1 }.itemView.performClick()
        // The default row chooses the app's own signature.
        signature.binding.signatureDefaultLayout.performClick()
        signature.binding.signatureEditLayout.performClick()
        // The edit row opens an EditDialog, which is the newest dialog.
        val edit = ShadowDialog.getLatestDialog() as app.dialog.EditDialog
        edit.binding.input.setText("김민준 드림")
        edit.binding.btnOk.performClick()
        signature.binding.topBar.buttonOne.performClick()
        // "0" is the id stored for the app's own signature.
        assertEquals("0", OfficeApp.prefs.selectSignatureId)
        // The edited text is stored as the app's signature.
        assertEquals("김민준 드림", OfficeApp.prefs.appSignature)
    }

    // 10. My info: name, department, position and the saved details from the server.
    @Test
    fun myInfoShowsTheProfile() {
        val main = AppDriver.toMain().get()
        val info = myInfo(main)
        // The department comes from the loaded profile.
        assertEquals("개발팀", info.binding!!.tvDepartment.text.toString())
        // The first detail row is waited for; until the adapter has items, a negative index keeps
        // row polling.
        val details = row(info.binding!!.rvUserInfo) { if ((info.binding!!.rvUserInfo.adapter?.itemCount ?: 0) > 0) 0 else -1 }
        // Each detail row's text is the label from resources, a colon and the value.
        assertEquals("${main.getString(R.string.user_info_phone)}: 010-1000-0101", (details.itemView as android.widget.TextView).text.toString())
    }

    // 11. Change my info: an address from the search and a new cell number are saved.
    @Test
    fun myInfoChangesAreSaved() {
        val main = AppDriver.toMain().get()
        val info = myInfo(main)
        info.binding!!.tvEdit.performClick()
        val edit = main.screen(ChangeMyInfoFragment::class.java)
        // The number is typed as plain digits.
        edit.binding.cellEdit.setText("01012345678")
        // Index 2 of the job spinner is selected.
        edit.binding.jobSpinner.setSelection(2)
        // A tap on the zip code opens the address search.
        edit.binding.zipCodeText.performClick()
        val search = main.screen(SearchZipcodeFragment::class.java)
        search.binding.keywordEditText.setText("테헤란로")
        search.binding.searchButton.performClick()
        // The search gives two addresses from the server.
        AppDriver.waitFor("the addresses") { (search.binding.rvZipcode.adapter?.itemCount ?: 0) == 2 }
        // The first address is picked, and its zip code is what the server should store.
        row(search.binding.rvZipcode) { 0 }.itemView.performClick()
        // The helper waits for the change screen to be current again before its save button is
        // pressed.
        main.screen(ChangeMyInfoFragment::class.java).binding.navigationBar.buttonOne.performClick()
        // The zip code of the first address reaches the server's profile.
        AppDriver.waitFor("saved") { Json.str(server.store.find("profiles", "user_no", "1"), "zip_code") == "06164" }
        // The cell number is stored exactly as typed.
        assertEquals("01012345678", Json.str(server.store.find("profiles", "user_no", "1"), "cell"))
    }

    // 11. Change my picture: "default picture" removes the uploaded one and shows the blank one.
    @Test
    fun theDefaultPictureReplacesTheUploadedOne() {
        // A picture is seeded for user 1 so that the delete has something to remove.
        server.store.insert("profile_images", Json.obj("user_no", "1", "content_type", "image/png", "data", ""))
        val main = AppDriver.toMain().get()
        val info = myInfo(main)
        info.binding!!.tvEdit.performClick()
        val edit = main.screen(ChangeMyInfoFragment::class.java)
        // A tap on the picture opens a menu of picture actions.
        edit.binding.profileLayout.performClick()
        val menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The default picture entry is found by its label, not by its position.
        menu.clickOnItem(menu.items.indexOfFirst { it.toString() == main.getString(R.string.delete_profile_image_background) })
        // The server's row for the picture must be gone.
        AppDriver.waitFor("the delete") { server.store.find("profile_images", "user_no", "1") == null }
        // After the delete, the view shows a drawable again.
        AppDriver.waitFor("the blank picture") { edit.binding.profileImageView.drawable != null }
    }

    // 13. Org-tree picker: in a new mail, ticking a department of the org chart makes its people recipients.
    @Test
    fun theOrgTreePickerHandsBackADepartmentsPeople() {
        val main = AppDriver.toMain().get()
        val write = newMail(main)
        // The contact button opens a dialog that lets the user choose where to pick recipients
        // from.
        write.binding!!.receiverContactButton.performClick()
        // Item 1 of that dialog opens the org chart. A null view still reaches the list's item
        // click listener.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        // The chart's list fills from the server, so the wait ends when the adapter has rows.
        AppDriver.waitFor("the org chart") { (main.shown<app.mail.select.ApproverSelectFragment>()?.binding?.selectApproverList?.adapter?.itemCount ?: 0) > 0 }
        val picker = main.shown<app.mail.select.ApproverSelectFragment>()!!
        (row(picker.binding.selectApproverList) { 0 } as app.sidemenu2.CheckableParentViewHolder).binding.button.performClick()
        // The picker's first button hands the selection back to the writer.
        picker.binding.topSubNavigationBar.buttonOne.performClick()
        val to = write.binding!!.mailWriteReceiverFlowLayout
        AppDriver.waitFor("the recipients") { to.childCount > 0 }
        // Each recipient chip's tag holds an address; one of them must match the seed user.
        assertTrue((0 until to.childCount).any { (to.getChildAt(it).tag as? String)?.contains("minjun@") == true })
    }

    // 12. Share into the app: a shared file goes to a new mail.
    @Test
    fun aSharedFileOpensANewMailWithIt() {
        // Signing in first gives the share screen a session to load its modules with.
        AppDriver.toMain()
        val file = Uri.parse("content://media/external/images/1")
        // The share screen is built from an ACTION_SEND intent carrying one image URI, as another
        // app would send it.
        val share = Robolectric.buildActivity(SelectShareSolutionActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, file)).setup().get()
        // The modules the file can go to are loaded before a row can be tapped.
        AppDriver.waitFor("the modules") { share.viewModel.menus.value?.isNotEmpty() == true }
        // The first module opens the mail writer.
        row(share.binding.recyclerView) { 0 }.itemView.performClick()
        AppDriver.waitFor("the writer") { share.currentFragment is MailWriteFragment }
        @Suppress("DEPRECATION")
        assertEquals(file, share.currentFragment!!.requireArguments().getParcelableArray("shareUri")!![0])
    }

    // 14. Document preview: the page address comes with the office session's code.
    @Test
    fun thePreviewOpensWithTheOfficeSession() {
        val main = AppDriver.toMain().get()
        // The cookie is set on the rewritten auth address, so the app reads the session where it
        // looks for it.
        android.webkit.CookieManager.getInstance().setCookie(common.ApiConfig.rewrite("https://auth-api.portal.example/"), "session=s1")
        // Nothing in the app opens the preview screen (its view model is the job), so the test shows it.
        main.showFragment(PolarisPreviewFragment().apply {
            arguments = android.os.Bundle().apply { putString("previewUrl", "https://office.groupware.example/preview/7?x=1") }
        })
        val preview = main.screen(PolarisPreviewFragment::class.java)
        // The view model builds the address after it obtains the session's code, so the test waits
        // for a value.
        AppDriver.waitFor("the address") { preview.viewModel.previewUrl.value != null }
        // The session's code is added as the first query parameter of the preview address.
        assertTrue(preview.viewModel.previewUrl.value!!.startsWith("https://office.groupware.example/preview/7?office_web_session_authorization_code="))
    }
}
