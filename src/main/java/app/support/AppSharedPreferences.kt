/*
 * Keeps the app's settings, tokens and per-user choices in one private SharedPreferences file
 * named "prefs", and exposes each value as a property that reads the file on every access and
 * writes with apply(). The signature keys get the logged-in user's id appended, so each user keeps
 * separate values on the same device. getAuthorizationValue checks the stored expiry stamp and,
 * when it is missing or past, refreshes through OfficeApp under refreshMutex. It then formats the
 * access token with buildAuthorizationHeader. getCookie reads the WebView cookies stored for the
 * sign-in or office host.
 */
package app.support

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import app.util.formatDate
import common.ApiConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kr.co.solvemex.office.OfficeApp
import java.util.Date

/**
 * Getters run on each call, so they may use key fields declared further down; moving one into a
 * property initializer would read those fields before they are set.
 */
class AppSharedPreferences(context: Context) {
    var appSignature: String
        get()  = prefs.getString(userAppSignatureKey,"") ?: ""
        set(signature) = prefs.edit().putString(userAppSignatureKey, signature).apply()
    var bottomNaviMenu: String
        get()  = prefs.getString(bottomNaviMenuKey,"") ?: ""
        set(menu) = prefs.edit().putString(bottomNaviMenuKey, menu).apply()
    var isBottomNaviBtnPosition: Boolean
        get() = prefs.getBoolean(bottomNaviBtnPositionKey, true)
        set(isRight) = prefs.edit().putBoolean(bottomNaviBtnPositionKey, isRight).apply()
    /**
     * Read-only here; true until something stores false under startSundayKey.
     */
    val startWeekWithSunday: Boolean
        get() = prefs.getBoolean(startSundayKey, true)


    /**
     * "0" is returned both when nothing is stored and when a stored null is read back.
     */
    var selectSignatureId: String
        get()  = prefs.getString(userSelectSignatureIdKey,"0") ?: "0"
        set(id) = prefs.edit().putString(userSelectSignatureIdKey, id).apply()


    var startMenu: String
        get()  = prefs.getString(startMenuKey,"") ?: ""
        set(menu) = prefs.edit().putString(startMenuKey, menu).apply()

    var isUseSignature: Boolean
        get() = prefs.getBoolean(userUseSignatureKey,false)
        set(isUse) = prefs.edit().putBoolean(userUseSignatureKey, isUse).apply()

    var webSignature: String
        get() = prefs.getString(userWebSignatureKey, "") ?: ""
        set(signature) = prefs.edit().putString(userWebSignatureKey, signature).apply()

    /**
     * The token, account id, host, refresh token and expiry stamp have no setters in this class;
     * each reads as "" when absent.
     */
    val accessToken : String
        get() = prefs.getString(accessTokenKey,"") ?: ""

    val accountId : String
        get() = prefs.getString(accountIdKey,"") ?: ""

    val host : String
        get() = prefs.getString(domainKey,"") ?: ""

    val isMoveTrash: Boolean
        get() = prefs.getBoolean(moveTrashKey, true)

    val notDisturbEndTime: String
        get() = prefs.getString(notDisturbEndTimeKey, "00:00") ?: "00:00"

    val notDisturbStartTime: String
        get() = prefs.getString(notDisturbStartTimeKey, "00:00") ?: "00:00"

    /**
     * 10000 is returned until an Int is stored under this key.
     */
    val notificationChannelId: Int
        get() = prefs.getInt(notificationChannelIdKey, 10000)

     val refreshToken : String
        get() = prefs.getString(refreshTokenKey,"")?: ""

     /**
      * The default is null, so "AUTO" is returned only when the key is absent; a stored empty
      * string comes back as "".
      */
     var screenStyle : String
        get() = prefs.getString(screenStyleKey, null) ?: "AUTO"
        set(style) = prefs.edit().putString(screenStyleKey, style).apply()

