package kr.co.solvemex.office

import agent.AgentSettingFragment
import agent.AlarmKindModifyFragment
import agent.AutoDocumentFragment
import alarm.AlarmAddFragment
import alarm.AlarmDateSummaryListMainFragment
import alarm.AlarmSummaryListMainFragment
import alarm.AttachMailFileFragment
import alarm.LogoutAlertDialogFragment
import alarm.ManInOutTimeCheckFragment
import alarm.ManManageLogFragment
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.office.AccountApi
import api.office.AlarmApi
import api.office.ApplicationApi
import api.office.ApprovalApi
import api.office.AuthApi
import api.office.BoardApi
import api.BoardFileApi
import api.CacheApi
import api.office.CertificateApi
import api.office.ContactApi
import api.office.CountApi
import api.office.FileApi
import api.office.FileTransferApi
import api.office.HrApi
import api.KakaoLocalApi
import api.MailAccountApi
import api.office.MailApi
import api.MailConfigApi
import api.MainApi
import api.office.MenuApi
import api.OfficeAccountApi
import api.office.PayApi
import api.office.ScheduleApi
import api.ShareMailApi
import api.office.TimeCheckApi
import api.WebmailApi
import api.WorkApi
import api.ZipcodeApi
import apifactory.BoardApiFactory
import apifactory.BoardFileApiFactory
import apifactory.MainApiFactory
import apifactory.PayApiFactory
import apifactory.ScheduleApiFactory
import apifactory.ZipcodeApiFactory
import appcontext.ApplicationFactory
import appcontext.ContextFactory
import appcontext.ContextModule
import attendance.AttendanceHistoryFragment
import attendance.AttendanceStatusFragment
import attendance.ChangeOvertimeFragment
import app.contact.ui.ContactListFragment
import attendance.DividedWorkStatusFragment
import attendance.EditHolidayWorksFragment
import attendance.PatternWorkTypeAddFragment
import attendance.PreviewVacationAddFragment
import attendance.VacationPolicyFragment
import attendance.WorkTimeSettingFragment
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import calendar.CommonType1Dialog
import calendar.InsaCalendarDialogFragment
import calendar.StatisticsWorkCheckFragment
import dagger.internal.MapBuilder
import comment.ApprovalLineFragment
import comment.CommentPreviewDialog
import comment.CommentWriteDialog
import comment.HistoryFragment
import comment.ManmoScheduleInfoFragment
import comment.StatusSettingDialogFragment
import common.ActivityHelper
import common.ApiConfig
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import convert.ConverterFactories
import customalarm.CustomAlarmTimeSetFragment
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import app.contact.db.ContactDao
import dao.DepartmentDao
import dao.MemberDao
import dao.UserDao
import document.AcceptDocumentVacationAddFragment
import document.AcceptDocumentVacationFragment
import document.AppointCdAddFragment
import document.ChangePasswordFragment
import document.CommentPreviewDialogFragment
import document.CreateTokenFragment
import document.DividedHolidaySettingFragment
import document.DividedModifyDeleteFragment
import document.MessageBoxDialogFragment
import document.PreviewRelatedFragment
import document.WithdrawCancelFragment
import app.hr.ui.WorkRequestListFragment
import emptycollections.EmptyMap
import executors.TaskExecutors
import app.viewmodel.ViewModelFactories
import format.Formats
import history.HistoryDetailFragment
import history.PatternWorkTypeMainFragment
import http.RestBuilders
import javax.inject.Provider
import insa.DocumentFilterFragment
import insa.EditHolidayWorkFragment
import insa.InsaCheckFragment
import insa.InsaToDoFragment
import insa.ManmoSigninReasonDialog
import insa.OutputViewFragment
import insa.PreviewApprovalLineFragment
import insa.WorkSettingFragment
import io.sentry.android.core.a1_2
import java.util.ArrayDeque
import java.util.Arrays
import java.util.BitSet
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.Executor
import journal.JournalModes
import json.JsonConverterFactory
import kr.co.solvemex.office.db.OfficeDb
import kr.co.solvemex.office.ui.alarm.AlarmListViewModel
import kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel
import kr.co.solvemex.office.ui.approval.DocumentListViewModel
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel
import kr.co.solvemex.office.ui.approval.PostApprovalViewModel
import kr.co.solvemex.office.ui.approval.listener.SelectDocumentFormViewModel
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel
import kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel
import kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel
import kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel
import kr.co.solvemex.office.ui.board.PostListViewModel
import kr.co.solvemex.office.ui.board.PostReadViewModel
import kr.co.solvemex.office.ui.board.PostWriteViewModel
import kr.co.solvemex.office.ui.common.PolarisPreviewViewModel
import kr.co.solvemex.office.ui.common.SelectUserOrDepartmentViewModel
import kr.co.solvemex.office.ui.contact.ContactAddViewModel
import kr.co.solvemex.office.ui.contact.ContactDetailViewModel
import kr.co.solvemex.office.ui.contact.ContactListViewModel
import kr.co.solvemex.office.ui.contact.SelectContactTagViewModel
import kr.co.solvemex.office.ui.contact.SelectContactsViewModel
import kr.co.solvemex.office.ui.file.FileListViewModel
import kr.co.solvemex.office.ui.file.FilePreviewViewModel
import kr.co.solvemex.office.ui.file.ShareDirViewModel
import kr.co.solvemex.office.ui.file.dialog.FileDeleteIViewModel
import kr.co.solvemex.office.ui.hr.BaseGpsViewModel
import kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel
import kr.co.solvemex.office.ui.hr.CertificateDetailViewModel
import kr.co.solvemex.office.ui.hr.CertificateListViewModel
import kr.co.solvemex.office.ui.hr.CertificateRequestViewModel
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestDetailViewModel
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestDetailViewModel
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel
import kr.co.solvemex.office.ui.hr.HolidayWorkRequestDetailViewModel
import kr.co.solvemex.office.ui.hr.HolidayWorkRequestViewModel
import kr.co.solvemex.office.ui.hr.HrSideMenuViewModel
import kr.co.solvemex.office.ui.hr.MyLocationViewModel
import kr.co.solvemex.office.ui.hr.OrganizationViewModel
import kr.co.solvemex.office.ui.hr.OverWorkRequestDetailViewModel
import kr.co.solvemex.office.ui.hr.OverWorkRequestViewModel
import kr.co.solvemex.office.ui.hr.PayDetailViewModel
import kr.co.solvemex.office.ui.hr.PayListViewModel
import kr.co.solvemex.office.ui.hr.SetWorkCheckDeviceViewModel
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel
import kr.co.solvemex.office.ui.hr.VacationListViewModel
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel
import kr.co.solvemex.office.ui.hr.WorkFromHomePlaceRegisterViewModel
import kr.co.solvemex.office.ui.hr.WorkFromHomeSettingViewModel
import kr.co.solvemex.office.ui.hr.WorkPlaceDetailViewModel
import kr.co.solvemex.office.ui.hr.WorkPlaceManagementViewModel
import kr.co.solvemex.office.ui.hr.WorkPlaceRegisterViewModel
import kr.co.solvemex.office.ui.hr.WorkPlaceSearchViewModel
import kr.co.solvemex.office.ui.hr.WorkRequestListViewModel
import kr.co.solvemex.office.ui.hr.WorkStatusViewModel
import kr.co.solvemex.office.ui.login.LoginActivity
import kr.co.solvemex.office.ui.login.LoginViewModel
import kr.co.solvemex.office.ui.mail.InputMailBoxPwdViewModel
import kr.co.solvemex.office.ui.mail.MailListViewModel
import kr.co.solvemex.office.ui.mail.MailReadViewModel
import kr.co.solvemex.office.ui.mail.MailWriteViewModel
import kr.co.solvemex.office.ui.mail.ReadReceiptViewModel
import kr.co.solvemex.office.ui.media.MediaSelectViewModel
import kr.co.solvemex.office.ui.menu.MenuViewModel
import kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel
import kr.co.solvemex.office.ui.schedule.ScheduleDetailViewModel
import kr.co.solvemex.office.ui.schedule.ScheduleViewModel
import kr.co.solvemex.office.ui.schedule.SelectAlarmReceiverViewModel
import kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel
import kr.co.solvemex.office.ui.schedule.SelectRepeatViewModel
import kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel
import kr.co.solvemex.office.ui.setting.AlarmKindsViewModel
import kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel
import kr.co.solvemex.office.ui.setting.SearchZipcodeViewModel
import kr.co.solvemex.office.ui.setting.SettingViewModel
import kr.co.solvemex.office.ui.setting.SignatureViewModel
import kr.co.solvemex.office.ui.setting.UserInfoViewModel
import kr.co.solvemex.office.ui.ixvomex.SelectMailBoxViewModel
import kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexBoxViewModel
import kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexMemberViewModel
import kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel
import kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel
import kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel
import kr.co.solvemex.office.ui.splash.SplashActivity
import kr.co.solvemex.office.ui.splash.SplashViewModel
import manmo.ChangeDepartmentDialogFragment
import manmo.ManInOutFragment
import manmo.ManmoMainFragment
import manmo.ManmoPhotoInfoFragment
import manmo.TransferHomeBottomSheetDialog
import androidx.room.migration.Migration
import notice.AlarmDetailFragment
import app.alarm.AlarmListFragment
import notice.AlarmMainFragment
import notice.AlarmMenuSettingFragment
import notice.EditHolidayWorkConfirmFragment
import notice.FacilityListFragment
import notice.ModifyApprovalLineFragment
import notice.SubUserMainFragment
import outbox.OutgoingMailRepository
import pattern.PatternWorkTypeListFragment
import persistence.AutoClosingOpenHelper
import persistence.BaseDatabase
import persistence.CopyingOpenHelper
import androidx.room.DatabaseConfiguration
import persistence.MultiInstanceClient
import position.ChangePositionDialogFragment
import app.approval.PostApprovalFragment
import position.WorkFromHomeOnOffInfoDialog
import repository.AccountRepository
import repository.AlarmRepository
import app.repository.ApplicationRepository
import app.repository.ApprovalRepository
import app.repository.AuthRepository
import app.repository.BoardRepository
import repository.CacheRepository
import repository.CertificateRepository
import repository.ContactRepository
import repository.CountRepository
import repository.FileRepository
import repository.HrRepository
import repository.LocationSearchRepository
import app.repository.MailAccountRepository
import repository.MailRepository
import repository.MainRepository
import repository.MenuRepository
import app.repository.PayRepository
import app.repository.ScheduleRepository
import app.repository.IxvoMexRepository
import repository.TimeCheckRepository
import repository.WorkRepository
import repository.ZipcodeRepository
import rest.RestClient
import dagger.hilt.android.ActivityRetainedLifecycle
import scope.ScopedProvider
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import text.StringHelpers
import timecheck.TimeCheckSession
import workcheck.AgentWorkFlowSettingFragment
import workcheck.AlarmHiTakeReadFragment
import workcheck.ChangeWorkCheckTypeFragment
import workcheck.CommentPreviewFragment
import workcheck.HealthInsuranceSquadListFragment
import workcheck.HelperDetailFragment
import workcheck.HelperFragment
import workcheck.HelperListFragment
import workcheck.HelperSettingFragment
import workcheck.HelperWriteFragment
import app.hr.ui.HolidayWorkRequestFragment
import workcheck.InsaMyInfoFragment
import workcheck.InsaMyScheduleFragment
import workcheck.ManmoPhotoListFragment
import workcheck.MemberLaborCostFragment
import workcheck.MileageRequestFragment
import workcheck.PostAttachFileFragment
import workcheck.PostRelatedFragment
import workcheck.PreviewSignatureBottomDialog
import workcheck.PreviewTimeLineDrawingFragment
import workcheck.PreviewWorkCheckTypeFragment
import workcheck.ProfileMultiDepartmentDialogFragment
import workcheck.RankFileSelectFragment
import workcheck.RemoteWorkFragment
import workcheck.SentReservationListFragment
import workcheck.SetBeforeTimeLineDrawingFragment
import workcheck.SignatureFragment
import workcheck.VacationManagementFragment
import workcheck.WorkStatusManageFragment

