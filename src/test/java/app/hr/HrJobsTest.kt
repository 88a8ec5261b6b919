/*
 * Drives the HR module of MainActivity end to end under Robolectric, against a local
 * StandInServer. Each test signs in through AppDriver, opens a screen from the HR side menu, then
 * acts on views and waits on view-model LiveData or on the server's store until the expected
 * record or screen shows up. Location fixes go into the shadow LocationManager through at(), and
 * ShadowLocationServices from the Config hands them to the app. The work-check tests share one
 * sequence: fromMenu, registerDevice, at, untilTheDayHasTimeLeft, then tapCommute. The field
 * lastTap carries the tap timing from one commute tap to the next within a test.
 */
package app.hr

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.attendance.AuthEvent
import app.attendance.MenuTypes
import app.hr.ui.CertificateDetailFragment
import app.hr.ui.CertificateListFragment
import app.hr.ui.CertificateRequestFragment
import app.hr.ui.HrSideMenuFragment
import app.hr.ui.MyLocationFragment
import app.hr.ui.OrganizationFragment
import app.hr.ui.WorkFromHomePlaceRegisterFragment
import app.hr.ui.WorkFromHomeSettingFragment
import app.hr.ui.WorkPlaceFragment
import app.hr.ui.WorkPlaceManagementFragment
import app.hr.ui.WorkPlaceRegisterFragment
import app.hr.ui.WorkPlaceSearchFragment
import app.hr.ui.PayDetailFragment
import app.hr.ui.PayListFragment
import app.hr.ui.SetWorkCheckDeviceFragment
import app.hr.ui.VacationListFragment
import app.hr.ui.WorkCheckFragment
import app.hr.ui.WorkStatusFragment
import app.tree.ListItem
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import java.time.LocalDate
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.shown
import standin.server.Json
import standin.server.StandInServer