     val storeAppVersion : String
        get() = prefs.getString(storeAppVersionKey,"") ?: ""
    var isUseAlarm : Boolean
        get() = prefs.getBoolean(useAlarmKey,true)
        set(use) = prefs.edit().putBoolean(useAlarmKey, use).apply()

    var isAlarmPreview : Boolean
        get() = prefs.getBoolean(useAlarmPreviewKey,true)
        set(use) = prefs.edit().putBoolean(useAlarmPreviewKey, use).apply()

    var isAlarmSound : Boolean
        get() = prefs.getBoolean(useAlarmSoundKey,true)
        set(use) = prefs.edit().putBoolean(useAlarmSoundKey, use).apply()
    var isAlarmVibration : Boolean
        get() = prefs.getBoolean(useAlarmVibrationKey,true)
        set(use) = prefs.edit().putBoolean(useAlarmVibrationKey, use).apply()

    val isUseNotDisturb : Boolean
        get() = prefs.getBoolean(useNotDisturbKey,false)
    /**
     * With login id 7 this yields "PREF_KEY_APP_SIGNATURE/7". The id is read on every access, so
     * after another user logs in, reads go to that user's slot and earlier values stay stored
     * untouched.
     */
    val userAppSignatureKey
        get() = "$appSignatureKey/${OfficeApp.loginUserData.id}"
    val userSelectSignatureIdKey : String
        get() = "$selectSignatureIdKey/${OfficeApp.loginUserData.id}"
    val userUseSignatureKey : String
        get() = "$useSignatureKey/${OfficeApp.loginUserData.id}"
    val userWebSignatureKey : String
        get() = "$webSignatureKey/${OfficeApp.loginUserData.id}"
    /**
     * One lock per instance; getAuthorizationValue holds it around the expiry re-check and refresh
     * so concurrent callers refresh at most once.
     */
    val refreshMutex = Mutex()

    /**
     * Any other code that opens "prefs" with the same context sees and changes these same values.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("prefs",Context.MODE_PRIVATE)

    /**
     * These strings are the names on disk; changing one, even its spelling, leaves existing values
     * under the old name unread.
     */
    val storeAppVersionKey = "PREF_KEY_STORE_APP_VERSION"
    val maxVersionCodeKey = "PREF_KEY_MAX_VERSION_CODE"
    val deniedAlarmPermissionKey = "PREF_KEY_DENIED_PERMISSION_ALARM"
    val deniedReadPermissionKey = "PREF_KEY_DENIED_PERMISSION_READ"
    val deniedCameraPermissionKey = "PREF_KEY_DENIED_PERMISSION_CAMERA"
    val deniedLocationPermissionKey = "PREF_KEY_DENIED_PERMISSION_LOCATION"
    val deniedWritePermissionKey = "PREF_KEY_DENIED_PERMISSION_WRITE"
    val fcmTokenRegisteredKey = "PREF_KEY_IS_REGIST_FCM_TOKEN"
    val addDeviceInfoTimeKey = "PREF_KEY_ADD_DEVICE_INFO_TIME"
    val addDeviceAppVersionCodeKey = "PREF_KEY_ADD_DEVICE_APP_VERSION_CODE"
    val bottomNaviMenuKey = "PREF_KEY_BOTTOM_NAVI_MENU"
    val startMenuKey = "PREF_KEY_START_MENU"
    val accountIdKey = "PREF_KEY_ACCOUNT_ID"
    val bottomNaviBtnPositionKey = "PREF_KEY_BOTTOM_NAVI_MENU_BTN_POSITION"