/**
 * Root component: owns every singleton-scoped binding and hands out child component builders. Each
 * scoped provider here caches one instance for the life of this object, so repositories, APIs and
 * DAOs are shared across all activities and view models built from it.
 */
class DaggerOfficeApp_HiltComponents_SingletonC(
        val networkModule: com.google.gson.internal.b_2,
        val applicationContextModule: ContextModule
): OfficeApp_HiltComponents.SingletonC() {

    /**
     * Self reference passed to switching providers and child components so they can reach the
     * singleton bindings.
     */
    val singletonC: DaggerOfficeApp_HiltComponents_SingletonC = this

    // Scoped bindings: each switching provider is wrapped once so that it caches its instance.
    val authApiProvider: Provider<AuthApi> = SwitchingProvider<AuthApi>(this, 1).let {
        val uninitialized = ScopedProvider.UNINITIALIZED
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    /**
     * The database is scoped, so the four DAO providers below all read from the same OfficeDb
     * instance; building it twice would open the file twice.
     */
    val officeDbProvider: Provider<OfficeDb> = SwitchingProvider<OfficeDb>(this, 3).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    /**
     * Case 2 pulls the database through officeDbProvider, so the first DAO request also triggers
     * database construction.
     */
    val userDaoProvider: Provider<UserDao> = SwitchingProvider<UserDao>(this, 2).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val departmentDaoProvider: Provider<DepartmentDao> = SwitchingProvider<DepartmentDao>(this, 4).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val memberDaoProvider: Provider<MemberDao> = SwitchingProvider<MemberDao>(this, 5).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val contactDaoProvider: Provider<ContactDao> = SwitchingProvider<ContactDao>(this, 6).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    /**
     * Case 0 reads authApi and the four DAO providers, so requesting AuthRepository first builds
     * the REST service and the database. All of those providers must already be assigned when
     * get() runs, which holds because get() is only called after construction finishes.
     */
    val authRepositoryProvider: Provider<AuthRepository> = SwitchingProvider<AuthRepository>(this, 0).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val applicationApiProvider: Provider<ApplicationApi> = SwitchingProvider<ApplicationApi>(this, 8).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val applicationRepositoryProvider: Provider<ApplicationRepository> =
            SwitchingProvider<ApplicationRepository>(this, 7).let {
                if (it !is ScopedProvider<*>) ScopedProvider(it) else it
            }

    val alarmApiProvider: Provider<AlarmApi> = SwitchingProvider<AlarmApi>(this, 10).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val alarmRepositoryProvider: Provider<AlarmRepository> = SwitchingProvider<AlarmRepository>(this, 9).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val webmailApiProvider: Provider<WebmailApi> = SwitchingProvider<WebmailApi>(this, 11).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val mailConfigApiProvider: Provider<MailConfigApi> = SwitchingProvider<MailConfigApi>(this, 12).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val officeAccountApiProvider: Provider<OfficeAccountApi> = SwitchingProvider<OfficeAccountApi>(this, 13).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val accountApiProvider: Provider<AccountApi> = SwitchingProvider<AccountApi>(this, 14).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val kakaoLocalApiProvider: Provider<KakaoLocalApi> = SwitchingProvider<KakaoLocalApi>(this, 15).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val hrApiProvider: Provider<HrApi> = SwitchingProvider<HrApi>(this, 16).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val mailApiProvider: Provider<MailApi> = SwitchingProvider<MailApi>(this, 17).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val contactApiProvider: Provider<ContactApi> = SwitchingProvider<ContactApi>(this, 18).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val timeCheckApiProvider: Provider<TimeCheckApi> = SwitchingProvider<TimeCheckApi>(this, 19).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val workApiProvider: Provider<WorkApi> = SwitchingProvider<WorkApi>(this, 20).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val timeCheckSessionProvider: Provider<TimeCheckSession> = SwitchingProvider<TimeCheckSession>(this, 21).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val certificateApiProvider: Provider<CertificateApi> = SwitchingProvider<CertificateApi>(this, 22).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val approvalApiProvider: Provider<ApprovalApi> = SwitchingProvider<ApprovalApi>(this, 23).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val fileApiProvider: Provider<FileApi> = SwitchingProvider<FileApi>(this, 24).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val fileTransferApiProvider: Provider<FileTransferApi> = SwitchingProvider<FileTransferApi>(this, 25).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val countApiProvider: Provider<CountApi> = SwitchingProvider<CountApi>(this, 27).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val countRepositoryProvider: Provider<CountRepository> = SwitchingProvider<CountRepository>(this, 26).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val ixvoMexApiProvider: Provider<ShareMailApi> = SwitchingProvider<ShareMailApi>(this, 28).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val menuApiProvider: Provider<MenuApi> = SwitchingProvider<MenuApi>(this, 29).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val cacheApiProvider: Provider<CacheApi> = SwitchingProvider<CacheApi>(this, 30).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val mailAccountApiProvider: Provider<MailAccountApi> = SwitchingProvider<MailAccountApi>(this, 31).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val payApiProvider: Provider<PayApi> = SwitchingProvider<PayApi>(this, 33).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val payRepositoryProvider: Provider<PayRepository> = SwitchingProvider<PayRepository>(this, 32).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val mainApiProvider: Provider<MainApi> = SwitchingProvider<MainApi>(this, 34).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val boardApiProvider: Provider<BoardApi> = SwitchingProvider<BoardApi>(this, 36).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val boardFileApiProvider: Provider<BoardFileApi> = SwitchingProvider<BoardFileApi>(this, 37).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val boardRepositoryProvider: Provider<BoardRepository> = SwitchingProvider<BoardRepository>(this, 35).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    /**
     * From here providers receive singletonC instead of this; both are the same object, so
     * behaviour is identical.
     */
    val scheduleApiProvider: Provider<ScheduleApi> = SwitchingProvider<ScheduleApi>(singletonC, 39).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val scheduleRepositoryProvider: Provider<ScheduleRepository> =
            SwitchingProvider<ScheduleRepository>(singletonC, 38).let {
                if (it !is ScopedProvider<*>) ScopedProvider(it) else it
            }

    val zipcodeApiProvider: Provider<ZipcodeApi> = SwitchingProvider<ZipcodeApi>(singletonC, 41).let {
        if (it !is ScopedProvider<*>) ScopedProvider(it) else it
    }

    val zipcodeRepositoryProvider: Provider<ZipcodeRepository> =
            SwitchingProvider<ZipcodeRepository>(singletonC, 40).let {
                if (it !is ScopedProvider<*>) ScopedProvider(it) else it
            }

    /**
     * Only field injected into the application; it resolves the whole AuthRepository graph,
     * including the database, at that point.
     */
    override fun injectOfficeApp(app: OfficeApp) {
        app.authRepository = authRepositoryProvider.get()
    }

    /**
     * An empty set means no override value is supplied for the fragment context behaviour.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()

    override fun injectMainActivityBroadcastReceiver(broadcastReceiver: MainActivityBroadcastReceiver) {
        broadcastReceiver.authRepository = authRepositoryProvider.get()
    }

    /**
     * A new retained-component builder per call; the retained component, not the singleton, tracks
     * activity-retained lifecycle.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(singletonC)

    /**
     * Holder for module instances; the constructor above takes the modules directly.
     */
    class Builder {
        var networkModule: com.google.gson.internal.b_2? = null

        var contextModule: ContextModule? = null
    }

    /**
     * Single provider class that dispatches on id to build each binding. The id must match the
     * case in get(); an unknown id throws AssertionError. Instances are not cached here; caching
     * comes from the ScopedProvider wrapper applied at each field.
     */
    class SwitchingProvider<T>(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val id: Int): Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Used below as the migration map key for every auto migration, so all of them land
            // under start version 0 and end version 0; a later one overrides an earlier one with a
            // logged warning.
            val integer = 0
            when (id) {
                0 -> {
                    return AuthRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.authApiProvider.get(),
                        singletonC.userDaoProvider.get(),
                        singletonC.departmentDaoProvider.get(),
                        singletonC.memberDaoProvider.get(),
                        singletonC.contactDaoProvider.get(),
                    ) as T
                }

                1 -> {
                    // Pattern shared by the REST cases: format the base URL with the environment
                    // prefix from ApiConfig, append a wrapped JSON converter after the builder's
                    // existing converters, attach the HTTP client from the network module, and
                    // create the service interface.
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    // Fails fast if the network module was never supplied, before any client is
                    // built.
                    Objects.requireNonNull(module)
                    // The prefix from urlPrefix(false) is inserted at %s, so an empty prefix gives
                    // the bare host and a non-empty one is prepended to it.
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://auth-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    // The JSON factory is wrapped together with the converters already registered,
                    // so response handling passes through that wrapper rather than the plain
                    // factory.
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    // module.d supplies the client for most services; cases 14, 15 and 25 use e, g
                    // and f, so those services use a differently configured client.
                    builder.client = module.d(context)
                    val service = builder.build().create(AuthApi::class.java)
                    // A null service would break the non-null contract of the binding, so it is
                    // rejected here with an explicit message.
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                2 -> {
                    val module = singletonC.networkModule
                    val db = singletonC.officeDbProvider.get()
                    Objects.requireNonNull(module)
                    val dao = db.userDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }

                // Manual database build. Order matters: create the open helper from the
                // configuration, validate auto migration specs, register auto migrations,
                // configure WAL and executors, then validate type converters. Any validation
                // failure throws IllegalArgumentException and no database is returned.
                3 -> {
                    // Builds the database, then binds its auto migration specs and type converters.
                    val module = singletonC.networkModule
                    val context: Context = ApplicationFactory.provideApplication(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // The name is a literal, so this check can only pass; it keeps the rule that a
                    // file-backed database needs a non-blank name.
                    if (!(!StringHelpers.isBlank("office.db"))) {
                        val message = "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                                .toString()
                        throw IllegalArgumentException(message)
                    }
                    // These lists start empty, so no callbacks, user type converters or user auto
                    // migration specs are supplied to the configuration.
                    val callbacks = ArrayList<Any>()
                    val typeConverters = ArrayList<Any>()
                    val autoMigrationSpecs = ArrayList<Any>()
                    val migrationContainer = BaseDatabase.MigrationContainer()
                    val migrationNotRequiredFrom = LinkedHashSet<Any>()
                    val ioExecutor: Executor = TaskExecutors.ioExecutor
                    val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
                    // Journal mode 1 is passed through the mode check before the effective mode is
                    // chosen on the next lines.
                    JournalModes.checkMode(1)
                    val systemService = context.getSystemService("activity")
                    // Low-RAM devices get mode 2, everything else mode 3; mode 3 is what enables
                    // write-ahead logging further down.
                    val journalMode = if ((systemService as ActivityManager).isLowRamDevice) 2 else 3
                    val configuration = DatabaseConfiguration(context, "office.db", openHelperFactory, migrationContainer,
                            callbacks, false, journalMode, ioExecutor, ioExecutor, null, false, true,
                            migrationNotRequiredFrom, null, null, null, typeConverters, autoMigrationSpecs)
                    // The generated implementation sits in the same package and is named after the
                    // class with dots replaced by underscores plus "_Impl". Example: a nested
                    // Outer.OfficeDb in package p becomes p.Outer_OfficeDb_Impl; a top-level
                    // OfficeDb becomes p.OfficeDb_Impl.
                    val officePackage = OfficeDb::class.java.getPackage()
                    val name: String = officePackage!!.name
                    var canonicalName: String = OfficeDb::class.java.canonicalName!!
                    // Strip the package prefix plus its dot only when there is a package; a class
                    // in the default package keeps its full name.
                    if ((if (name.length == 0) 1 else 0) == 0) {
                        canonicalName = canonicalName.substring(name.length + 1)
                    }
                    val implName = StringHelpers.replaceDefault(canonicalName, '.', '_', false, 4) + "_Impl"
                    // Reflection failures are rethrown as RuntimeException with the class name, so
                    // a missing generated implementation surfaces at first injection rather than
                    // as a null.
                    val instance: Any = try {
                        val implClass = Class.forName(if ((if (name.length == 0) 1 else 0) != 0) implName else name + "." + implName,
                                true, OfficeDb::class.java.classLoader)
                        implClass.newInstance()
                    } catch (exception: ClassNotFoundException) {
                        val message = StringBuilder("Cannot find implementation for ")
                                .append(OfficeDb::class.java.canonicalName).append(". ").append(implName)
                                .append(" does not exist").toString()
                        throw RuntimeException(message)
                    } catch (exception: IllegalAccessException) {
                        val message = "Cannot access the constructor " + OfficeDb::class.java + ".canonicalName"
                        throw RuntimeException(message)
                    } catch (exception: InstantiationException) {
                        val message = "Failed to create an instance of " + OfficeDb::class.java + ".canonicalName"
                        throw RuntimeException(message)
                    }
                    val database = instance as BaseDatabase
                    Objects.requireNonNull(database)
                    // The open helper must exist before the migration and helper checks below,
                    // since they query getOpenHelper().
                    database.internalOpenHelper = database.createOpenHelper(configuration)
                    // Each spec class the database requires must match some configured spec
                    // instance; the search runs from the last index down, so when several match,
                    // the latest configured one wins. A missing match throws.
                    val requiredSpecs: Set<Class<Any>> = database.getRequiredAutoMigrationSpecs()
                    // Records which configured specs were consumed, so leftovers can be rejected
                    // afterwards.
                    val usedSpecs = BitSet()
                    val iterator = requiredSpecs.iterator()
                    while (true) {
                        val hasNext = iterator.hasNext()
                        var foundIndex = -1
                        if (!hasNext) {
                            break
                        }
                        val specClass = iterator.next()
                        var specIndex = configuration.autoMigrationSpecs.size - 1
                        if (specIndex >= 0) {
                            while (true) {
                                val nextIndex = specIndex - 1
                                if (specClass.isAssignableFrom(configuration.autoMigrationSpecs[specIndex].javaClass)) {
                                    usedSpecs.set(specIndex)
                                    foundIndex = specIndex
                                    break
                                }
                                if (nextIndex < 0) {
                                    break
                                }
                                specIndex = nextIndex
                            }
                        }
                        if ((if (foundIndex >= 0) 1 else 0) == 0) {
                            val message = StringBuilder("A required auto migration spec (")
                                    .append(specClass.canonicalName)
                                    .append(") is missing in the database configuration.").toString().toString()
                            throw IllegalArgumentException(message)
                        }
                        database.autoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs[foundIndex])
                    }
                    // Every configured spec must have been used by some required class; any
                    // leftover index throws. With the empty list here this loop does not run.
                    var specIndex = configuration.autoMigrationSpecs.size - 1
                    if (specIndex >= 0) {
                        while (true) {
                            val nextIndex = specIndex - 1
                            if (!usedSpecs.get(specIndex)) {
                                val message = "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
                                        .toString()
                                throw IllegalArgumentException(message)
                            }
                            if (nextIndex < 0) {
                                break
                            }
                            specIndex = nextIndex
                        }
                    }
                    // Auto migrations are added only when the container has no entry for the same
                    // start and end key; an existing manual migration under that key is kept.
                    for (migration: Migration in database.getAutoMigrations(database.autoMigrationSpecs)) {
                        val container = configuration.migrationContainer
                        Objects.requireNonNull(migration)
                        val migrations: Map<Int, TreeMap<Int, Migration>> = container.migrations
                        val containsKey: Boolean
                        if (migrations.containsKey(integer)) {
                            var map: Map<Int, Migration>? = migrations[integer]
                            if (map == null) {
                                map = EmptyMap.INSTANCE as Map<Int, Migration>
                            }
                            containsKey = map.containsKey(integer)
                        } else {
                            containsKey = false
                        }
                        if (!containsKey) {
                            val pendingContainer = configuration.migrationContainer
                            val pending = arrayOf(migration)
                            Objects.requireNonNull(pendingContainer)
                            for (position in 0 until 1) {
                                val pendingMigration = pending[position]
                                Objects.requireNonNull(pendingMigration)
                                val allMigrations = pendingContainer.migrations as MutableMap<Int, Any>
                                var existing: Any? = allMigrations[integer]
                                if (existing == null) {
                                    existing = TreeMap<Int, Migration>()
                                    allMigrations.put(integer, existing)
                                }
                                val map = existing as TreeMap<Int, Migration>
                                if (map.containsKey(integer)) {
                                    Log.w("ROOM",
                                            StringBuilder("Overriding migration ")
                                            .append(map[integer]).append(" with ").append(pendingMigration).toString())
                                }
                                map.put(integer, pendingMigration)
                            }
                        }
                    }
                    // A copying helper, if one wraps the open helper, needs the configuration to
                    // create the database file on first open.
                    val copyingOpenHelper = database.unwrapOpenHelper(CopyingOpenHelper::class.java, database.getOpenHelper())
                    if (copyingOpenHelper != null) {
                        copyingOpenHelper.databaseConfiguration = configuration
                    }
                    // If an auto-closing helper is in the chain, this path always throws
                    // NullPointerException after the tracker null check.
                    if (database.unwrapOpenHelper(AutoClosingOpenHelper::class.java, database.getOpenHelper()) != null) {
                        Objects.requireNonNull(database.invalidationTracker)
                        throw NullPointerException()
                    }
                    // WAL is enabled only for journal mode 3, so low-RAM devices run without it.
                    val writeAheadLogging = configuration.journalMode == 3
                    database.getOpenHelper().setWriteAheadLoggingEnabled(writeAheadLogging)
                    database.callbacks = configuration.callbacks
                    database.internalQueryExecutor = configuration.queryExecutor
                    ArrayDeque<Runnable>()
                    database.allowMainThreadQueries = configuration.allowMainThreadQueries
                    // Multi-instance invalidation needs a database name; an in-memory database
                    // would have none, so a service intent with a null name throws.
                    val serviceIntent: Intent? = configuration.multiInstanceInvalidationServiceIntent
                    if (serviceIntent != null) {
                        val databaseName = configuration.name
                        if (databaseName == null) {
                            val message = "Required value was null.".toString()
                            throw IllegalArgumentException(message)
                        }
                        val tracker = database.invalidationTracker
                        val trackerContext = configuration.context
                        Objects.requireNonNull(tracker)
                        val executor = tracker.database.internalQueryExecutor
                        MultiInstanceClient(trackerContext, databaseName, serviceIntent, tracker, executor)
                    }
                    // Required converters are matched the same way as specs: search from the last
                    // configured converter down, mark it used, and throw if none matches.
                    val requiredConverters = database.getRequiredTypeConverters()
                    val usedConverters = BitSet()
                    for (entry in requiredConverters.entries) {
                        val key = entry.key as Class<*>
                        for (converterClass in entry.value as List<Class<*>>) {
                            var converterIndex = configuration.typeConverters.size - 1
                            run l4@{
                                if (converterIndex >= 0) {
                                    while (true) {
                                        val nextIndex = converterIndex - 1
                                        if (converterClass.isAssignableFrom(configuration.typeConverters[converterIndex].javaClass)) {
                                            usedConverters.set(converterIndex)
                                            return@l4
                                        }
                                        if (nextIndex < 0) {
                                            break
                                        }
                                        converterIndex = nextIndex
                                    }
                                }
                                // Reached only when no converter matched; -1 makes the check below
                                // throw.
                                converterIndex = -1
                            }
                            if ((if (converterIndex >= 0) 1 else 0) == 0) {
                                val message = ("A required type converter (" + converterClass + ") for " + key.canonicalName
                                        + " is missing in the database configuration.").toString()
                                throw IllegalArgumentException(message)
                            }
                            database.typeConverters.put(converterClass, configuration.typeConverters[converterIndex])
                        }
                    }
                    // Any configured converter never matched by a required one throws, which
                    // forces it to be removed or marked as provided.
                    var converterIndex = configuration.typeConverters.size - 1
                    if (converterIndex >= 0) {
                        while (true) {
                            val nextIndex = converterIndex - 1
                            if (!usedConverters.get(converterIndex)) {
                                val message = "Unexpected type converter " + configuration.typeConverters[converterIndex] +
                                        ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                                throw IllegalArgumentException(message)
                            }
                            if (nextIndex < 0) {
                                break
                            }
                            converterIndex = nextIndex
                        }
                    }
                    return database as T
                }

                4 -> {
                    val module = singletonC.networkModule
                    val db = singletonC.officeDbProvider.get()
                    Objects.requireNonNull(module)
                    val dao = db.departmentDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }

                5 -> {
                    val module = singletonC.networkModule
                    val db = singletonC.officeDbProvider.get()
                    Objects.requireNonNull(module)
                    val dao = db.memberDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }

                6 -> {
                    val module = singletonC.networkModule
                    val db = singletonC.officeDbProvider.get()
                    Objects.requireNonNull(module)
                    val dao = db.contactDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }

                7 -> {
                    return ApplicationRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.applicationApiProvider.get(),
                    ) as T
                }

                8 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://application-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(ApplicationApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                9 -> {
                    return AlarmRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.alarmApiProvider.get(),
                    ) as T
                }

                10 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://office-alarm-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(AlarmApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                11 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(ApiConfig.Companion.webmailBaseUrl(false))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(WebmailApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                12 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://mail-config-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(MailConfigApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                13 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://office-account-api.%sportal.example/v3/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(OfficeAccountApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                14 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestClient.Builder()
                    val baseUrl = String.format("https://account-api.%sportal.example/",
                            *Arrays.copyOf(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1))
                    builder.baseUrl(baseUrl)
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.e(context)
                    val service = builder.build().create(AccountApi::class.java)
                    // Unlike the other REST cases, this result is returned without the explicit
                    // null check.
                    return service as T
                }

                15 -> {
                    val module = singletonC.networkModule
                    Objects.requireNonNull(module)
                    val builder = RestClient.Builder()
                    // Fixed host with no environment prefix, unlike the other services.
                    builder.baseUrl("https://dapi.kakao.com/v2/local/")
                    val converterFactory = JsonConverterFactory.create()
                    // The JSON factory is added directly without the wrapper used elsewhere.
                    builder.converterFactories.add(converterFactory)
                    builder.client = module.g()
                    val service = builder.build().create(KakaoLocalApi::class.java)
                    return service as T
                }

                16 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://hr-api.%sportal.example/v1/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(HrApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                17 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://mail-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(MailApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                18 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://contact-api.%sportal.example/v3/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(ContactApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                19 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://hr-timecheck-api.%sportal.example/v4/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(TimeCheckApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                20 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://hr-work-api.%sportal.example/v4/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(WorkApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                21 -> {
                    return TimeCheckSession() as T
                }

                22 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://hr-certificate-api.%sportal.example/v1/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(CertificateApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                23 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(ApiConfig.Companion.approvalBaseUrl(false))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(ApprovalApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                24 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(ApiConfig.Companion.fileBaseUrl())
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(FileApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                25 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestClient.Builder()
                    // Same base URL as FileApi in case 24, but with client f, so transfers can use
                    // separately configured client settings.
                    builder.baseUrl(ApiConfig.Companion.fileBaseUrl())
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.f(context)
                    val service = builder.build().create(FileTransferApi::class.java)
                    return service as T
                }

                26 -> {
                    return CountRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.countApiProvider.get(),
                    ) as T
                }

                27 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://count-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(CountApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                28 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(ApiConfig.Companion.ixvoMexBaseUrl(false))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(ShareMailApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                29 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://menu-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(MenuApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                30 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://cache-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(CacheApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                31 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = RestBuilders.withBaseUrl(Formats.format(arrayOf<Any?>(ApiConfig.Companion.urlPrefix(false)), 1,
                            "https://mail-account-api.%sportal.example/", "format(format, *args)"))
                    val converterFactory = JsonConverterFactory.create()
                    val responseConverterFactory = ConverterFactories.wrap(builder.converterFactories, converterFactory)
                    builder.converterFactories.add(responseConverterFactory)
                    builder.client = module.d(context)
                    val service = builder.build().create(MailAccountApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                32 -> {
                    return PayRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.payApiProvider.get(),
                    ) as T
                }

                33 -> {
                    return PayApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                34 -> {
                    return MainApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                35 -> {
                    return BoardRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.boardApiProvider.get(),
                        singletonC.boardFileApiProvider.get(),
                    ) as T
                }

                36 -> {
                    return BoardApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                37 -> {
                    return BoardFileApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                38 -> {
                    return ScheduleRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.scheduleApiProvider.get(),
                    ) as T
                }

                39 -> {
                    return ScheduleApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                40 -> {
                    return ZipcodeRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.zipcodeApiProvider.get(),
                    ) as T
                }

                41 -> {
                    return ZipcodeApiFactory.create(singletonC.networkModule) as T
                }

                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Creates a fresh retained component for each request; it shares the singleton it was built
     * from.
     */
    class ActivityRetainedCBuilder(val singletonC: DaggerOfficeApp_HiltComponents_SingletonC):
            OfficeApp_HiltComponents.ActivityRetainedC.Builder {

        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonC)
    }

    class ServiceCBuilder: OfficeApp_HiltComponents.ServiceC.Builder

    class ServiceCImpl: OfficeApp_HiltComponents.ServiceC()

    /**
     * One per retained scope; lifecycleProvider caches a single lifecycle object for that scope.
     */
    class ActivityRetainedCImpl(val singletonC: DaggerOfficeApp_HiltComponents_SingletonC):
            OfficeApp_HiltComponents.ActivityRetainedC() {

        val activityRetainedCImpl: ActivityRetainedCImpl = this

        val lifecycleProvider: Provider<Any> = SwitchingProvider<Any>(singletonC, this, 0).let {
            val uninitialized = ScopedProvider.UNINITIALIZED
            if (it !is ScopedProvider<*>) ScopedProvider(it) else it
        }

        override fun activityComponentBuilder(): ActivityComponentBuilder =
                ActivityCBuilder(singletonC, activityRetainedCImpl)

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycleProvider.get() as ActivityRetainedLifecycle

        /**
         * Only id 0 exists here; any other id throws AssertionError.
         */
        class SwitchingProvider<T>(
                singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
                activityRetainedCImpl: ActivityRetainedCImpl,
                val id: Int): Provider<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                if (id != 0) {
                    throw AssertionError(id)
                }
                return ActivityRetainedComponentManager.Lifecycle() as T
            }
        }
    }

    /**
     * One component per view model creation, carrying that view model's SavedStateHandle. Its
     * providers are not scoped, so each get() builds a new view model.
     */
    class ViewModelCImpl(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl,
            val savedStateHandle: SavedStateHandle): OfficeApp_HiltComponents.ViewModelC() {

        val viewModelCImpl: ViewModelCImpl = this

        val alarmKindsViewModelProvider: Provider<AlarmKindsViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 0)

        val alarmListViewModelProvider: Provider<AlarmListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 1)

        val baseGpsViewModelProvider: Provider<BaseGpsViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 2)

        val baseMailListViewModelProvider: Provider<BaseMailListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 3)

        val baseMailReadViewModelProvider: Provider<BaseMailReadViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 4)

        val baseMailWriteViewModelProvider: Provider<BaseMailWriteViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 5)

        val baseSelectMailBoxViewModelProvider: Provider<BaseSelectMailBoxViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 6)

        val baseWorkPlaceViewModelProvider: Provider<BaseWorkPlaceViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 7)

        val baseWorkRequestWriteViewModelProvider: Provider<BaseWorkRequestWriteViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 8)

        val certificateDetailViewModelProvider: Provider<CertificateDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 9)

        val certificateListViewModelProvider: Provider<CertificateListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 10)

        val certificateRequestViewModelProvider: Provider<CertificateRequestViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 11)

        val changeApprovalLineViewModelProvider: Provider<ChangeApprovalLineViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 12)

        val changeMyInfoViewModelProvider: Provider<ChangeMyInfoViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 13)

        val changeWorkCheckRequestDetailViewModelProvider: Provider<ChangeWorkCheckRequestDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 14)

        val changeWorkCheckRequestViewModelProvider: Provider<ChangeWorkCheckRequestViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 15)

        val changeWorkPlanRequestDetailViewModelProvider: Provider<ChangeWorkPlanRequestDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 16)

        val changeWorkPlanRequestViewModelProvider: Provider<ChangeWorkPlanRequestViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 17)

        val contactAddViewModelProvider: Provider<ContactAddViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 18)

        val contactDetailViewModelProvider: Provider<ContactDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 19)

        val contactListViewModelProvider: Provider<ContactListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 20)

        val documentListViewModelProvider: Provider<DocumentListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 21)

        val documentReadViewModelProvider: Provider<DocumentReadViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 22)

        val documentWriteViewModelProvider: Provider<DocumentWriteViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 23)

        val fileDeleteIViewModelProvider: Provider<FileDeleteIViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 24)

        val fileListViewModelProvider: Provider<FileListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 25)

        val filePreviewViewModelProvider: Provider<FilePreviewViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 26)

        val holidayWorkRequestDetailViewModelProvider: Provider<HolidayWorkRequestDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 27)

        val holidayWorkRequestViewModelProvider: Provider<HolidayWorkRequestViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 28)

        val hrSideMenuViewModelProvider: Provider<HrSideMenuViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 29)

        val inputMailBoxPwdViewModelProvider: Provider<InputMailBoxPwdViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 30)

        val loginViewModelProvider: Provider<LoginViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 31)

        val mailListViewModelProvider: Provider<MailListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 32)

        val mailReadViewModelProvider: Provider<MailReadViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 33)

        val mailWriteViewModelProvider: Provider<MailWriteViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 34)

        val mainViewModelProvider: Provider<MainViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 35)

        val mediaSelectViewModelProvider: Provider<MediaSelectViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 36)

        val menuViewModelProvider: Provider<MenuViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 37)

        val myLocationViewModelProvider: Provider<MyLocationViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 38)

        val organizationViewModelProvider: Provider<OrganizationViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 39)

        val overWorkRequestDetailViewModelProvider: Provider<OverWorkRequestDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 40)

        val overWorkRequestViewModelProvider: Provider<OverWorkRequestViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 41)

        val payDetailViewModelProvider: Provider<PayDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 42)

        val payListViewModelProvider: Provider<PayListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 43)

        val polarisPreviewViewModelProvider: Provider<PolarisPreviewViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 44)

        val postApprovalViewModelProvider: Provider<PostApprovalViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 45)

        val postListViewModelProvider: Provider<PostListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 46)

        val postReadViewModelProvider: Provider<PostReadViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 47)

        val postWriteViewModelProvider: Provider<PostWriteViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 48)

        val readReceiptViewModelProvider: Provider<ReadReceiptViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 49)

        val scheduleAddViewModelProvider: Provider<ScheduleAddViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 50)

        val scheduleDetailViewModelProvider: Provider<ScheduleDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 51)

        val scheduleViewModelProvider: Provider<ScheduleViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 52)

        val searchZipcodeViewModelProvider: Provider<SearchZipcodeViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 53)

        val selectAlarmReceiverViewModelProvider: Provider<SelectAlarmReceiverViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 54)

        val selectAlarmViewModelProvider: Provider<SelectAlarmViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 55)

        val selectContactTagViewModelProvider: Provider<SelectContactTagViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 56)

        val selectContactsViewModelProvider: Provider<SelectContactsViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 57)

        val selectDocumentFormViewModelProvider: Provider<SelectDocumentFormViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 58)

        val selectMailBoxViewModelProvider: Provider<SelectMailBoxViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 59)

        val selectRepeatViewModelProvider: Provider<SelectRepeatViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 60)

        val selectIxvoMexBoxViewModelProvider: Provider<SelectIxvoMexBoxViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 61)

        val selectIxvoMexMemberViewModelProvider: Provider<SelectIxvoMexMemberViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 62)

        val selectShareSolutionViewModelProvider: Provider<SelectShareSolutionViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 63)

        val selectUserOrDepartmentViewModelProvider: Provider<SelectUserOrDepartmentViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 64)

        val setWorkCheckDeviceViewModelProvider: Provider<SetWorkCheckDeviceViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 65)

        val settingCalendarViewModelProvider: Provider<SettingCalendarViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 66)

        val settingViewModelProvider: Provider<SettingViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 67)

        val shareDirViewModelProvider: Provider<ShareDirViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 68)

        val ixvoMexListViewModelProvider: Provider<IxvoMexListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 69)

        val ixvoMexReadViewModelProvider: Provider<IxvoMexReadViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 70)

        val ixvoMexWriteViewModelProvider: Provider<IxvoMexWriteViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 71)

        val signatureViewModelProvider: Provider<SignatureViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 72)

        val splashViewModelProvider: Provider<SplashViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 73)

        val userInfoViewModelProvider: Provider<UserInfoViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 74)

        val vacationDetailViewModelProvider: Provider<VacationDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 75)

        val vacationListViewModelProvider: Provider<VacationListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 76)

        val vacationRequestViewModelProvider: Provider<VacationRequestViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 77)

        val workCheckViewModelProvider: Provider<WorkCheckViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 78)

        val workFromHomePlaceRegisterViewModelProvider: Provider<WorkFromHomePlaceRegisterViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 79)

        val workFromHomeSettingViewModelProvider: Provider<WorkFromHomeSettingViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 80)

        val workPlaceDetailViewModelProvider: Provider<WorkPlaceDetailViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 81)

        val workPlaceManagementViewModelProvider: Provider<WorkPlaceManagementViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 82)

        val workPlaceRegisterViewModelProvider: Provider<WorkPlaceRegisterViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 83)

        val workPlaceSearchViewModelProvider: Provider<WorkPlaceSearchViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 84)

        val workRequestListViewModelProvider: Provider<WorkRequestListViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 85)

        val workStatusViewModelProvider: Provider<WorkStatusViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 86)

        /**
         * Repository factories with no scope: each call builds a new repository, so two view
         * models never share one, although the APIs and DAOs they wrap are singletons.
         */
        companion object {
            @JvmStatic
            fun mailRepository(impl: ViewModelCImpl): MailRepository =
                    MailRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.webmailApiProvider.get(), impl.singletonC.mailConfigApiProvider.get(),
                            impl.singletonC.officeAccountApiProvider.get())

            @JvmStatic
            fun accountRepository(impl: ViewModelCImpl): AccountRepository =
                    AccountRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.accountApiProvider.get())

            @JvmStatic
            fun locationSearchRepository(impl: ViewModelCImpl): LocationSearchRepository =
                    LocationSearchRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.kakaoLocalApiProvider.get())

            @JvmStatic
            fun hrRepository(impl: ViewModelCImpl): HrRepository = HrRepository(impl.singletonC.hrApiProvider.get())

            @JvmStatic
            fun outgoingMailRepository(impl: ViewModelCImpl): OutgoingMailRepository =
                    OutgoingMailRepository(impl.singletonC.mailApiProvider.get())

            @JvmStatic
            fun contactRepository(impl: ViewModelCImpl): ContactRepository =
                    ContactRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.contactApiProvider.get(), impl.singletonC.departmentDaoProvider.get(),
                            impl.singletonC.contactDaoProvider.get(), impl.singletonC.userDaoProvider.get(),
                            impl.singletonC.memberDaoProvider.get())

            // TimeCheckRepository embeds a new WorkRepository on each call but shares the
            // singleton TimeCheckSession.
            @JvmStatic
            fun timeCheckRepository(impl: ViewModelCImpl): TimeCheckRepository =
                    TimeCheckRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.timeCheckApiProvider.get(), impl.workRepository(),
                            impl.singletonC.timeCheckSessionProvider.get())

            @JvmStatic
            fun certificateRepository(impl: ViewModelCImpl): CertificateRepository =
                    CertificateRepository(impl.singletonC.certificateApiProvider.get())

            @JvmStatic
            fun approvalRepository(impl: ViewModelCImpl): ApprovalRepository =
                    ApprovalRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.approvalApiProvider.get())

            @JvmStatic
            fun fileRepository(impl: ViewModelCImpl): FileRepository =
                    FileRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.fileApiProvider.get(), impl.singletonC.fileTransferApiProvider.get())

            @JvmStatic
            fun ixvoMexRepository(impl: ViewModelCImpl): IxvoMexRepository =
                    IxvoMexRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.ixvoMexApiProvider.get(), impl.singletonC.officeAccountApiProvider.get())

            @JvmStatic
            fun mailAccountRepository(impl: ViewModelCImpl): MailAccountRepository =
                    MailAccountRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.mailAccountApiProvider.get())
        }

        // View model providers keyed by the view model's class name.
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
            // Capacity 87 matches the number of view model entries added below.
            val mapBuilder = MapBuilder.newMapBuilder<String, Any>(87)
            val contributions = mapBuilder
            // Keys must be the fully qualified class names; a key that differs from the real class
            // means that view model gets no factory. They must also match the key set in
            // ActivityCImpl.getHiltInternalFactoryFactory.
            contributions.put("kr.co.solvemex.office.ui.setting.AlarmKindsViewModel", alarmKindsViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.alarm.AlarmListViewModel", alarmListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.BaseGpsViewModel", baseGpsViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.basemail.BaseMailListViewModel", baseMailListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel", baseMailReadViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel", baseMailWriteViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel", baseSelectMailBoxViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel", baseWorkPlaceViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel", baseWorkRequestWriteViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.CertificateDetailViewModel", certificateDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.CertificateListViewModel", certificateListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.CertificateRequestViewModel", certificateRequestViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel", changeApprovalLineViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel", changeMyInfoViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestDetailViewModel", changeWorkCheckRequestDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel", changeWorkCheckRequestViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestDetailViewModel", changeWorkPlanRequestDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel", changeWorkPlanRequestViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.contact.ContactAddViewModel", contactAddViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.contact.ContactDetailViewModel", contactDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.contact.ContactListViewModel", contactListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.approval.DocumentListViewModel", documentListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.approval.DocumentReadViewModel", documentReadViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.approval.DocumentWriteViewModel", documentWriteViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.file.dialog.FileDeleteIViewModel", fileDeleteIViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.file.FileListViewModel", fileListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.file.FilePreviewViewModel", filePreviewViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.HolidayWorkRequestDetailViewModel", holidayWorkRequestDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.HolidayWorkRequestViewModel", holidayWorkRequestViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.HrSideMenuViewModel", hrSideMenuViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.mail.InputMailBoxPwdViewModel", inputMailBoxPwdViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.login.LoginViewModel", loginViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.mail.MailListViewModel", mailListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.mail.MailReadViewModel", mailReadViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.mail.MailWriteViewModel", mailWriteViewModelProvider)
            // MainViewModel and SelectShareSolutionViewModel sit in the root package, not under
            // ui.
            contributions.put("kr.co.solvemex.office.MainViewModel", mainViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.media.MediaSelectViewModel", mediaSelectViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.menu.MenuViewModel", menuViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.MyLocationViewModel", myLocationViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.OrganizationViewModel", organizationViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.OverWorkRequestDetailViewModel", overWorkRequestDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.OverWorkRequestViewModel", overWorkRequestViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.PayDetailViewModel", payDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.PayListViewModel", payListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.common.PolarisPreviewViewModel", polarisPreviewViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.approval.PostApprovalViewModel", postApprovalViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.board.PostListViewModel", postListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.board.PostReadViewModel", postReadViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.board.PostWriteViewModel", postWriteViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.mail.ReadReceiptViewModel", readReceiptViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel", scheduleAddViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.schedule.ScheduleDetailViewModel", scheduleDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.schedule.ScheduleViewModel", scheduleViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.setting.SearchZipcodeViewModel", searchZipcodeViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.schedule.SelectAlarmReceiverViewModel", selectAlarmReceiverViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel", selectAlarmViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.contact.SelectContactTagViewModel", selectContactTagViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.contact.SelectContactsViewModel", selectContactsViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.approval.listener.SelectDocumentFormViewModel", selectDocumentFormViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.SelectMailBoxViewModel", selectMailBoxViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.schedule.SelectRepeatViewModel", selectRepeatViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexBoxViewModel", selectIxvoMexBoxViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexMemberViewModel", selectIxvoMexMemberViewModelProvider)
            contributions.put("kr.co.solvemex.office.SelectShareSolutionViewModel", selectShareSolutionViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.common.SelectUserOrDepartmentViewModel", selectUserOrDepartmentViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.SetWorkCheckDeviceViewModel", setWorkCheckDeviceViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel", settingCalendarViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.setting.SettingViewModel", settingViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.file.ShareDirViewModel", shareDirViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel", ixvoMexListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel", ixvoMexReadViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel", ixvoMexWriteViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.setting.SignatureViewModel", signatureViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.splash.SplashViewModel", splashViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.setting.UserInfoViewModel", userInfoViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.VacationDetailViewModel", vacationDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.VacationListViewModel", vacationListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.VacationRequestViewModel", vacationRequestViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkCheckViewModel", workCheckViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkFromHomePlaceRegisterViewModel", workFromHomePlaceRegisterViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkFromHomeSettingViewModel", workFromHomeSettingViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkPlaceDetailViewModel", workPlaceDetailViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkPlaceManagementViewModel", workPlaceManagementViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkPlaceRegisterViewModel", workPlaceRegisterViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkPlaceSearchViewModel", workPlaceSearchViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkRequestListViewModel", workRequestListViewModelProvider)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkStatusViewModel", workStatusViewModelProvider)
            // With entries present this returns a read-only view; the empty branch is used only if
            // nothing was added.
            return mapBuilder.build() as Map<String, Provider<ViewModel>>
        }

        /**
         * Unscoped: every call makes a new WorkRepository over the shared WorkApi.
         */
        fun workRepository(): WorkRepository =
                WorkRepository(ContextFactory.provideContext(singletonC.applicationContextModule), singletonC.workApiProvider.get())

        /**
         * Dispatches on id 0 to 86, in the same order as the provider fields above; an id outside
         * that range throws AssertionError.
         */
        class SwitchingProvider<T>(
                val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
                activityRetainedCImpl: ActivityRetainedCImpl,
                val viewModelCImpl: ViewModelCImpl,
                val id: Int): Provider<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                when (id) {
                    0 -> {
                        return AlarmKindsViewModel(
                                singletonC.applicationRepositoryProvider.get(),
                        ) as T
                    }

                    1 -> {
                        return AlarmListViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.alarmRepositoryProvider.get(),
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    2 -> {
                        return BaseGpsViewModel(
                                ViewModelCImpl.locationSearchRepository(viewModelCImpl),
                        ) as T
                    }

                    3 -> {
                        return BaseMailListViewModel(
                                ApplicationFactory.provideApplication(singletonC.applicationContextModule),
                        ) as T
                    }

                    4 -> {
                        return BaseMailReadViewModel() as T
                    }

                    5 -> {
                        return BaseMailWriteViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.outgoingMailRepository(viewModelCImpl),
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    6 -> {
                        return BaseSelectMailBoxViewModel() as T
                    }

                    7 -> {
                        return BaseWorkPlaceViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    8 -> {
                        return BaseWorkRequestWriteViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    9 -> {
                        return CertificateDetailViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                viewModelCImpl.savedStateHandle,
                                singletonC.authRepositoryProvider.get(),
                                ViewModelCImpl.certificateRepository(viewModelCImpl),
                        ) as T
                    }

                    10 -> {
                        return CertificateListViewModel(
                                ViewModelCImpl.certificateRepository(viewModelCImpl),
                        ) as T
                    }

                    11 -> {
                        return CertificateRequestViewModel(
                                ViewModelCImpl.certificateRepository(viewModelCImpl),
                        ) as T
                    }

                    12 -> {
                        return ChangeApprovalLineViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                viewModelCImpl.savedStateHandle,
                        ) as T
                    }

                    13 -> {
                        return ChangeMyInfoViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    14 -> {
                        return ChangeWorkCheckRequestDetailViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    15 -> {
                        return ChangeWorkCheckRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    16 -> {
                        return ChangeWorkPlanRequestDetailViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    17 -> {
                        return ChangeWorkPlanRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    18 -> {
                        return ContactAddViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    19 -> {
                        return ContactDetailViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    20 -> {
                        return ContactListViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    21 -> {
                        return DocumentListViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    22 -> {
                        return DocumentReadViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    23 -> {
                        return DocumentWriteViewModel(
                                viewModelCImpl.savedStateHandle,
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    24 -> {
                        return FileDeleteIViewModel(
                                viewModelCImpl.savedStateHandle,
                                ViewModelCImpl.fileRepository(viewModelCImpl),
                        ) as T
                    }

                    25 -> {
                        return FileListViewModel(
                                ViewModelCImpl.fileRepository(viewModelCImpl),
                        ) as T
                    }

                    26 -> {
                        return FilePreviewViewModel(
                                ViewModelCImpl.fileRepository(viewModelCImpl),
                        ) as T
                    }

                    27 -> {
                        return HolidayWorkRequestDetailViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    28 -> {
                        return HolidayWorkRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    29 -> {
                        return HrSideMenuViewModel() as T
                    }

                    30 -> {
                        return InputMailBoxPwdViewModel(
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    31 -> {
                        return LoginViewModel(
                                singletonC.authRepositoryProvider.get(),
                        ) as T
                    }

                    32 -> {
                        return MailListViewModel(
                                ApplicationFactory.provideApplication(singletonC.applicationContextModule),
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                                singletonC.countRepositoryProvider.get(),
                        ) as T
                    }

                    33 -> {
                        return MailReadViewModel(
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    34 -> {
                        return MailWriteViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                                ViewModelCImpl.outgoingMailRepository(viewModelCImpl),
                        ) as T
                    }

                    // The widest constructor. MenuRepository, CacheRepository and MainRepository
                    // are built inline here because no factory method exists for them.
                    35 -> {
                        return MainViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                                MenuRepository(viewModelCImpl.singletonC.menuApiProvider.get()),
                                CacheRepository(ContextFactory.provideContext(viewModelCImpl.singletonC.applicationContextModule),
                                        viewModelCImpl.singletonC.cacheApiProvider.get()),
                                singletonC.alarmRepositoryProvider.get(),
                                singletonC.applicationRepositoryProvider.get(),
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                                ViewModelCImpl.mailAccountRepository(viewModelCImpl),
                                singletonC.countRepositoryProvider.get(),
                                singletonC.authRepositoryProvider.get(),
                                viewModelCImpl.workRepository(),
                                singletonC.payRepositoryProvider.get(),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                MainRepository(ContextFactory.provideContext(viewModelCImpl.singletonC.applicationContextModule),
                                        viewModelCImpl.singletonC.mainApiProvider.get()),
                                ViewModelCImpl.certificateRepository(viewModelCImpl),
                        ) as T
                    }

                    36 -> {
                        return MediaSelectViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                viewModelCImpl.savedStateHandle,
                        ) as T
                    }

                    37 -> {
                        return MenuViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.countRepositoryProvider.get(),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                                singletonC.alarmRepositoryProvider.get(),
                        ) as T
                    }

                    38 -> {
                        return MyLocationViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    39 -> {
                        return OrganizationViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    40 -> {
                        return OverWorkRequestDetailViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    41 -> {
                        return OverWorkRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    42 -> {
                        return PayDetailViewModel(
                                singletonC.payRepositoryProvider.get(),
                        ) as T
                    }

                    43 -> {
                        return PayListViewModel(
                                singletonC.payRepositoryProvider.get(),
                                singletonC.applicationRepositoryProvider.get(),
                                singletonC.authRepositoryProvider.get(),
                        ) as T
                    }

                    44 -> {
                        return PolarisPreviewViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.authRepositoryProvider.get(),
                        ) as T
                    }

                    45 -> {
                        return PostApprovalViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    46 -> {
                        return PostListViewModel(
                                singletonC.boardRepositoryProvider.get(),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    47 -> {
                        return PostReadViewModel(
                                singletonC.boardRepositoryProvider.get(),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    48 -> {
                        return PostWriteViewModel(
                                singletonC.boardRepositoryProvider.get(),
                        ) as T
                    }

                    49 -> {
                        return ReadReceiptViewModel(
                                viewModelCImpl.savedStateHandle,
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    50 -> {
                        return ScheduleAddViewModel(
                                singletonC.scheduleRepositoryProvider.get(),
                                viewModelCImpl.savedStateHandle,
                        ) as T
                    }

                    51 -> {
                        return ScheduleDetailViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.scheduleRepositoryProvider.get(),
                        ) as T
                    }

                    52 -> {
                        return ScheduleViewModel(
                                singletonC.scheduleRepositoryProvider.get(),
                        ) as T
                    }

                    53 -> {
                        return SearchZipcodeViewModel(
                                singletonC.zipcodeRepositoryProvider.get(),
                        ) as T
                    }

                    54 -> {
                        return SelectAlarmReceiverViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    55 -> {
                        return SelectAlarmViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.scheduleRepositoryProvider.get(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    56 -> {
                        return SelectContactTagViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    57 -> {
                        return SelectContactsViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    58 -> {
                        return SelectDocumentFormViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    59 -> {
                        return SelectMailBoxViewModel(
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    60 -> {
                        return SelectRepeatViewModel(
                                viewModelCImpl.savedStateHandle,
                        ) as T
                    }

                    61 -> {
                        return SelectIxvoMexBoxViewModel(
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                        ) as T
                    }

                    62 -> {
                        return SelectIxvoMexMemberViewModel(
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    63 -> {
                        // MenuRepository is built inline, as for MainViewModel.
                        return SelectShareSolutionViewModel(
                                MenuRepository(viewModelCImpl.singletonC.menuApiProvider.get()),
                                ViewModelCImpl.mailAccountRepository(viewModelCImpl),
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                        ) as T
                    }

                    64 -> {
                        return SelectUserOrDepartmentViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    65 -> {
                        return SetWorkCheckDeviceViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    66 -> {
                        return SettingCalendarViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                singletonC.scheduleRepositoryProvider.get(),
                        ) as T
                    }

                    67 -> {
                        return SettingViewModel(
                                singletonC.applicationRepositoryProvider.get(),
                        ) as T
                    }

                    68 -> {
                        return ShareDirViewModel(
                                ViewModelCImpl.fileRepository(viewModelCImpl),
                        ) as T
                    }

                    69 -> {
                        return IxvoMexListViewModel(
                                ApplicationFactory.provideApplication(singletonC.applicationContextModule),
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                        ) as T
                    }

                    70 -> {
                        return IxvoMexReadViewModel(
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                        ) as T
                    }

                    71 -> {
                        return IxvoMexWriteViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                                ViewModelCImpl.outgoingMailRepository(viewModelCImpl),
                        ) as T
                    }

                    72 -> {
                        return SignatureViewModel(
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    73 -> {
                        return SplashViewModel(
                                singletonC.authRepositoryProvider.get(),
                                singletonC.applicationRepositoryProvider.get(),
                        ) as T
                    }

                    74 -> {
                        return UserInfoViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                                ViewModelCImpl.mailAccountRepository(viewModelCImpl),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    75 -> {
                        return VacationDetailViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    76 -> {
                        return VacationListViewModel(
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    77 -> {
                        return VacationRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    78 -> {
                        return WorkCheckViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    79 -> {
                        return WorkFromHomePlaceRegisterViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    80 -> {
                        return WorkFromHomeSettingViewModel(
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    81 -> {
                        return WorkPlaceDetailViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    82 -> {
                        return WorkPlaceManagementViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    83 -> {
                        return WorkPlaceRegisterViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    84 -> {
                        return WorkPlaceSearchViewModel(
                                ViewModelCImpl.locationSearchRepository(viewModelCImpl),
                        ) as T
                    }

                    85 -> {
                        return WorkRequestListViewModel(
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    86 -> {
                        return WorkStatusViewModel(
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * One per activity; activityHelperProvider caches one ActivityHelper per activity instance,
     * shared by that activity's fragments.
     */
    class ActivityCImpl(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl,
            val activity: Activity): OfficeApp_HiltComponents.ActivityC() {

        val activityCImpl: ActivityCImpl = this

        val activityHelperProvider: Provider<ActivityHelper> =
                SwitchingProvider<ActivityHelper>(singletonC, activityRetainedCImpl, this, 0).let {
                    val uninitialized = ScopedProvider.UNINITIALIZED
                    if (it !is ScopedProvider<*>) ScopedProvider(it) else it
                }

        /**
         * The list holds the same 87 class names as getHiltViewModelMap, in the same order. The
         * factory uses this set to decide which view models Hilt creates, so the two must stay in
         * sync.
         */
        override fun getHiltInternalFactoryFactory(): ViewModelFactories.InternalFactoryFactory {
            val application: Application = ApplicationFactory.provideApplication(singletonC.applicationContextModule)
            val list = ArrayList<String>(87)
            list.add("kr.co.solvemex.office.ui.setting.AlarmKindsViewModel")
            list.add("kr.co.solvemex.office.ui.alarm.AlarmListViewModel")
            list.add("kr.co.solvemex.office.ui.hr.BaseGpsViewModel")
            list.add("kr.co.solvemex.office.ui.basemail.BaseMailListViewModel")
            // Adds the four given names to the list in order.
            a1_2.a(list, "kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel",
                    "kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel",
                    "kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel",
                    "kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel",
                    "kr.co.solvemex.office.ui.hr.CertificateDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.CertificateListViewModel",
                    "kr.co.solvemex.office.ui.hr.CertificateRequestViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel",
                    "kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel",
                    "kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel",
                    "kr.co.solvemex.office.ui.contact.ContactAddViewModel",
                    "kr.co.solvemex.office.ui.contact.ContactDetailViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.contact.ContactListViewModel",
                    "kr.co.solvemex.office.ui.approval.DocumentListViewModel",
                    "kr.co.solvemex.office.ui.approval.DocumentReadViewModel",
                    "kr.co.solvemex.office.ui.approval.DocumentWriteViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.file.dialog.FileDeleteIViewModel",
                    "kr.co.solvemex.office.ui.file.FileListViewModel",
                    "kr.co.solvemex.office.ui.file.FilePreviewViewModel",
                    "kr.co.solvemex.office.ui.hr.HolidayWorkRequestDetailViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.hr.HolidayWorkRequestViewModel",
                    "kr.co.solvemex.office.ui.hr.HrSideMenuViewModel",
                    "kr.co.solvemex.office.ui.mail.InputMailBoxPwdViewModel",
                    "kr.co.solvemex.office.ui.login.LoginViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.mail.MailListViewModel",
                    "kr.co.solvemex.office.ui.mail.MailReadViewModel", "kr.co.solvemex.office.ui.mail.MailWriteViewModel",
                    "kr.co.solvemex.office.MainViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.media.MediaSelectViewModel",
                    "kr.co.solvemex.office.ui.menu.MenuViewModel", "kr.co.solvemex.office.ui.hr.MyLocationViewModel",
                    "kr.co.solvemex.office.ui.hr.OrganizationViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.hr.OverWorkRequestDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.OverWorkRequestViewModel",
                    "kr.co.solvemex.office.ui.hr.PayDetailViewModel", "kr.co.solvemex.office.ui.hr.PayListViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.common.PolarisPreviewViewModel",
                    "kr.co.solvemex.office.ui.approval.PostApprovalViewModel",
                    "kr.co.solvemex.office.ui.board.PostListViewModel",
                    "kr.co.solvemex.office.ui.board.PostReadViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.board.PostWriteViewModel",
                    "kr.co.solvemex.office.ui.mail.ReadReceiptViewModel",
                    "kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel",
                    "kr.co.solvemex.office.ui.schedule.ScheduleDetailViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.schedule.ScheduleViewModel",
                    "kr.co.solvemex.office.ui.setting.SearchZipcodeViewModel",
                    "kr.co.solvemex.office.ui.schedule.SelectAlarmReceiverViewModel",
                    "kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.contact.SelectContactTagViewModel",
                    "kr.co.solvemex.office.ui.contact.SelectContactsViewModel",
                    "kr.co.solvemex.office.ui.approval.listener.SelectDocumentFormViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.SelectMailBoxViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.schedule.SelectRepeatViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexBoxViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexMemberViewModel",
                    "kr.co.solvemex.office.SelectShareSolutionViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.common.SelectUserOrDepartmentViewModel",
                    "kr.co.solvemex.office.ui.hr.SetWorkCheckDeviceViewModel",
                    "kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel",
                    "kr.co.solvemex.office.ui.setting.SettingViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.file.ShareDirViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.setting.SignatureViewModel",
                    "kr.co.solvemex.office.ui.splash.SplashViewModel",
                    "kr.co.solvemex.office.ui.setting.UserInfoViewModel",
                    "kr.co.solvemex.office.ui.hr.VacationDetailViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.hr.VacationListViewModel",
                    "kr.co.solvemex.office.ui.hr.VacationRequestViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkCheckViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkFromHomePlaceRegisterViewModel")
            a1_2.a(list, "kr.co.solvemex.office.ui.hr.WorkFromHomeSettingViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkPlaceDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkPlaceManagementViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkPlaceRegisterViewModel")
            list.add("kr.co.solvemex.office.ui.hr.WorkPlaceSearchViewModel")
            list.add("kr.co.solvemex.office.ui.hr.WorkRequestListViewModel")
            list.add("kr.co.solvemex.office.ui.hr.WorkStatusViewModel")
            // Duplicates collapse in the HashSet, so a repeated name would leave fewer than 87
            // keys without failing.
            val keySet: Set<String> = if (list.isEmpty()) Collections.emptySet()
                    else if (list.size == 1) Collections.singleton(list[0])
                    else Collections.unmodifiableSet(HashSet(list))
            // A new builder each call; each view model then gets its own ViewModelCImpl via this
            // builder.
            val builder = ViewModelCBuilder(singletonC, activityRetainedCImpl)
            return ViewModelFactories.InternalFactoryFactory(application, keySet, builder)
        }

        override fun fragmentComponentBuilder(): FragmentComponentBuilder =
                FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl)

        /**
         * Nothing is field-injected into these activities; their dependencies come through view
         * models.
         */
        override fun injectMainActivity(activity: MainActivity) {
        }

        override fun injectLoginActivity(activity: LoginActivity) {
        }

        override fun injectSplashActivity(activity: SplashActivity) {
        }

        override fun injectSelectShareSolutionActivity(activity: SelectShareSolutionActivity) {
        }

        /**
         * Only id 0 exists; the helper wraps the activity owning this component.
         */
        class SwitchingProvider<T>(
                singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
                activityRetainedCImpl: ActivityRetainedCImpl,
                val activityCImpl: ActivityCImpl,
                val id: Int): Provider<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                if (id != 0) {
                    throw AssertionError(id)
                }
                return ActivityHelper(activityCImpl.activity) as T
            }
        }
    }

    class ViewCImpl: OfficeApp_HiltComponents.ViewC()

    /**
     * Only the Helper fragments receive a field, the activity-scoped ActivityHelper; all other
     * inject methods are empty.
     */
    class FragmentCImpl(
            singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            activityRetainedCImpl: ActivityRetainedCImpl,
            val activityCImpl: ActivityCImpl,
            fragment: Fragment): OfficeApp_HiltComponents.FragmentC() {

        override fun injectHelperFragment(helperFragment: HelperFragment) {
            helperFragment.activityHelper = activityCImpl.activityHelperProvider.get()
        }

        override fun injectHelperListFragment(helperListFragment: HelperListFragment) {
            helperListFragment.activityHelper = activityCImpl.activityHelperProvider.get()
        }

        /**
         * Fragments reuse the activity's factory, so fragment and activity resolve view models
         * from the same key set.
         */
        override fun getHiltInternalFactoryFactory(): ViewModelFactories.InternalFactoryFactory =
                activityCImpl.getHiltInternalFactoryFactory()

        override fun injectHelperDetailFragment(helperDetailFragment: HelperDetailFragment) {
            helperDetailFragment.activityHelper = activityCImpl.activityHelperProvider.get()
        }

        override fun injectHelperSettingFragment(helperSettingFragment: HelperSettingFragment) {
            helperSettingFragment.activityHelper = activityCImpl.activityHelperProvider.get()
        }

        override fun injectHelperWriteFragment(helperWriteFragment: HelperWriteFragment) {
            helperWriteFragment.activityHelper = activityCImpl.activityHelperProvider.get()
        }

        override fun injectCommentPreviewDialog(commentPreviewDialog: CommentPreviewDialog) {
        }

        override fun injectWorkSettingFragment(workSettingFragment: WorkSettingFragment) {
        }

        override fun injectAcceptDocumentVacationAddFragment(acceptDocumentVacationAddFragment: AcceptDocumentVacationAddFragment) {
        }

        override fun injectTransferHomeBottomSheetDialog(transferHomeBottomSheetDialog: TransferHomeBottomSheetDialog) {
        }

        override fun injectPreviewSignatureBottomDialog(previewSignatureBottomDialog: PreviewSignatureBottomDialog) {
        }

        override fun injectManmoPhotoInfoFragment(manmoPhotoInfoFragment: ManmoPhotoInfoFragment) {
        }

        override fun injectApprovalLineFragment(approvalLineFragment: ApprovalLineFragment) {
        }

        override fun injectManmoMainFragment(manmoMainFragment: ManmoMainFragment) {
        }

        override fun injectHolidayWorkRequestFragment(holidayWorkRequestFragment: HolidayWorkRequestFragment) {
        }

        override fun injectLogoutAlertDialogFragment(logoutAlertDialogFragment: LogoutAlertDialogFragment) {
        }

        override fun injectDividedWorkStatusFragment(dividedWorkStatusFragment: DividedWorkStatusFragment) {
        }

        override fun injectSentReservationListFragment(sentReservationListFragment: SentReservationListFragment) {
        }

        override fun injectVacationManagementFragment(vacationManagementFragment: VacationManagementFragment) {
        }

        override fun injectAttendanceHistoryFragment(attendanceHistoryFragment: AttendanceHistoryFragment) {
        }

        override fun injectAlarmDetailFragment(alarmDetailFragment: AlarmDetailFragment) {
        }

        override fun injectAttendanceStatusFragment(attendanceStatusFragment: AttendanceStatusFragment) {
        }

        override fun injectDocumentFilterFragment(documentFilterFragment: DocumentFilterFragment) {
        }

        override fun injectPostApprovalFragment(postApprovalFragment: PostApprovalFragment) {
        }

        override fun injectAlarmKindModifyFragment(alarmKindModifyFragment: AlarmKindModifyFragment) {
        }

        override fun injectDividedHolidaySettingFragment(dividedHolidaySettingFragment: DividedHolidaySettingFragment) {
        }

        override fun injectPreviewTimeLineDrawingFragment(previewTimeLineDrawingFragment: PreviewTimeLineDrawingFragment) {
        }

        override fun injectAlarmListFragment(alarmListFragment: AlarmListFragment) {
        }

        override fun injectInsaCheckFragment(insaCheckFragment: InsaCheckFragment) {
        }

        override fun injectChangeWorkCheckTypeFragment(changeWorkCheckTypeFragment: ChangeWorkCheckTypeFragment) {
        }

        override fun injectPostAttachFileFragment(postAttachFileFragment: PostAttachFileFragment) {
        }

        override fun injectRankFileSelectFragment(rankFileSelectFragment: RankFileSelectFragment) {
        }

        override fun injectPreviewApprovalLineFragment(previewApprovalLineFragment: PreviewApprovalLineFragment) {
        }

        override fun injectAgentSettingFragment(agentSettingFragment: AgentSettingFragment) {
        }

        override fun injectWorkRequestListFragment(workRequestListFragment: WorkRequestListFragment) {
        }

        override fun injectMileageRequestFragment(mileageRequestFragment: MileageRequestFragment) {
        }

        override fun injectHistoryDetailFragment(historyDetailFragment: HistoryDetailFragment) {
        }

        override fun injectWorkFromHomeOnOffInfoDialog(workFromHomeOnOffInfoDialog: WorkFromHomeOnOffInfoDialog) {
        }

        override fun injectChangeDepartmentDialogFragment(changeDepartmentDialogFragment: ChangeDepartmentDialogFragment) {
        }

        override fun injectPostRelatedFragment(postRelatedFragment: PostRelatedFragment) {
        }

        override fun injectHealthInsuranceSquadListFragment(healthInsuranceSquadListFragment: HealthInsuranceSquadListFragment) {
        }

        override fun injectChangePositionDialogFragment(changePositionDialogFragment: ChangePositionDialogFragment) {
        }

        override fun injectSetBeforeTimeLineDrawingFragment(setBeforeTimeLineDrawingFragment: SetBeforeTimeLineDrawingFragment) {
        }

        override fun injectAlarmMenuSettingFragment(alarmMenuSettingFragment: AlarmMenuSettingFragment) {
        }

        override fun injectRemoteWorkFragment(remoteWorkFragment: RemoteWorkFragment) {
        }

        override fun injectChangeOvertimeFragment(changeOvertimeFragment: ChangeOvertimeFragment) {
        }

        override fun injectMessageBoxDialogFragment(messageBoxDialogFragment: MessageBoxDialogFragment) {
        }

        override fun injectPreviewVacationAddFragment(previewVacationAddFragment: PreviewVacationAddFragment) {
        }

        override fun injectAlarmAddFragment(alarmAddFragment: AlarmAddFragment) {
        }

        override fun injectManInOutTimeCheckFragment(manInOutTimeCheckFragment: ManInOutTimeCheckFragment) {
        }

        override fun injectDividedModifyDeleteFragment(dividedModifyDeleteFragment: DividedModifyDeleteFragment) {
        }

        override fun injectAlarmMainFragment(alarmMainFragment: AlarmMainFragment) {
        }

        override fun injectEditHolidayWorkFragment(editHolidayWorkFragment: EditHolidayWorkFragment) {
        }

        override fun injectWorkTimeSettingFragment(workTimeSettingFragment: WorkTimeSettingFragment) {
        }

        override fun injectStatusSettingDialogFragment(statusSettingDialogFragment: StatusSettingDialogFragment) {
        }

        override fun injectCommentWriteDialog(commentWriteDialog: CommentWriteDialog) {
        }

        override fun injectSignatureFragment(signatureFragment: SignatureFragment) {
        }

        override fun injectOutputViewFragment(outputViewFragment: OutputViewFragment) {
        }

        override fun injectFacilityListFragment(facilityListFragment: FacilityListFragment) {
        }

        override fun injectInsaCalendarDialogFragment(insaCalendarDialogFragment: InsaCalendarDialogFragment) {
        }

        override fun injectManManageLogFragment(manManageLogFragment: ManManageLogFragment) {
        }

        override fun injectAcceptDocumentVacationFragment(acceptDocumentVacationFragment: AcceptDocumentVacationFragment) {
        }

        override fun injectStatisticsWorkCheckFragment(statisticsWorkCheckFragment: StatisticsWorkCheckFragment) {
        }

        override fun injectWithdrawCancelFragment(withdrawCancelFragment: WithdrawCancelFragment) {
        }

        override fun injectPatternWorkTypeAddFragment(patternWorkTypeAddFragment: PatternWorkTypeAddFragment) {
        }

        override fun injectVacationPolicyFragment(vacationPolicyFragment: VacationPolicyFragment) {
        }

        override fun injectChangePasswordFragment(changePasswordFragment: ChangePasswordFragment) {
        }

        override fun injectAlarmSummaryListMainFragment(alarmSummaryListMainFragment: AlarmSummaryListMainFragment) {
        }

        override fun injectInsaToDoFragment(insaToDoFragment: InsaToDoFragment) {
        }

        override fun injectAutoDocumentFragment(autoDocumentFragment: AutoDocumentFragment) {
        }

        override fun injectCommentPreviewDialogFragment(commentPreviewDialogFragment: CommentPreviewDialogFragment) {
        }

        override fun injectEditHolidayWorkConfirmFragment(editHolidayWorkConfirmFragment: EditHolidayWorkConfirmFragment) {
        }

        override fun injectPreviewWorkCheckTypeFragment(previewWorkCheckTypeFragment: PreviewWorkCheckTypeFragment) {
        }

        override fun injectWorkStatusManageFragment(workStatusManageFragment: WorkStatusManageFragment) {
        }

        override fun injectProfileMultiDepartmentDialogFragment(profileMultiDepartmentDialogFragment: ProfileMultiDepartmentDialogFragment) {
        }

        override fun injectInsaMyInfoFragment(insaMyInfoFragment: InsaMyInfoFragment) {
        }

        override fun injectAgentWorkFlowSettingFragment(agentWorkFlowSettingFragment: AgentWorkFlowSettingFragment) {
        }

        override fun injectInsaMyScheduleFragment(insaMyScheduleFragment: InsaMyScheduleFragment) {
        }

        override fun injectCommentPreviewFragment(commentPreviewFragment: CommentPreviewFragment) {
        }

        override fun injectEditHolidayWorksFragment(editHolidayWorksFragment: EditHolidayWorksFragment) {
        }

        override fun injectManmoScheduleInfoFragment(manmoScheduleInfoFragment: ManmoScheduleInfoFragment) {
        }

        override fun injectSubUserMainFragment(subUserMainFragment: SubUserMainFragment) {
        }

        override fun injectHistoryFragment(historyFragment: HistoryFragment) {
        }

        override fun injectManmoPhotoListFragment(manmoPhotoListFragment: ManmoPhotoListFragment) {
        }

        override fun injectMemberLaborCostFragment(memberLaborCostFragment: MemberLaborCostFragment) {
        }

        override fun injectCreateTokenFragment(createTokenFragment: CreateTokenFragment) {
        }

        override fun injectAppointCdAddFragment(appointCdAddFragment: AppointCdAddFragment) {
        }

        override fun injectAlarmDateSummaryListMainFragment(alarmDateSummaryListMainFragment: AlarmDateSummaryListMainFragment) {
        }

        override fun injectAttachMailFileFragment(attachMailFileFragment: AttachMailFileFragment) {
        }

        override fun injectModifyApprovalLineFragment(modifyApprovalLineFragment: ModifyApprovalLineFragment) {
        }

        override fun injectManmoSigninReasonDialog(manmoSigninReasonDialog: ManmoSigninReasonDialog) {
        }

        override fun injectPatternWorkTypeListFragment(patternWorkTypeListFragment: PatternWorkTypeListFragment) {
        }

        override fun injectAlarmHiTakeReadFragment(alarmHiTakeReadFragment: AlarmHiTakeReadFragment) {
        }

        override fun injectManInOutFragment(manInOutFragment: ManInOutFragment) {
        }

        override fun injectPreviewRelatedFragment(previewRelatedFragment: PreviewRelatedFragment) {
        }

        override fun injectContactListFragment(contactListFragment: ContactListFragment) {
        }

        override fun injectCommonType1Dialog(commonType1Dialog: CommonType1Dialog) {
        }

        override fun injectPatternWorkTypeMainFragment(patternWorkTypeMainFragment: PatternWorkTypeMainFragment) {
        }

        override fun injectCustomAlarmTimeSetFragment(customAlarmTimeSetFragment: CustomAlarmTimeSetFragment) {
        }
    }

    class ViewWithFragmentCImpl: OfficeApp_HiltComponents.ViewWithFragmentC()

    class ViewModelCBuilder(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl): OfficeApp_HiltComponents.ViewModelC.Builder {

        var savedStateHandle: SavedStateHandle? = null

        /**
         * build() requires savedStateHandle(...) to have been called first; the check fails if it
         * is still null.
         */
        override fun build(): ViewModelComponent {
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            return ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle!!)
        }

        /**
         * Null is rejected here, so a successful set always leaves a non-null handle for build().
         */
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            Objects.requireNonNull(handle)
            savedStateHandle = handle
            return this
        }
    }

    class ViewCBuilder: OfficeApp_HiltComponents.ViewC.Builder

    class ViewWithFragmentCBuilder: OfficeApp_HiltComponents.ViewWithFragmentC.Builder

    class FragmentCBuilder(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl,
            val activityCImpl: ActivityCImpl): OfficeApp_HiltComponents.FragmentC.Builder {

        var fragment: Fragment? = null

        /**
         * Same rule: fragment(...) must be called before build().
         */
        override fun build(): FragmentComponent {
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            return FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment!!)
        }

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            Objects.requireNonNull(fragment)
            this.fragment = fragment
            return this
        }
    }

    class ActivityCBuilder(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl): OfficeApp_HiltComponents.ActivityC.Builder {

        var activity: Activity? = null

        /**
         * Same rule: activity(...) must be called before build().
         */
        override fun build(): ActivityComponent {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonC, activityRetainedCImpl, activity!!)
        }

        override fun activity(activity: Activity): ActivityComponentBuilder {
            Objects.requireNonNull(activity)
            this.activity = activity
            return this
        }
    }
}
