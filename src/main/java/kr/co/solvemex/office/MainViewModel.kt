package kr.co.solvemex.office

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AlarmCountLoader
import app.repository.ApplicationRepository
import app.repository.ApprovalRepository
import app.repository.AuthRepository
import app.repository.CacheServiceHolder
import app.repository.ContactRepository
import app.repository.ContactStarCallback
import app.repository.CountServerHolder
import app.repository.HrCertificateRepository
import app.repository.HrWorkRepository
import app.repository.IxvoMexRepository
import app.repository.LicenseCallback
import app.repository.MailAccountRepository
import app.repository.MailRepository
import app.repository.MenuNewCountCoroutine
import app.repository.MenuServiceHolder
import app.repository.MetaResponseCallback
import app.repository.MobileSecurityHandler
import app.repository.OfficeAlarmRepository
import app.repository.OfficeSecurityHolder
import app.repository.PayRepository
import app.repository.RequestMenusCoroutine
import app.util.CallUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import kr.co.solvemex.office.network.model.offcesecurity.ResponseMobileSecurity
import office.types.AppModule
import office.types.MenuItem
import retrofit2.Call

/**
 * Main screen state: the module bar with its counts, the signed-in user, the start-up sync.
 */
class MainViewModel(
    val contactRepository: ContactRepository,
    val ixvoMexRepository: IxvoMexRepository,
    val menuRepository: MenuServiceHolder,
    val cacheRepository: CacheServiceHolder,
    val alarmRepository: OfficeAlarmRepository,
    val applicationRepository: ApplicationRepository,
    val mailRepository: MailRepository,
    val mailAccountRepository: MailAccountRepository,
    val countRepository: CountServerHolder,
    val authRepository: AuthRepository,
    val workRepository: HrWorkRepository,
    val payRepository: PayRepository,
    val approvalRepository: ApprovalRepository,
    val mainRepository: OfficeSecurityHolder,
    val certificateRepository: HrCertificateRepository,
) : ViewModel() {

    /** The module shown now; Nothing until the first one opens. */
    var currentMenu: MenuItem = MenuItem.Nothing

    /** The module bar, in the user's order, with the counts shown as badges. */
    val mutableMenuLiveData = MutableLiveData<List<ResponseMenu>>()

    /** The order being dragged, published when the drag ends. */
    var menuCache: List<ResponseMenu>? = null

    /**
     * Loads the modules the user may use, adds the alarm list and the settings, and orders them as
     * the user last arranged the bar.
     */
    fun requestMenus() = viewModelScope.launch {
        val modules = RequestMenusCoroutine(menuRepository).invoke() +
                listOf(ResponseMenu(menu = MenuItem.TotalAlarm), ResponseMenu(menu = MenuItem.Setting))
        val order = OfficeApp.prefs.bottomNaviMenu.split(",").filter { it.isNotEmpty() }
        mutableMenuLiveData.value = modules.sortedBy { menu ->
            order.indexOf(menu.menu?.name).let { if (it < 0) Int.MAX_VALUE else it }
        }
        requestNewCount()
    }

    /**
     * Fetches the new-item counts (mail, approval, shared mail, alarms) and shows them on the bar.
     */
    fun requestNewCount() {
        viewModelScope.launch {
            val (counts, alarms) = withContext(Dispatchers.IO) {
                MenuNewCountCoroutine(countRepository).request() to AlarmCountLoader(alarmRepository).requestNewCount()
            }
            // Counts that come before the modules are dropped; requestMenus asks again with them.
            val menus = mutableMenuLiveData.value ?: return@launch
            mutableMenuLiveData.value = menus.map { menu ->
                val count = when (menu.menu) {
                    MenuItem.Mail -> counts.mail
                    MenuItem.Approval -> counts.approval
                    MenuItem.IxvoMex -> if (counts.shared) 1L else 0L
                    // The alarm list leaves mail alarms to the mail alarm list.
                    MenuItem.TotalAlarm -> alarms.services.filter { it.service != AppModule.Mail.value }.sumOf { it.count }
                    MenuItem.MailAlarm -> alarms.services.filter { it.service == AppModule.Mail.value }.sumOf { it.count }
                    else -> menu.badgeCount
                }
                menu.copy(badgeCount = count)
            }
        }
    }

    /**
     * Fills the signed-in user's data from the cache server.
     */
    fun requestUserInfo() = viewModelScope.launch {
        val me = withContext(Dispatchers.IO) { CallUtil.execute(cacheRepository.cacheService.getMe())?.data } ?: return@launch
        OfficeApp.loginUserData.apply {
            // The app numbers its user by the office user number: approval lines, HR, schedule and
            // shared-mail members compare userNo with officeUserNo, contacts and tags their owner.
            userNo = me.officeUserNo
            userInfoNo = me.officeUserNo
            id = me.officeUserNo
            userId = me.userId
            userName = me.name
            officeNo = me.office.officeNo
        }
        val office = withContext(Dispatchers.IO) { CallUtil.execute(cacheRepository.cacheService.getCurrentOffice())?.data }
        office?.let { OfficeApp.loginUserData.officeName = it.officeName }
    }

    /**
     * The office's mobile security settings (screen capture, file download).
     */
    @Suppress("UNCHECKED_CAST")
    fun requestMobileSecurity(callback: (ResponseMobileSecurity) -> Unit) {
        (mainRepository.officeSecurityService.getMobileSecuritySettings() as Call<Any?>)
            .enqueue(MobileSecurityHandler(callback, applicationRepository.context))
    }

    /**
     * Whether the office holds the approval licence.
     */
    fun requestApprovalLicense(callback: (Boolean) -> Unit) {
        approvalRepository.approvalService.getLicense().enqueue(LicenseCallback(callback, applicationRepository.context))
    }

    /**
     * Which HR services the office uses: work check, pay slips, certificates.
     */
    suspend fun requestHrServiceUsage() = withContext(Dispatchers.IO) {
        OfficeApp.loginUserData.isWorkEnabled = workRepository.requestUseConfig()
        OfficeApp.loginUserData.isPayEnabled = CallUtil.execute(payRepository.payApi.getPayManagementUsage())?.data?.isActive == true
        OfficeApp.loginUserData.isCertificateEnabled = CallUtil.execute(certificateRepository.hrCertificateService.getUsage())?.data?.active == true
    }

    /**
     * Copies the contact tags, then the contacts changed since the last sync (all of them the first
     * time), into the local database.
     */
    fun requestSyncData(callback: () -> Unit) {
        val context = applicationRepository.context
        val service = contactRepository.contactServerService
        service.getTags(hashMapOf()).enqueue(MetaResponseCallback(contactRepository, {
            val params = hashMapOf("include" to "emails,tags,phones,addresses")
            val lastSync = OfficeApp.prefs.contactLastSyncDate
            if (lastSync.isNotEmpty()) params["filter[update-date][gte]"] = lastSync
            service.getContacts(params).enqueue(ContactStarCallback(callback, params, contactRepository, context))
        }, context))
    }
}