    /**
     * 앱 사용자 지정 화면 보기 (기본값 "AUTO")
     */
    val screenStyleKey = "PREF_KEY_SCREEN_STYLE"
    val notificationChannelIdKey = "PREF_KEY_NOTIFICTION_CHANNEL_ID"
    val useAlarmKey = "PREF_KEY_USE_ALARM"
    val useAlarmSoundKey = "PREF_KEY_USE_ALARM_SOUND"
    val useAlarmVibrationKey = "PREF_KEY_USE_ALARM_VIBRATION"
    val useAlarmPreviewKey = "PREF_KEY_USE_ALARM_PREVIEW"
    val useNotDisturbKey = "PREF_KEY_USE_NOT_DISTURB"
    val notDisturbStartTimeKey = "PREF_KEY_NOT_DISTURB_START_TIME"
    val notDisturbEndTimeKey = "PREF_KEY_NOT_DISTURB_END_TIME"
    val moveTrashKey = "PREF_KEY_MOVE_TRASH"
    val deviceUuidKey = "PREF_DEVICE_UUID"
    val accessTokenKey = "PREF_ACCESS_TOKEN"
    val domainKey = "PREF_DOMAIN"
    val refreshTokenKey = "PREF_REFRESH_TOKEN"
    val tokenExpireDateKey = "PREF_TOKEN_EXPIRE_DATE"
    val firebaseTokenKey = "FirebaseToken"
    val useSignatureKey = "PREF_KEY_USE_SIGNATURE"
    val selectSignatureIdKey = "PREF_KEY_SELECT_SIGNATURE_ID"
    val webSignatureKey = "PREF_KEY_WEB_SIGNATURE"
    val appSignatureKey = "PREF_KEY_APP_SIGNATURE"
    val contactLastSyncDateKey = "PREF_KEY_CONTACT_LAST_SYNC_DATE"
    val useFileRestoreFolderKey = "PREF_KEY_USE_FILE_RESTORE_FOLDER"
    val showingBoardNoticeKey = "PREF_KEY_IS_SHOWING_BOARD_NOTICE"
    val listBoardKey = "PREF_KEY_IS_LIST_BOARD"
    val startSundayKey = "PREF_KEY_IS_START_SUNDAY"
    val expandMailPrivateKey = "PREF_KEY_IS_EXPAND_MAIL_PRIVATE"
    val expandMailApprovalKey = "PREF_KEY_IS_EXPAND_MAIL_APPROVAL"
    val expandMailForwardingKey = "PREF_KEY_IS_EXPAND_MAIL_FORWARDING"
    val expandIxvoMexLabelKey = "PREF_KEY_IS_EXPAND_SHARE_MAIL_LABEL"
    val expandContactPrivateKey = "PREF_KEY_IS_EXPAND_CONTACT_PRIVATE"
    val expandContactShareKey = "PREF_KEY_IS_EXPAND_CONTACT_SHARE"
    val expandBoardOrgKey = "PREF_KEY_IS_EXPAND_BOARD_ORG"
    val expandBoardGroupKey = "PREF_KEY_IS_EXPAND_BOARD_GROUP"
    val expandBoardUserKey = "PREF_KEY_IS_EXPAND_BOARD_USER"
    val expandApprovalIngDocumentKey = "PREF_KEY_IS_EXPAND_APPROVAL_ING_DOCUMENT"
    val expandApprovalMyDocumentKey = "PREF_KEY_IS_EXPAND_APPROVAL_MY_DOCUMENT"
    val expandApprovalDepartmentDocumentKey = "PREF_KEY_IS_EXPAND_APPROVAL_DEPARTMENT_DOCUMENT"
    val expandApprovalEtcDocumentKey = "PREF_KEY_IS_EXPAND_APPROVAL_ETC_DOCUMENT"
    val expandHrWorkKey = "PREF_KEY_IS_EXPAND_HR_WORK"
    val expandMyCalendarKey = "PREF_KEY_IS_EXPAND_SCHEDULE_MY_CALENDAR"
    val expandSharedCalendarKey = "PREF_KEY_IS_EXPAND_SCHEDULE_SHARED_CALENDAR"
    val workAccountKey = "PREF_WORK_ACCOUNT_KEY"
    val workAccountIdKey = "PREF_WORK_ACCOUNT_ID"
    val paymentAccessAttemptCountKey = "PREF_ATTEMPT_TO_ACCESS_PAYMENT_COUNT"
    val payManagementTokenKey = "PREF_PAY_MANAGAMENT_TOKEN"