/**
 * The HR jobs, each from the main screen's HR menu against the stand-in server (seed:
 * stubs/server/resources/standin/hr.json; signed in as minjun, office user 101). The phone's
 * location is Robolectric's LocationManager fix, read through ShadowLocationServices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowLocationServices::class])
class HrJobsTest {

    /**
     * A fresh server for each test, from AppDriver.startServer. records() and the assertions read
     * its store, and workPlaces() edits a row in it before the screen loads its settings.
     */
    private lateinit var server: StandInServer
    /**
     * Every fragment lookup goes through main.shown, so all screens must be hosted by this
     * activity.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = AppDriver.startServer()
        // Both location permissions are granted on the application's shadow before the activity is
        // reached, so later screens already hold them when they read the location.
        shadowOf(ApplicationProvider.getApplicationContext<Context>() as android.app.Application)
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main = AppDriver.toMain().get()
        // Every test starts from the HR module's landing screen. The wait holds setUp until
        // OrganizationFragment is shown.
        main.changeMenu(MenuItem.HR)
        AppDriver.waitFor("the HR module") { main.shown<OrganizationFragment>() != null }
    }

    /**
     * Waits for the fragment and its view, so callers can use its binding at once. The !! rests on
     * that wait having passed.
     */
    private inline fun <reified F : Fragment> showing(): F {
        AppDriver.waitFor("${F::class.java.simpleName}") { main.shown<F>()?.view != null }
        return main.shown<F>()!!
    }

    /** Picks the [type] entry of the HR side menu. */
    private inline fun <reified F : Fragment> fromMenu(type: Int): F {
        pickMenu(type)
        return showing()
    }

    /**
     * Picking an entry goes through the activity's own hrMenu, as a tap on the side menu would.
     */
    private fun pickMenu(type: Int) = main.hrMenu(type)

    /**
     * Builds a GPS fix with 5 m accuracy, stamped with the current time. The mock flag reaches
     * isMock, which aMockLocationIsRefused sets to true.
     */
    private fun at(latitude: Double, longitude: Double, mock: Boolean = false) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
            isMock = mock
        }
        // The fix is injected on the shadow of the activity's LocationManager. Later reads get
        // this position until at() is called again.
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /**
     * The time records the server holds for office user 101. An empty list means no check-in or
     * other record reached the server.
     */
    private fun records() = server.store.where("hr_time_records", "office_user_no", "101")

    /** The work check screen from the HR menu, this phone registered, a check-in sent from the given place. */
    private fun checkInAt(latitude: Double, longitude: Double, mock: Boolean = false): WorkCheckFragment {
        val check = fromMenu<WorkCheckFragment>(MenuTypes.TYPE_WORK_CHECK)
        // Registration comes first. On an unregistered phone the commute button offers
        // registration rather than a check-in.
        registerDevice(check)
        at(latitude, longitude, mock)
        // Waits until the work info allows a start, so the following tap is taken as a check-in.
        AppDriver.waitFor("work info") { check.viewModel.workInfoLiveData.value?.canCheckStartWork == true }
        untilTheDayHasTimeLeft()
        tapCommute(check)
        return check
    }

    /**
     * The stand-in keeps the records by day: a check-in just before midnight is yesterday's once the
     * check-out (or another record) comes, which it then refuses. Near midnight the check-in waits for the new day.
     */
    private fun untilTheDayHasTimeLeft() {
        // Time left until the next midnight. For example, at 23:59:45 left is 15 s, under 30 s, so
        // the thread sleeps 15.1 s and the check-in lands in the new day. At 23:59:00 left is 60 s
        // and nothing waits.
        val left = Duration.between(java.time.LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay())
        if (left < Duration.ofSeconds(30)) Thread.sleep(left.toMillis() + 100)
    }

    /**
     * Millis of the last commute tap. It starts at 0, so the first tap of a test never waits.
     */
    private var lastTap = 0L

    /** Taps the commute button, a second after its last tap as the button's throttle wants. */
    private fun tapCommute(check: WorkCheckFragment) {
        // Waits until 1100 ms after the last tap. For example, last tap at t=1000 and now t=1500
        // gives a 600 ms sleep. If more than 1100 ms have passed, maxOf turns the negative wait
        // into 0.
        Thread.sleep(maxOf(0L, lastTap + 1100 - System.currentTimeMillis()))
        check.binding.workCheckCommute.performClick()
        lastTap = System.currentTimeMillis()
    }

    /** The commute button of an unregistered phone offers the registration, which is accepted. */
    private fun registerDevice(check: WorkCheckFragment) {
        // The tap must wait until loading is over and a start is allowed. Only then does the
        // button offer the registration dialog.
        AppDriver.waitFor("the unregistered phone") {
            check.viewModel.loadingLiveData.value == false && check.viewModel.workInfoLiveData.value?.canCheckStartWork == true
        }
        tapCommute(check)
        // Accepts the registration dialog.
        pressOk()
        // Registration is done once the account key is stored in prefs and the view model is
        // loading again.
        AppDriver.waitFor("the account key") { OfficeApp.prefs.accountKey.isNotEmpty() && check.viewModel.loadingLiveData.value == true }
    }

    /**
     * Picks [label] from the menu under the check screen's title, once the menu's entries are known
     * ([ready]); returns the labels the menu offered.
     */
    private fun fromCheckMenu(check: WorkCheckFragment, label: Int, ready: () -> Boolean = { true }): List<String> {
        // The check menu is used only after checkedIn is set and the caller's extra condition
        // holds. workPlaces passes canAllowedOutSide as that condition.
        AppDriver.waitFor("the menu's entries") { check.viewModel.checkedIn && ready() }
        check.binding.subtitleLayout.performClick()
        // Tapping the title area opens an AlertDialog, and its list view holds the menu entries.
        val menu = (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).listView
        // The labels are the adapter items' string forms, in list order. They are returned so
        // callers can assert which entries were offered.
        val labels = (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() }
        // The entry is picked by the position of the label's resource string among the offered
        // labels.
        menu.performItemClick(null, labels.indexOf(main.getString(label)), 0)
        return labels
    }

    // 1. The side menu offers work, pay and certificates by the services in use.
    @Test
    fun theSideMenuListsTheServicesInUse() {
        // The side menu is hosted next to the HR screens, so it is already present after setUp.
        val menu = main.shown<HrSideMenuFragment<*>>()!!
        AppDriver.waitFor("the side menu") { menu.mainViewModel.menuItems.value != null }
        // Depth-first flatten of the menu tree. Each node gives its SelectableItem id, or an empty
        // string for other content, followed by its children's ids.
        fun ids(nodes: List<app.tree.TreeNode<ListItem>>): List<String> =
            nodes.flatMap { listOf((it.content as? ListItem.SelectableItem)?.id.orEmpty()) + ids(it.children) }
        val ids = ids(menu.mainViewModel.menuItems.value!!)
        // Each of the five menu types must show up somewhere in the tree. The failure message is
        // the missing menu id.
        for (type in listOf(MenuTypes.TYPE_ORG, MenuTypes.TYPE_WORK_CHECK, MenuTypes.TYPE_VACATION, MenuTypes.TYPE_PAY, MenuTypes.TYPE_CERTIFICATE)) {
            assertTrue(MenuTypes.getMenuId(type), ids.contains(MenuTypes.getMenuId(type)))
        }
    }

    // 2. Check in at the head office, then check out.
    @Test
    fun checkingInAndOutInsideTheHeadOffice() {
        val check = fromMenu<WorkCheckFragment>(MenuTypes.TYPE_WORK_CHECK)
        registerDevice(check)
        // These coordinates lie inside the head office work place of the seed.
        at(37.5664, 126.9780)
        // The week strip (timeRecordLiveData) has to be loaded as well as the work info before the
        // first tap.
        AppDriver.waitFor("work info and the week strip") {
            check.viewModel.workInfoLiveData.value?.canCheckStartWork == true && check.viewModel.timeRecordLiveData.value != null
        }
        untilTheDayHasTimeLeft()
        tapCommute(check)
        // A row of type "start" means the check-in reached the server.
        AppDriver.waitFor("the check-in") { records().any { Json.str(it, "type") == "start" } }
        AppDriver.waitFor("the end offered") { check.viewModel.workInfoLiveData.value?.canCheckEndWork == true }
        // The second tap ends work. It asks for confirmation, which pressOk gives, and the result
        // is a row of type "end".
        tapCommute(check)
        pressOk()
        AppDriver.waitFor("the check-out") { records().any { Json.str(it, "type") == "end" } }
    }

    // 3. Another record (outside work) after the check-in.
    @Test
    fun anotherRecordIsKept() {
        // checkInAt leaves a check-in already sent from inside the head office.
        val check = checkInAt(37.5664, 126.9780)
        AppDriver.waitFor("the check-in") { records().isNotEmpty() }
        // The record types must be loaded before the button is tapped, because the dialog lists
        // them.
        AppDriver.waitFor("record types") { !check.viewModel.etcTimeRecordTypesLiveData.value.isNullOrEmpty() }
        // Opens the list dialog of other record types.
        check.binding.workCheckBtnWorkIn.performClick()
        val types = (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).listView
        // Picks the type whose id is "1". The position comes from the loaded type list, which is
        // the dialog's order.
        types.performItemClick(null, check.viewModel.etcTimeRecordTypesLiveData.value!!.indexOfFirst { it.id == "1" }, 0)
        // The outside record is stored as type module_start with that type's title.
        AppDriver.waitFor("the outside record") { records().any { Json.str(it, "type") == "module_start" && Json.str(it, "title") == "외근" } }
        // On the day's timeline the check-in's marker is orange and the outside record's white.
        val timeline = check.binding.workCheckRecyclerDeviceAuth
        AppDriver.waitFor("both records on the timeline") { timeline.adapter?.itemCount == 2 }
        // start.row gives the view holder at position i. The marker's background is a
        // GradientDrawable, whose color carries the marker colour.
        val markers = (0..1).map { i -> (start.row(timeline) { i } as app.adapter.TimelineAdapter.TimelineViewHolder).binding.timeline.marker as android.graphics.drawable.GradientDrawable }
        // Compares resolved colour ints in timeline order: the check-in first and orange, the
        // outside record second and white.
        assertEquals(listOf(kr.co.solvemex.office.R.color.orange_pr3, kr.co.solvemex.office.R.color.white).map(main::getColor), markers.map { it.color!!.defaultColor })
    }

    // 4. Registering this phone stores the server's account key.
    @Test
    fun registeringThisPhoneAsTheWorkCheckDevice() {
        val check = fromMenu<WorkCheckFragment>(MenuTypes.TYPE_WORK_CHECK)
        // Here registration goes through the check menu's device entry rather than the commute
        // button.
        fromCheckMenu(check, kr.co.solvemex.office.R.string.set_work_check_device)
        val device = showing<SetWorkCheckDeviceFragment>()
        // A false result means the server holds no key for this phone yet.
        AppDriver.waitFor("the device check") { device.viewModel.checkDeviceResult.value == false }
        val failed = main.getString(kr.co.solvemex.office.R.string.fail_message)
        // The false result must not be reported as a failure: no broadcast carries the
        // fail_message text.
        assertTrue("no error notice", shadowOf(main.application).broadcastIntents.none { it.getStringExtra("message") == failed })
        // buttonOne asks to register, and pressOk confirms it.
        device.binding.subNavigationBar.buttonOne.performClick()
        pressOk()
        AppDriver.waitFor("the device key") { device.viewModel.checkDeviceResult.value == true }
        // The key saved in prefs must equal the account_key row the server created for user 101.
        assertEquals(Json.str(server.store.find("hr_account_keys", "office_user_no", "101"), "account_key"), OfficeApp.prefs.accountKey)
    }

    /** Taps row [position] of [list] once it is laid out. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Each poll measures and lays the list out at a fixed 1080x1920.
        // findViewHolderForAdapterPosition only returns holders for rows that have been laid out.
        AppDriver.waitFor("row $position") {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    // 5. My position and the work places on the map, the position followed every 5 s.
    @Test
    fun myPositionAgainstTheWorkPlacesOnTheMap() {
        // The fix is set before the screen opens, so the map's first position is already this one.
        at(37.5664, 126.9780)
        val check = fromMenu<WorkCheckFragment>(MenuTypes.TYPE_WORK_CHECK)
        // The labels come back so the test can check which entries a non-manager sees.
        val offered = fromCheckMenu(check, kr.co.solvemex.office.R.string.check_my_location)
        // Work places are managed by commute managers only.
        assertFalse(offered.contains(main.getString(kr.co.solvemex.office.R.string.manage_work_place)))
        val map = showing<MyLocationFragment>()
        // The two seeded places must be in the view model, and the label with id "1" must be on
        // the map.
        AppDriver.waitFor("the work places on the map") { map.myLocationViewModel.workPlaces.value?.size == 2 && map.labelLayer.getLabel("1") != null }
        // current_label follows the phone's fix.
        AppDriver.waitFor("my position") { map.labelLayer.getLabel("current_label")?.position?.latitude == 37.5664 }
        at(37.5547, 126.9707)
        // Runs the main looper 6 s ahead, past the 5 s follow interval, so the next position read
        // picks up the moved fix.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        AppDriver.waitFor("my new position") { map.labelLayer.getLabel("current_label")?.position?.latitude == 37.5547 }
    }

    /** The work place management screen of a commute manager (only they may manage work places), its 2 places listed. */
    private fun workPlaces(): WorkPlaceManagementFragment {
        // Makes user 101 a commute manager in the store before the check screen fetches its
        // settings.
        server.store.find("hr_work_settings", "office_user_no", "101")!!.addProperty("is_manager", "Y")
        at(37.5664, 126.9780)
        val check = fromMenu<WorkCheckFragment>(MenuTypes.TYPE_WORK_CHECK)
        fromCheckMenu(check, kr.co.solvemex.office.R.string.manage_work_place) { check.viewModel.canAllowedOutSide }
        val places = showing<WorkPlaceManagementFragment>()
        // The seed holds two places. The add test expects 3 afterwards and the delete test expects
        // 1.
        AppDriver.waitFor("the work places") { places.binding!!.workPlaceList.adapter!!.itemCount == 2 }
        return places
    }

    // 6. A work place found by search is registered and listed.
    @Test
    fun aWorkPlaceIsFoundAndRegistered() {
        val places = workPlaces()
        val list = places.binding!!.workPlaceList
        // buttonOne opens the register form for a new place.
        places.binding!!.subNavigationBar.buttonOne.performClick()
        val register = showing<WorkPlaceRegisterFragment>()
        AppDriver.waitFor("the global work places") { register.viewModel.globalWorkPlaces.value != null && register.viewModel.workPlace.value != null }
        // Spinner index 1 has to pick the global work place with id "2", as the next wait checks.
        register.binding.workPlaceSpinner.setSelection(1)
        AppDriver.waitFor("the chosen global work place") { register.findGlobalWorkPlace()?.id == "2" }
        // Opens the address search.
        register.binding.topSubNavigationBar.buttonOne.performClick()
        val search = showing<WorkPlaceSearchFragment>()
        search.binding!!.topNavigationBarBinding.searchField.setText("판교")
        // The search runs on the IME search action, as the keyboard's search key would send it.
        search.binding!!.topNavigationBarBinding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDriver.waitFor("the found place") { search.viewModel.results.value?.isNotEmpty() == true }
        tapRow(search.binding!!.workPlaceRecyclerView, 0)
        // Picking a result puts its latitude, 37.3948, into the form and closes the search screen.
        AppDriver.waitFor("the place in the form and the search closed") { register.viewModel.workPlace.value?.lat == 37.3948 && main.shown<WorkPlaceSearchFragment>() == null }
        register.binding.accountNameInput.setText("판교 사옥")
        // The second right button saves the form.
        register.binding.topSubNavigationBar.subNavigationRightBtn2.performClick()
        AppDriver.waitFor("the registered place") { server.store.all("hr_work_places").any { Json.str(it, "title") == "판교 사옥" } }
        // The management list reloads from 2 to 3 rows and the form closes.
        AppDriver.waitFor("the longer list and the form closed") { list.adapter!!.itemCount == 3 && main.shown<WorkPlaceRegisterFragment>() == null }
    }

    // 6. A work place's name and radius are changed on its detail screen, then it is deleted.
    @Test
    fun aWorkPlaceIsChangedAndDeleted() {
        val list = workPlaces().binding!!.workPlaceList
        // Row 1 is the second seeded place, which the next wait checks by its name.
        tapRow(list, 1)
        val detail = showing<WorkPlaceFragment>()
        AppDriver.waitFor("the place shown") { detail.binding.accountNameInput.text.toString() == "판교 연구소" }
        // From the detail screen, the second right button opens the same register form, filled for
        // changing the place.
        detail.binding.topSubNavigationBar.subNavigationRightBtn2.performClick()
        val modify = showing<WorkPlaceRegisterFragment>()
        AppDriver.waitFor("the place in the form") { modify.viewModel.workPlace.value?.id == "2" && modify.binding.accountNameInput.text.isNotEmpty() }
        modify.binding.accountNameInput.setText("판교 2사옥")
        // Range spinner index 2 is stored by the server as range "100".
        modify.binding.workPlaceRange.setSelection(2)
        modify.binding.topSubNavigationBar.subNavigationRightBtn2.performClick()
        // The change must reach the server row, the still-open detail screen and the management
        // list's adapter.
        AppDriver.waitFor("the changed place") {
            server.store.find("hr_work_places", "id", "2")?.let { Json.str(it, "title") == "판교 2사옥" && Json.str(it, "range") == "100" } == true &&
                detail.binding.accountNameInput.text.toString() == "판교 2사옥" &&
                (list.adapter as app.adapter.WorkPlaceAdapter).places.any { it.title == "판교 2사옥" }
        }
        // buttonOne deletes the place once pressOk confirms it.
        detail.binding.topSubNavigationBar.buttonOne.performClick()
        pressOk()
        // The deletion empties the server row for id "2", shrinks the list from 2 to 1 and closes
        // the detail screen.
        AppDriver.waitFor("the deleted place") {
            server.store.find("hr_work_places", "id", "2") == null && list.adapter!!.itemCount == 1 && main.shown<WorkPlaceFragment>() == null
        }
    }

    // 7. The work-from-home location is registered from the map and then shown.
    @Test
    fun theWorkFromHomeLocationIsRegistered() {
        // The fix is the same spot the test then long-presses on the map.
        at(37.4979, 127.0276)
        val check = fromMenu<WorkCheckFragment>(MenuTypes.TYPE_WORK_CHECK)
        fromCheckMenu(check, kr.co.solvemex.office.R.string.set_remote_work_location)
        val home = showing<WorkFromHomePlaceRegisterFragment>()
        AppDriver.waitFor("the map's work places") { home.viewModel.workPlaces.value?.isNotEmpty() == true }
        // A long-press on the map picks the spot. That fills registerRequest, which the save
        // needs.
        home.kakaoMap.performLongClick(com.kakao.vectormap.LatLng.from(37.4979, 127.0276))
        AppDriver.waitFor("the picked spot") { home.viewModel.registerRequest.value != null }
        home.binding.subNavigationBar.subNavigationRightBtn2.performClick()
        pressOk()
        // The save writes a remote location row for user 101.
        AppDriver.waitFor("the home location") { server.store.where("hr_remote_locations", "office_user_no", "101").isNotEmpty() }
        AppDriver.waitFor("the register screen closed") { main.shown<WorkFromHomePlaceRegisterFragment>() == null }
        // Registered now, the same entry leads to the settings screen.
        fromCheckMenu(check, kr.co.solvemex.office.R.string.set_remote_work_location)
        val setting = showing<WorkFromHomeSettingFragment>()
        AppDriver.waitFor("the shown location") { setting.binding!!.viewItemWorkPlace.address.text.isNotEmpty() }
        // From there it is moved.
        setting.binding!!.textViewRequestRegister.performClick()
        val move = showing<WorkFromHomePlaceRegisterFragment>()
        // The new register screen starts from the stored spot, so selectedLocation and
        // registerRequest are set before any press.
        AppDriver.waitFor("the registered spot") { move.viewModel.registerRequest.value != null && move.viewModel.selectedLocation != null }
        move.kakaoMap.performLongClick(com.kakao.vectormap.LatLng.from(37.5172, 127.0473))
        // The second long-press replaces the request's latitude.
        AppDriver.waitFor("the new spot") { move.viewModel.registerRequest.value?.latitude == 37.5172 }
        move.binding.subNavigationBar.subNavigationRightBtn2.performClick()
        pressOk()
        AppDriver.waitFor("the moved home location") {
            // The server stores latitude as text, and the register screen must have been removed
            // after the move.
            Json.str(server.store.find("hr_remote_locations", "office_user_no", "101"), "latitude") == "37.5172" && !move.isAdded
        }
    }

    // 19. An issued certificate opens with its page and session cookie.
    @Test
    fun anIssuedCertificateOpens() {
        // The sign-in page's session cookie, which the login WebView keeps on a device.
        android.webkit.CookieManager.getInstance().setCookie(common.ApiConfig.rewrite("https://auth-api.portal.example/"), "session=s1")
        // Requests a certificate first, so the list has one to open.
        val list = fromMenu<CertificateListFragment>(MenuTypes.TYPE_CERTIFICATE)
        list.binding.requestCertificateButton.performClick()
        val request = showing<app.hr.ui.CertificateRequestFragment>()
        // The forms are loaded once a form id is selected.
        AppDriver.waitFor("the forms") { request.viewModel.selectedId.value != null }
        request.binding.certificateRequestPurpose.setText("제출")
        request.binding.viewTopSubNavigationBar.buttonOne.performClick()
        AppDriver.waitFor("the list") { !list.viewModel.certificates.value.isNullOrEmpty() }
        // Taps the first row whose holder is a certificate row.
        tapRow(list.view!!) { it is app.adapter.CertificateAdapter.CertificateViewHolder }
        val detail = showing<CertificateDetailFragment>()
        AppDriver.waitFor("the certificate") { detail.viewModel.certificate.value != null }
        // The detail page is loaded when the WebView's last URL ends with the certificate's id.
        AppDriver.waitFor("the page") { shadowOf(detail.binding!!.webView).lastLoadedUrl?.endsWith("/" + detail.viewModel.certificate.value!!.id) == true }
        // After the page opens, a PHPSESSID cookie must exist for the groupware domain.
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(".groupware.example").orEmpty().contains("PHPSESSID="))
        // The page's PDF (a blob) comes back through the bridge and is saved to Downloads.
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.DeviceMediaStore::class.java, "media")
        // Starts a download of a blob URL with PDF mime type and length 8.
        shadowOf(detail.binding!!.webView).downloadListener.onDownloadStart("blob:https://office.groupware.example/1", "", "", "application/pdf", 8)
        // The page's script hands the blob to the bridge; Robolectric's WebView runs no script.
        detail.viewModel.blobBridge.getBase64FromBlobData("data:application/pdf;base64," + java.util.Base64.getEncoder().encodeToString("%PDF-1.4".toByteArray()))
        // fileResult is set once the PDF has been saved.
        AppDriver.waitFor("the saved PDF") { detail.viewModel.fileResult.value != null }
    }

    // 8. The month of the work status calendar with its holidays.
    @Test
    fun theMonthlyWorkStatusIsLoaded() {
        // Opens the work status calendar, whose monthly data is cached by YearMonth.
        val status = fromMenu<WorkStatusFragment>(MenuTypes.TYPE_WORK_STATUS)
        val month = java.time.YearMonth.now()
        AppDriver.waitFor("the month") { status.viewModel.monthlyWorkDataCache.containsKey(month) }
        // the stand-in's public holidays (month-day) are the calendar's holidays, and no other day is
        val holidays = setOf("01-01", "03-01", "05-05", "06-06", "08-15", "10-03", "10-09", "12-25")
        for (day in (1..month.lengthOfMonth()).map(month::atDay)) {
            // For each day of the current month, substring(5) drops the year and dash from the ISO
            // date and leaves "MM-dd". A day has a holiday exactly when that part is in the set.
            // The failure message is the day's date.
            assertEquals(day.toString(), day.toString().substring(5) in holidays, status.viewModel.getHoliday(day) != null)
        }
    }

    // 12. The vacation year with its balance.
    @Test
    fun theVacationBalanceIsShown() {
        val vacations = fromMenu<VacationListFragment>(MenuTypes.TYPE_VACATION)
        // The balance is kept by the ISO date of the first day of the current year.
        val year = "${LocalDate.now().year}-01-01"
        AppDriver.waitFor("the balance") { vacations.viewModel.vacationStateByDate[year] != null }
        // Total created days is compared as the string "18".
        assertEquals("18", vacations.viewModel.vacationStateByDate[year]!!.totalCreatedDays)
    }

    // 15 and 16. The pay password opens the payslips; a payslip opens.
    @Test
    fun payslipsBehindThePayPassword() {
        val pay = fromMenu<PayListFragment>(MenuTypes.TYPE_PAY)
        // The seeded pay password for user 101.
        pay.binding.passwordEditText.setText("pay101!")
        pay.binding.loginButton.performClick()
        // A LIST view type means the password was accepted.
        AppDriver.waitFor("the payslips") { pay.viewModel.payListViewType.value == AuthEvent.LIST }
        // Payslips are cached by year. In January, minusMonths(1) gives December of the year
        // before, so the lookup uses the previous year.
        val year = LocalDate.now().minusMonths(1).year
        AppDriver.waitFor("last month's payslip") { !pay.viewModel.payslipCache[year].isNullOrEmpty() }
        // The first payslip's id, which the opened detail must match.
        val id = pay.viewModel.payslipCache[year]!!.first().id
        // Taps the first row whose holder is a payslip row.
        tapRow(pay.view!!) { it is app.adapter.PayslipAdapter.PayslipViewHolder }
        val detail = showing<PayDetailFragment>()
        AppDriver.waitFor("the payslip") { detail.viewModel.payslipResult.value?.id == id }
        // Its PDF goes to Downloads.
        org.robolectric.Robolectric.setupContentProvider(app.file.DriveJobsTest.DeviceMediaStore::class.java, "media")
        // imageButtonOne saves the payslip's PDF.
        detail.binding!!.subNavigationBar.imageButtonOne.performClick()
        AppDriver.waitFor("the saved PDF") {
            // Reads the display names of all files in the external_primary MediaStore and checks
            // that one ends in .pdf. The sequence stops when moveToNext returns false, and use
            // closes the cursor.
            main.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external_primary"), arrayOf("_display_name"), null, null, null)!!
                .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }.any { it.endsWith(".pdf") }
        }
    }

    // 17 and 18. A certificate is requested and listed.
    @Test
    fun aCertificateIsRequestedAndListed() {
        val list = fromMenu<CertificateListFragment>(MenuTypes.TYPE_CERTIFICATE)
        list.binding.requestCertificateButton.performClick()
        // The request form is opened from the list's request button.
        val request = showing<CertificateRequestFragment>()
        AppDriver.waitFor("the forms") { request.viewModel.selectedId.value != null }
        request.binding.certificateRequestPurpose.setText("은행 제출")
        // buttonOne sends the request with the entered purpose.
        request.binding.viewTopSubNavigationBar.buttonOne.performClick()
        AppDriver.waitFor("the certificate") { server.store.where("certificates", "office_user_no", "101").isNotEmpty() }
        // The list must reload and show the new certificate by its purpose.
        AppDriver.waitFor("the list") { list.viewModel.certificates.value?.any { it.purpose == "은행 제출" } == true }
    }

    // Rules: outside every work place the check-in is refused without the outside permission.
    @Test
    fun outsideTheWorkPlacesTheCheckInIsRefused() {
        // These coordinates lie outside both seeded work places, and the user has no outside
        // permission.
        checkInAt(35.1796, 129.0756)
        AppDriver.waitFor("the refusal") {
            // The refusal is the latest dialog, and its tv_message holds the for_out_to_work_alert
            // text.
            ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(kr.co.solvemex.office.R.id.tv_message)?.text?.toString() ==
                main.getString(kr.co.solvemex.office.R.string.for_out_to_work_alert)
        }
        // No time record reached the server.
        assertTrue(records().isEmpty())
    }

    // Rules: a mock location sends nothing.
    @Test
    fun aMockLocationIsRefused() {
        // Same path as a normal check-in, but the fix is flagged as mock.
        val check = checkInAt(37.5664, 126.9780, mock = true)
        // Gives the tap time to reach the server if it were sent, before the store is checked.
        Thread.sleep(300)
        AppDriver.waitFor("idle") { true }
        // Nothing may be recorded for a mock fix.
        assertTrue(records().isEmpty())
    }

    // Rules: a wrong pay password is refused and counted.
    @Test
    fun aWrongPayPasswordIsRefused() {
        val pay = fromMenu<PayListFragment>(MenuTypes.TYPE_PAY)
        pay.binding.passwordEditText.setText("wrong")
        pay.binding.loginButton.performClick()
        // An INCORRECT view type is the refusal state.
        AppDriver.waitFor("the refusal") { pay.viewModel.payListViewType.value == AuthEvent.INCORRECT }
        // A refused password creates no pay token row for user 101.
        assertFalse(server.store.where("pay_tokens", "office_user_no", "101").isNotEmpty())
    }

    // 8. A picked day folds the work status calendar; the month button opens it again at full height.
    @Test
    fun theWorkStatusCalendarOpensAgainAfterADayIsPicked() {
        val status = fromMenu<WorkStatusFragment>(MenuTypes.TYPE_WORK_STATUS)
        val calendar = status.binding.calendar
        // Waits until the month is cached and the calendar has a measured height. That height is
        // taken as the full one.
        AppDriver.waitFor("the month, laid out") { status.viewModel.monthlyWorkDataCache.containsKey(java.time.YearMonth.now()) && calendar.height > 0 }
        val full = calendar.height
        // Finds today's visible DayView among all views of the screen and taps it.
        allViews(status.view!!).filterIsInstance<app.calendar2.DayView>().first { it.isShown && it.day?.date == LocalDate.now() }.performClick()
        // The folded calendar is shorter than full but still shown, so its height is at least 1.
        AppDriver.waitFor("the folded calendar") { calendar.height in 1 until full }
        // layoutFour, the month button, reopens the calendar, which must return exactly to the
        // recorded full height.
        status.binding.layoutFour.performClick()
        AppDriver.waitFor("the calendar at full height") { calendar.height == full }
    }
}