    /**
     * false until a denial is recorded.
     */
    var deniedAlarmPermission: Boolean
        get() = prefs.getBoolean(deniedAlarmPermissionKey, false)
        set(denied) = prefs.edit().putBoolean(deniedAlarmPermissionKey, denied).apply()

    var showingBoardNotice: Boolean
        get() = prefs.getBoolean(showingBoardNoticeKey, false)
        set(showing) = prefs.edit().putBoolean(showingBoardNoticeKey, showing).apply()
    /**
     * Boards show as a list until false is stored.
     */
    var listBoard: Boolean
        get() = prefs.getBoolean(listBoardKey, true)
        set(isList) = prefs.edit().putBoolean(listBoardKey, isList).apply()

    /** The menu the main screen opens with; the mail menu until one is chosen. */
    fun lastMenu(): String = startMenu.ifEmpty { "Mail" }

    /**
     * Expand flags read true when never written and have no setters here.
     */
    val expandIxvoMexLabel: Boolean
        get() = prefs.getBoolean(expandIxvoMexLabelKey, true)
    val isExpandApprovalIngDocument: Boolean
        get() = prefs.getBoolean(expandApprovalIngDocumentKey, true)
    val isExpandApprovalMyDocument: Boolean
        get() = prefs.getBoolean(expandApprovalMyDocumentKey, true)
    val isExpandApprovalEtcDocument: Boolean
        get() = prefs.getBoolean(expandApprovalEtcDocumentKey, true)

    var firebaseToken: String
        get() = prefs.getString(firebaseTokenKey, "") ?: ""
        set(token) = prefs.edit().putString(firebaseTokenKey, token).apply()
    var fcmTokenRegistered: Boolean
        get() = prefs.getBoolean(fcmTokenRegisteredKey, false)
        set(registered) = prefs.edit().putBoolean(fcmTokenRegisteredKey, registered).apply()

    /** When the device was last registered, in epoch milliseconds. */
    var addDeviceTimestamp: Long
        get() = prefs.getLong(addDeviceInfoTimeKey, 0L)
        set(time) = prefs.edit().putLong(addDeviceInfoTimeKey, time).apply()

    /** The app version code of the last device registration. */
    var addDeviceAppVersionCode: String
        get() = prefs.getString(addDeviceAppVersionCodeKey, "") ?: ""
        set(versionCode) = prefs.edit().putString(addDeviceAppVersionCodeKey, versionCode).apply()

    /**
     * Writes the key that accountId reads.
     */
    fun saveAccountId(accountId: String) = prefs.edit().putString(accountIdKey, accountId).apply()

    /** The key of this device's work-check account. */
    var accountKey: String
        get() = prefs.getString(workAccountKey, "") ?: ""
        set(key) = prefs.edit().putString(workAccountKey, key).apply()
    var workAccountId: String
        get() = prefs.getString(workAccountIdKey, "") ?: ""
        set(id) = prefs.edit().putString(workAccountIdKey, id).apply()

    var paymentToken: String
        get() = prefs.getString(payManagementTokenKey, "") ?: ""
        set(token) = prefs.edit().putString(payManagementTokenKey, token).apply()
    /** Counts one more attempt to open the pay slips and returns the new count. */
    fun increasePaymentAccessCount(): Int {
        // A missing count reads as 0, so the first call returns 1; a stored 2 becomes 3.
        val count = prefs.getInt(paymentAccessAttemptCountKey, 0) + 1
        prefs.edit().putInt(paymentAccessAttemptCountKey, count).apply()
        return count
    }
    /**
     * After removal, the next increasePaymentAccessCount returns 1.
     */
    fun removeAccessPaymentCount() = prefs.edit().remove(paymentAccessAttemptCountKey).apply()

    var contactLastSyncDate: String
        get() = prefs.getString(contactLastSyncDateKey, "") ?: ""
        set(date) = prefs.edit().putString(contactLastSyncDateKey, date).apply()

    /**
     * The cookies that the sign-in pages left for the authorization server ([auth]) or the web
     * office, or null when there are none.
     */
    fun getCookie(context: Context, auth: Boolean): String? {
        // auth true selects the authorization-server URL; false selects ApiConfig.baseUrl(true).
        val host = if (auth) "https://auth-api.${ApiConfig.urlPrefix(false)}portal.example/" else ApiConfig.baseUrl(true)
        // An empty cookie string is turned into null, so callers check only for null.
        return CookieManager.getInstance().getCookie(ApiConfig.rewrite(host))?.takeIf { it.isNotEmpty() }
    }

    /**
     * Reads the same key as accountKey but defaults to "NONE", so an unset account gives "NONE"
     * here and "" from accountKey.
     */
    fun getWorkAccount() : String
       = prefs.getString(workAccountKey,"NONE")?: "NONE"

    companion object {
        /**
         * The token is taken from OfficeApp.prefs, not from the sharedPreferences argument. Token
         * "abc" gives "Bearer abc", or "abc" with withoutBearer; an empty token gives "Bearer ".
         */
        fun buildAuthorizationHeader(
            sharedPreferences: AppSharedPreferences,
            withoutBearer: Boolean
        ): String {
            return StringBuilder().also {
                if (!withoutBearer) {
                    it.append("Bearer").append(" ")
                }
            }.append(OfficeApp.prefs.accessToken).toString()
        }
    }
    /**
     * Blocks the calling thread through runBlocking. Returns null only when a refresh was needed
     * and either the context is not OfficeApp or requestRefreshToken returned false.
     */
    fun getAuthorizationValue(
        context: Context,
        withoutBearer: Boolean
    ): String? = runBlocking {
        // Both stamps are fixed-width digits, most significant first, so string comparison orders
        // them in time; an empty stamp counts as expired.
        val now =  Date().formatDate("yyyyMMddHHmmss")
        val string = OfficeApp.prefs.prefs.getString(OfficeApp.prefs.tokenExpireDateKey, "") ?: ""
        // Fast path: a stamp later than now skips the lock entirely.
        if (
            ! (string.isNotEmpty() && now.isNotEmpty() && string > now)
        ) {
            // Later callers with an expired stamp suspend here until the holder unlocks.
            refreshMutex.lock()
            return@runBlocking try {
                // Re-read after locking, because an earlier holder may already have refreshed; a
                // waiter then reuses the new token instead of refreshing again.
                val now = Date().formatDate("yyyyMMddHHmmss")
				val string = OfficeApp.prefs.prefs.getString(OfficeApp.prefs.tokenExpireDateKey, "") ?: ""
                if (string.isEmpty() || now.isEmpty() || string <= now) {
                    // Only an OfficeApp context can refresh; any other Context yields null.
                    val refreshComplete = (
                            context is OfficeApp &&
                                    context.requestRefreshToken()
                            )
                    if (refreshComplete) {
                        buildAuthorizationHeader(sharedPreferences = this@AppSharedPreferences, withoutBearer)
                    } else {
                        null
                    }
                } else {
                    buildAuthorizationHeader(sharedPreferences = this@AppSharedPreferences, withoutBearer)
                }
            } finally {
                // Unlocks even when the refresh throws. kotlinx Mutex is not reentrant, so a call
                // into this method on the same instance while the lock is held would wait forever.
                refreshMutex.unlock()
            }
        }
        // Reached only on the fast path, when the stamp was still in the future.
        return@runBlocking buildAuthorizationHeader(sharedPreferences = this@AppSharedPreferences, withoutBearer)
    }






    /** Whether the approval guide is still to be shown. */
    val guideKey = "PREF_KEY_IS_SHOW_APPROVAL_GUIDE"
}
