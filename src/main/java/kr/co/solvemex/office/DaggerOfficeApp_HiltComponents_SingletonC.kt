/*
 * Builds the app's object graph as nested scopes: a root component holding network services, a
 * Room database with its DAOs, and repositories; an activity-retained component; per-activity and
 * per-fragment components that pass one LocationFetcher to location fragments; and view-model
 * components that construct 87 view models by class name. Most bindings are reached through
 * SwitchingProvider objects whose integer id picks one constructor call in a when block, and root
 * bindings are wrapped in ScopedProvider. View-model providers and the repository helper methods
 * are unwrapped, so they build new objects per request. The child builders shown check their
 * required inputs in build().
 */
package kr.co.solvemex.office

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import api.ShareMailApi
import api.office.AccountApi
import api.office.AlarmApi
import api.office.ApplicationApi
import api.office.ApprovalApi
import api.office.AuthApi
import api.office.BoardApi
import api.office.CertificateApi
import api.office.ContactApi
import api.office.CountApi
import api.office.FileApi
import api.office.FileTransferApi
import api.office.HrApi
import api.office.HrWorkService
import api.office.KakaoPlaceService
import api.office.MailAccountService
import api.office.AddressApi
import api.office.MailConfigServerService
import api.office.MailServerService
import api.office.MenuApi
import api.office.MobileSecurityApi
import api.office.UserApi
import api.office.OfficeApi
import api.office.PayApi
import api.office.ScheduleApi
import api.office.ThreadCommentApi
import api.office.TimeCheckApi
import api.office.ZipCodeApi
import apifactory.BoardApiFactory
import apifactory.BoardFileApiFactory
import apifactory.MainApiFactory
import apifactory.PayApiFactory
import apifactory.ScheduleApiFactory
import apifactory.ZipcodeApiFactory
import app.contact.db.ContactDao
import app.contact.db.ContactEmailDao
import app.contact.db.ContactTagDao
import app.contact.db.TagDao
import app.repository.ProfileImageRepository
import app.repository.ApplicationRepository
import app.repository.ApprovalRepository
import app.repository.AuthRepository
import app.repository.BoardRepository
import app.repository.CacheServiceHolder
import app.repository.ContactRepository
import app.repository.CountServerHolder
import timecheck.TimeCheckSession
import app.repository.FileService
import app.repository.HrCertificateRepository
import app.repository.HrTimeCheckRepository
import app.repository.HrWorkRepository
import app.repository.IxvoMexRepository
import app.repository.KakaoServerRepository
import app.repository.MailAccountRepository
import app.repository.MailRepository
import app.repository.MenuServiceHolder
import app.repository.OfficeAlarmRepository
import app.repository.OfficeSecurityHolder
import app.repository.OrganizationTreeLoader
import app.repository.PayRepository
import app.repository.ScheduleRepository
import app.repository.ZipcodeSearchHolder
import app.support.LocationFetcher
import common.ApiConfig
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory as ApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory as ContextFactory
import dagger.internal.Preconditions
import java.util.Collections
import java.util.Objects
import javax.inject.Provider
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
import kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel
import kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel
import kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel
import kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexBoxViewModel
import kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexMemberViewModel
import kr.co.solvemex.office.ui.ixvomex.SelectMailBoxViewModel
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
import kr.co.solvemex.office.ui.splash.SplashViewModel
import kr.co.solvemex.office.ui.login.LoginActivity
import kr.co.solvemex.office.ui.splash.SplashActivity
import outbox.OutgoingMailRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import scope.ScopedProvider

/**
 * Root component. Its constructor takes the network module and the application-context module, and
 * every root binding reads one or both of them. Each instance owns its own provider fields, so a
 * second instance would build its own services, its own repositories and a second RoomDatabase
 * over office.db.
 */
class DaggerOfficeApp_HiltComponents_SingletonC(
        val networkModule: com.google.gson.internal.b_2,
        val applicationContextModule: ApplicationContextModule
): OfficeApp_HiltComponents.SingletonC() {

    companion object {
        /**
         * Called by Hilt_OfficeApp (by name) with the application; the network module is the
         * default one.
         */
        @JvmStatic
        fun create(context: Context): DaggerOfficeApp_HiltComponents_SingletonC {
            // A fresh Builder has both fields null, so the null check below always succeeds and
            // the default b_2 module is always created here; the two !! operators on the return
            // line cannot throw because both fields are assigned just before it.
            val builder = Builder()
            // The module keeps the supplied context, and every later ContextFactory.provideContext
            // and ApplicationFactory.provideApplication call in this component reads it back from
            // applicationContextModule.
            builder.contextModule = ApplicationContextModule(context)
            if (builder.networkModule == null) {
                builder.networkModule = com.google.gson.internal.b_2()
            }
            // Argument order follows the primary constructor: network module first, context module
            // second.
            return DaggerOfficeApp_HiltComponents_SingletonC(builder.networkModule!!, builder.contextModule!!)
        }
    }

    /**
     * Self-reference handed to child builders and to the SwitchingProviders declared further down.
     * Kotlin initialises properties in declaration order, so this field must stay above the
     * schedule and zipcode provider fields that pass singletonC; moved below them, those providers
     * would read the field before it is set.
     */
    val singletonC: DaggerOfficeApp_HiltComponents_SingletonC = this

    // Scoped bindings: each switching provider is wrapped once so that it caches its instance.
    val authApiProvider: Provider<AuthApi> = ScopedProvider(SwitchingProvider<AuthApi>(this, 1))

    /**
     * id 3: the Room database. Cases 2, 4, 5 and 6 each call get() on this field and ask the
     * result for a DAO, so the four DAO bindings all come from what this provider returns instead
     * of building a database of their own.
     */
    val officeDbProvider: Provider<OfficeDb> = ScopedProvider(SwitchingProvider<OfficeDb>(this, 3))

    /**
     * id 2 is declared after id 3. Ids need not follow declaration order, because a
     * SwitchingProvider stores only the root and its id and runs nothing until get() is called, by
     * which time every field exists.
     */
    val tagDaoProvider: Provider<TagDao> = ScopedProvider(SwitchingProvider<TagDao>(this, 2))

    /**
     * id 4: the contact-email DAO, taken from OfficeDb.contactWithIncludeEmailDao(); it feeds both
     * AuthRepository (case 0) and the contactRepository helper.
     */
    val contactEmailDaoProvider: Provider<ContactEmailDao> = ScopedProvider(SwitchingProvider<ContactEmailDao>(this, 4))

    /**
     * id 5: the contact-tag DAO; like the other three DAOs it is passed both to AuthRepository and
     * to every ContactRepository.
     */
    val contactTagDaoProvider: Provider<ContactTagDao> = ScopedProvider(SwitchingProvider<ContactTagDao>(this, 5))

    /**
     * id 6: the contact DAO. AuthRepository and ContactRepository each take all four DAO bindings,
     * so both work against the same database binding.
     */
    val contactDaoProvider: Provider<ContactDao> = ScopedProvider(SwitchingProvider<ContactDao>(this, 6))

    /**
     * id 0: AuthRepository. Read by inject(app), inject(broadcastReceiver) and view models 9, 31,
     * 35, 43, 44 and 73, all through this one wrapped binding. Its first get() also pulls in cases
     * 1, 2, 3, 6, 4 and 5.
     */
    val authRepositoryProvider: Provider<AuthRepository> = ScopedProvider(SwitchingProvider<AuthRepository>(this, 0))

    /**
     * id 8: the ApplicationApi service; case 7 is its only reader.
     */
    val applicationApiProvider: Provider<ApplicationApi> = ScopedProvider(SwitchingProvider<ApplicationApi>(this, 8))

    /**
     * id 7: ApplicationRepository, read through this field by view models 0, 35, 43, 67 and 73.
     */
    val applicationRepositoryProvider: Provider<ApplicationRepository> =
            ScopedProvider(SwitchingProvider<ApplicationRepository>(this, 7))

    /**
     * id 10: AlarmApi, read only by case 9 when the alarm repository is built.
     */
    val alarmApiProvider: Provider<AlarmApi> = ScopedProvider(SwitchingProvider<AlarmApi>(this, 10))

    /**
     * id 9: OfficeAlarmRepository, read by view models 1 (alarm list), 35 (main) and 37 (menu).
     */
    val alarmRepositoryProvider: Provider<OfficeAlarmRepository> = ScopedProvider(SwitchingProvider<OfficeAlarmRepository>(this, 9))

    /**
     * id 11: MailServerService. It reaches view models only inside the new MailRepository objects
     * made by the mailRepository helper.
     */
    val webmailApiProvider: Provider<MailServerService> = ScopedProvider(SwitchingProvider<MailServerService>(this, 11))

    /**
     * id 12: MailConfigServerService, the second service handed to each MailRepository.
     */
    val mailConfigApiProvider: Provider<MailConfigServerService> = ScopedProvider(SwitchingProvider<MailConfigServerService>(this, 12))

    /**
     * id 13: UserApi. Two helpers read it, mailRepository and ixvoMexRepository, so mail and
     * IxvoMex repositories receive the same binding.
     */
    val officeAccountApiProvider: Provider<UserApi> = ScopedProvider(SwitchingProvider<UserApi>(this, 13))

    /**
     * id 14: AccountApi, consumed by the accountRepository helper, which wraps it in a new
     * ProfileImageRepository per call.
     */
    val accountApiProvider: Provider<AccountApi> = ScopedProvider(SwitchingProvider<AccountApi>(this, 14))

    /**
     * id 15: KakaoPlaceService, the one REST service whose base URL carries no ApiConfig prefix;
     * read by the locationSearchRepository helper.
     */
    val kakaoLocalApiProvider: Provider<KakaoPlaceService> = ScopedProvider(SwitchingProvider<KakaoPlaceService>(this, 15))

    /**
     * id 16: HrApi, read by the hrRepository helper for each OrganizationTreeLoader it creates.
     */
    val hrApiProvider: Provider<HrApi> = ScopedProvider(SwitchingProvider<HrApi>(this, 16))

    /**
     * id 17: AddressApi, served from the mail-api host and read by the outgoingMailRepository
     * helper.
     */
    val mailApiProvider: Provider<AddressApi> = ScopedProvider(SwitchingProvider<AddressApi>(this, 17))

    /**
     * id 18: ContactApi, paired with the four DAO bindings inside each ContactRepository.
     */
    val contactApiProvider: Provider<ContactApi> = ScopedProvider(SwitchingProvider<ContactApi>(this, 18))

    /**
     * id 19: TimeCheckApi, read by the timeCheckRepository helper.
     */
    val timeCheckApiProvider: Provider<TimeCheckApi> = ScopedProvider(SwitchingProvider<TimeCheckApi>(this, 19))

    /**
     * id 20: HrWorkService. workRepository() reads it on every call, so each new HrWorkRepository
     * is built over this same binding.
     */
    val workApiProvider: Provider<HrWorkService> = ScopedProvider(SwitchingProvider<HrWorkService>(this, 20))

    /**
     * id 21: TimeCheckSession, built with no arguments and passed into every
     * HrTimeCheckRepository.
     */
    val timeCheckSessionProvider: Provider<TimeCheckSession> = ScopedProvider(SwitchingProvider<TimeCheckSession>(this, 21))

    /**
     * id 22: CertificateApi, read by the certificateRepository helper.
     */
    val certificateApiProvider: Provider<CertificateApi> = ScopedProvider(SwitchingProvider<CertificateApi>(this, 22))

    /**
     * id 23: ApprovalApi, read by the approvalRepository helper, which 14 view models call.
     */
    val approvalApiProvider: Provider<ApprovalApi> = ScopedProvider(SwitchingProvider<ApprovalApi>(this, 23))

    /**
     * id 24: FileApi; together with FileTransferApi it goes into each FileService.
     */
    val fileApiProvider: Provider<FileApi> = ScopedProvider(SwitchingProvider<FileApi>(this, 24))

    /**
     * id 25: FileTransferApi. It uses the same base URL as FileApi but a different client (f
     * instead of d), so the two services do not send requests through one client object.
     */
    val fileTransferApiProvider: Provider<FileTransferApi> = ScopedProvider(SwitchingProvider<FileTransferApi>(this, 25))

    /**
     * id 27: CountApi, read only by case 26.
     */
    val countApiProvider: Provider<CountApi> = ScopedProvider(SwitchingProvider<CountApi>(this, 27))

    /**
     * id 26: CountServerHolder, read by view models 32, 35 and 37.
     */
    val countRepositoryProvider: Provider<CountServerHolder> = ScopedProvider(SwitchingProvider<CountServerHolder>(this, 26))

    /**
     * id 28: ShareMailApi, read by the ixvoMexRepository helper.
     */
    val ixvoMexApiProvider: Provider<ShareMailApi> = ScopedProvider(SwitchingProvider<ShareMailApi>(this, 28))

    /**
     * id 29: MenuApi. View models 35 and 63 each wrap it in a new MenuServiceHolder built inline.
     */
    val menuApiProvider: Provider<MenuApi> = ScopedProvider(SwitchingProvider<MenuApi>(this, 29))

    /**
     * id 30: OfficeApi, wrapped in a new CacheServiceHolder by view model 35 only.
     */
    val cacheApiProvider: Provider<OfficeApi> = ScopedProvider(SwitchingProvider<OfficeApi>(this, 30))

    /**
     * id 31: MailAccountService, read by the mailAccountRepository helper.
     */
    val mailAccountApiProvider: Provider<MailAccountService> = ScopedProvider(SwitchingProvider<MailAccountService>(this, 31))

    /**
     * id 33: PayApi, produced by PayApiFactory and read only by root case 32.
     */
    val payApiProvider: Provider<PayApi> = ScopedProvider(SwitchingProvider<PayApi>(this, 33))

    /**
     * id 32: PayRepository, read by view models 35, 42 and 43.
     */
    val payRepositoryProvider: Provider<PayRepository> = ScopedProvider(SwitchingProvider<PayRepository>(this, 32))

    /**
     * id 34: MobileSecurityApi from MainApiFactory, wrapped in an OfficeSecurityHolder by view
     * model 35.
     */
    val mainApiProvider: Provider<MobileSecurityApi> = ScopedProvider(SwitchingProvider<MobileSecurityApi>(this, 34))

    /**
     * id 36: BoardApi from BoardApiFactory; root case 35 (BoardRepository) is its only reader.
     */
    val boardApiProvider: Provider<BoardApi> = ScopedProvider(SwitchingProvider<BoardApi>(this, 36))

    /**
     * id 37: ThreadCommentApi, the second service BoardRepository takes.
     */
    val boardFileApiProvider: Provider<ThreadCommentApi> = ScopedProvider(SwitchingProvider<ThreadCommentApi>(this, 37))

    /**
     * id 35: BoardRepository, read by the post list, read and write view models (46, 47 and 48).
     */
    val boardRepositoryProvider: Provider<BoardRepository> = ScopedProvider(SwitchingProvider<BoardRepository>(this, 35))

    /**
     * id 39: ScheduleApi from ScheduleApiFactory, read by root case 38. singletonC and this name
     * the same object here.
     */
    val scheduleApiProvider: Provider<ScheduleApi> = ScopedProvider(SwitchingProvider<ScheduleApi>(singletonC, 39))

    /**
     * id 38: ScheduleRepository, read by view models 50, 51, 52, 55 and 66.
     */
    val scheduleRepositoryProvider: Provider<ScheduleRepository> =
            ScopedProvider(SwitchingProvider<ScheduleRepository>(singletonC, 38))

    /**
     * id 41: ZipCodeApi, made by ZipcodeApiFactory from the network module alone, without a
     * context.
     */
    val zipcodeApiProvider: Provider<ZipCodeApi> = ScopedProvider(SwitchingProvider<ZipCodeApi>(singletonC, 41))

    /**
     * id 40: ZipcodeSearchHolder; view model 53 (SearchZipcodeViewModel) is its only view-model
     * reader.
     */
    val zipcodeRepositoryProvider: Provider<ZipcodeSearchHolder> =
            ScopedProvider(SwitchingProvider<ZipcodeSearchHolder>(singletonC, 40))

    /**
     * Member injection for the application sets only authRepository. It runs
     * authRepositoryProvider.get(), so if nothing has read that binding yet, this call builds the
     * whole auth chain (AuthApi, office.db and four DAOs) on the calling thread.
     */
    override fun inject(app: OfficeApp) {
        app.authRepository = authRepositoryProvider.get()
    }

    /**
     * An empty set: the component supplies no value for this flag, so Hilt falls back to its
     * default.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()

    /**
     * The receiver gets the same authRepository binding as the application, not a new repository.
     */
    override fun inject(broadcastReceiver: MainActivityBroadcastReceiver) {
        broadcastReceiver.authRepository = authRepositoryProvider.get()
    }

    /**
     * Returns a new builder on each call; a SavedStateHandleHolder must be passed to it before
     * build(), which otherwise throws.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(singletonC)

    /**
     * Mutable holder for the two modules; create() fills both fields, which start null.
     */
    class Builder {
        var networkModule: com.google.gson.internal.b_2? = null

        var contextModule: ApplicationContextModule? = null
    }

    /**
     * Provider whose get() dispatches on id to build one root binding. It holds only the root and
     * the id and caches nothing: every get() runs the case again and returns a new object, so
     * sharing depends on the ScopedProvider around it. Valid ids are 0 to 41;
     * SwitchingProvider<AuthApi>(root, 42).get() falls through to else and throws
     * AssertionError(42).
     */
    class SwitchingProvider<T>(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val id: Int): Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The as T casts are unchecked because of type erasure: if a field paired its type
            // with the wrong id, this method would not fail, and the ClassCastException would
            // surface wherever the caller first uses the value.
            when (id) {
                // Trace of a first build: Kotlin evaluates arguments left to right, so this runs
                // case 1 (AuthApi), then case 2 (TagDao, which runs case 3 to build office.db),
                // then 6, 4 and 5 for the remaining DAOs, each reading the database through
                // officeDbProvider.
                0 -> {
                    return AuthRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.authApiProvider.get(),
                        singletonC.tagDaoProvider.get(),
                        singletonC.contactDaoProvider.get(),
                        singletonC.contactEmailDaoProvider.get(),
                        singletonC.contactTagDaoProvider.get(),
                    ) as T
                }

                1 -> {
                    // Pattern shared by the REST cases: format the base URL with the environment
                    // prefix from ApiConfig, add the JSON converter, attach the HTTP client from
                    // the network module, and create the service interface.
                    val module = singletonC.networkModule
                    // provideContext returns the context kept in the application-context module;
                    // it is handed to the network module's d() below.
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    // networkModule is a non-null constructor property, so for an instance made
                    // through create() this check passes.
                    Objects.requireNonNull(module)
                    val builder = Retrofit.Builder().baseUrl(String.format("https://auth-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    // A default Gson converter maps JSON bodies to and from the types declared on
                    // the service interface. Each case creates its own converter factory and its
                    // own Retrofit instance, and the scoped field keeps that to one per binding.
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    // The client is whatever d(context) returns. Most REST cases use d(context);
                    // case 15 uses g() and case 25 uses f(context).
                    builder.client(module.d(context))
                    // build() fixes the configuration, and create() returns a proxy implementing
                    // AuthApi whose methods send their requests through the client set above.
                    val service = builder.build().create(AuthApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                // TagDao comes from the database binding, not from a new database; if
                // officeDbProvider has not been read yet, this get() builds office.db first.
                2 -> {
                    val module = singletonC.networkModule
                    val db = singletonC.officeDbProvider.get()
                    Objects.requireNonNull(module)
                    // tagDao() is the Room accessor on OfficeDb; the requireNonNull below turns a
                    // null result into a NullPointerException carrying the stated message.
                    val dao = db.tagDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }

                // The database "office.db"; Room finds the generated OfficeDb_Impl, checks the
                // migrations and converters and enables write-ahead logging unless the device is
                // low on memory.
                3 -> {
                    val module = singletonC.networkModule
                    // The Application is passed, so the database holds the application context
                    // rather than an activity that could be destroyed while the database lives on.
                    val context: Context = ApplicationFactory.provideApplication(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // Room.databaseBuilder(...).build() creates the database object, and Room
                    // opens the file only on first access. Each run of this case would create
                    // another RoomDatabase over office.db; id 3 is referenced only by
                    // officeDbProvider.
                    return Room.databaseBuilder(context, OfficeDb::class.java, "office.db").build() as T
                }

                // Same pattern as case 2, using the contactWithIncludeEmailDao() accessor to
                // obtain the ContactEmailDao.
                4 -> {
                    val module = singletonC.networkModule
                    val db = singletonC.officeDbProvider.get()
                    Objects.requireNonNull(module)
                    val dao = db.contactWithIncludeEmailDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }

                // Same pattern as case 2, reading contactTagDao() from the database binding.
                5 -> {
                    val module = singletonC.networkModule
                    val db = singletonC.officeDbProvider.get()
                    Objects.requireNonNull(module)
                    val dao = db.contactTagDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }

                // Same pattern again for contactDao().
                6 -> {
                    val module = singletonC.networkModule
                    val db = singletonC.officeDbProvider.get()
                    Objects.requireNonNull(module)
                    val dao = db.contactDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }

                // ApplicationRepository receives the application context and the ApplicationApi of
                // id 8, so its first build also builds that service.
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
                    // Same Retrofit steps as case 1; only the application-api host and the
                    // ApplicationApi interface differ.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://application-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(ApplicationApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                // Repository over the AlarmApi of id 10, reached through the wrapped
                // alarmRepositoryProvider.
                9 -> {
                    return OfficeAlarmRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.alarmApiProvider.get(),
                    ) as T
                }

                10 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // office-alarm-api host, formatted with the same urlPrefix(false) as the other
                    // hosts, so a change in urlPrefix moves all of these hosts together.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://office-alarm-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(AlarmApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                11 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // The base URL comes whole from ApiConfig.webmailBaseUrl(false) instead of a
                    // format string; it still has to end in "/" for Retrofit to accept it.
                    val builder = Retrofit.Builder().baseUrl(ApiConfig.Companion.webmailBaseUrl(false))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(MailServerService::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                12 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // mail-config-api host; the resulting service goes into each MailRepository
                    // next to the MailServerService of case 11.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://mail-config-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(MailConfigServerService::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                13 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // The base carries a v3/ path. Retrofit resolves relative endpoint paths
                    // against it, so an endpoint "users" would go to .../v3/users, while an
                    // endpoint starting with "/" would replace the path and drop v3.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://office-account-api.%sportal.example/v3/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(UserApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                14 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = Retrofit.Builder()
                    // The URL is built into a local first and then set; the result is the same as
                    // the one-call form used in the other cases.
                    val baseUrl = String.format("https://account-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false))
                    builder.baseUrl(baseUrl)
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(AccountApi::class.java)
                    return service as T
                }

                15 -> {
                    val module = singletonC.networkModule
                    Objects.requireNonNull(module)
                    val builder = Retrofit.Builder()
                    // A fixed host and path with no ApiConfig prefix, so urlPrefix has no effect
                    // on this service.
                    builder.baseUrl("https://dapi.kakao.com/v2/local/")
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    // g() takes no context, unlike the d(context) used by most other REST cases.
                    builder.client(module.g())
                    val service = builder.build().create(KakaoPlaceService::class.java)
                    return service as T
                }

                16 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // hr-api host with a v1/ path; relative endpoints resolve under v1 as
                    // described for case 13.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://hr-api.%sportal.example/v1/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(HrApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                17 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // mail-api host, created as the AddressApi interface.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://mail-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(AddressApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                18 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // contact-api host under a v3/ path.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://contact-api.%sportal.example/v3/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(ContactApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                19 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // hr-timecheck-api host under a v4/ path.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://hr-timecheck-api.%sportal.example/v4/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(TimeCheckApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                20 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // hr-work-api host under v4/; the resulting HrWorkService is read by every
                    // workRepository() call.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://hr-work-api.%sportal.example/v4/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(HrWorkService::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                21 -> {
                    // The only root binding built from no inputs at all: no context, no module and
                    // no other binding.
                    return TimeCheckSession() as T
                }

                22 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // hr-certificate-api host under a v1/ path.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://hr-certificate-api.%sportal.example/v1/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(CertificateApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                23 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // Base URL from ApiConfig.approvalBaseUrl(false), passed whole like the
                    // webmail one in case 11.
                    val builder = Retrofit.Builder().baseUrl(ApiConfig.Companion.approvalBaseUrl(false))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(ApprovalApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                24 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // fileBaseUrl() takes no argument, unlike the other ApiConfig URL methods
                    // here, which all receive false.
                    val builder = Retrofit.Builder().baseUrl(ApiConfig.Companion.fileBaseUrl())
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(FileApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                25 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    val builder = Retrofit.Builder()
                    builder.baseUrl(ApiConfig.Companion.fileBaseUrl())
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    // Same base URL as case 24, but the client comes from f(context), so FileApi
                    // and FileTransferApi send requests through different client objects.
                    builder.client(module.f(context))
                    val service = builder.build().create(FileTransferApi::class.java)
                    return service as T
                }

                26 -> {
                    // CountServerHolder over the CountApi of id 27; its first build also builds
                    // that service.
                    return CountServerHolder(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.countApiProvider.get(),
                    ) as T
                }

                27 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // count-api host.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://count-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(CountApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                28 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // Base URL from ApiConfig.ixvoMexBaseUrl(false), created as the ShareMailApi
                    // interface.
                    val builder = Retrofit.Builder().baseUrl(ApiConfig.Companion.ixvoMexBaseUrl(false))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(ShareMailApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                29 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // menu-api host; the MenuApi is later wrapped in MenuServiceHolder objects
                    // built inside view models.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://menu-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(MenuApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                30 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // cache-api host, created as the OfficeApi interface.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://cache-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(OfficeApi::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                31 -> {
                    val module = singletonC.networkModule
                    val context = ContextFactory.provideContext(singletonC.applicationContextModule)
                    Objects.requireNonNull(module)
                    // mail-account-api host.
                    val builder = Retrofit.Builder().baseUrl(String.format("https://mail-account-api.%sportal.example/", ApiConfig.Companion.urlPrefix(false)))
                    val converterFactory = GsonConverterFactory.create()
                    builder.addConverterFactory(converterFactory)
                    builder.client(module.d(context))
                    val service = builder.build().create(MailAccountService::class.java)
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }

                32 -> {
                    // PayRepository over the PayApi of id 33.
                    return PayRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.payApiProvider.get(),
                    ) as T
                }

                33 -> {
                    // Building PayApi is handed to PayApiFactory.create, which receives the same
                    // two inputs the inline REST cases use: the network module and the application
                    // context.
                    return PayApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                34 -> {
                    // MobileSecurityApi comes from MainApiFactory with the same two inputs.
                    return MainApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                35 -> {
                    // BoardRepository takes both board services, so its first build runs cases 36
                    // and 37.
                    return BoardRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.boardApiProvider.get(),
                        singletonC.boardFileApiProvider.get(),
                    ) as T
                }

                36 -> {
                    // BoardApi from BoardApiFactory, given the network module and the application
                    // context.
                    return BoardApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                37 -> {
                    // ThreadCommentApi from BoardFileApiFactory, with the same two inputs.
                    return BoardFileApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                38 -> {
                    // ScheduleRepository over the ScheduleApi of id 39.
                    return ScheduleRepository(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.scheduleApiProvider.get(),
                    ) as T
                }

                39 -> {
                    // ScheduleApi from ScheduleApiFactory, with the network module and the
                    // application context.
                    return ScheduleApiFactory.create(singletonC.networkModule,
                            ContextFactory.provideContext(singletonC.applicationContextModule)) as T
                }

                40 -> {
                    // ZipcodeSearchHolder over the ZipCodeApi of id 41.
                    return ZipcodeSearchHolder(
                        ContextFactory.provideContext(singletonC.applicationContextModule),
                        singletonC.zipcodeApiProvider.get(),
                    ) as T
                }

                41 -> {
                    // Unlike the other factory cases, ZipcodeApiFactory.create receives the
                    // network module only.
                    return ZipcodeApiFactory.create(singletonC.networkModule) as T
                }

                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Builder for the activity-retained component; the holder has to be set through
     * savedStateHandleHolder(...) before build() is called.
     */
    class ActivityRetainedCBuilder(val singletonC: DaggerOfficeApp_HiltComponents_SingletonC):
            OfficeApp_HiltComponents.ActivityRetainedC.Builder {

        /**
         * Null until the setter runs; build() checks it.
         */
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            // checkNotNull throws NullPointerException on a null holder, so a null can never be
            // stored through this setter.
            savedStateHandleHolder = Preconditions.checkNotNull(holder)
            return this
        }

        override fun build(): ActivityRetainedComponent {
            // Throws IllegalStateException naming SavedStateHandleHolder when the setter was not
            // called first.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
            // The new component keeps only the root reference.
            return ActivityRetainedCImpl(singletonC)
        }
    }

    /**
     * Declares no members, so nothing is provided at service scope.
     */
    class ServiceCBuilder: OfficeApp_HiltComponents.ServiceC.Builder

    class ServiceCImpl: OfficeApp_HiltComponents.ServiceC()

    /**
     * Activity-retained component: holds the root and one wrapped binding, the retained lifecycle,
     * and creates activity builders that carry both references.
     */
    class ActivityRetainedCImpl(val singletonC: DaggerOfficeApp_HiltComponents_SingletonC):
            OfficeApp_HiltComponents.ActivityRetainedC() {

        /**
         * Self-reference handed to each new ActivityCBuilder.
         */
        val activityRetainedCImpl: ActivityRetainedCImpl = this

        /**
         * The lifecycle binding, wrapped in ScopedProvider so getActivityRetainedLifecycle() goes
         * through one binding per retained component.
         */
        val lifecycleProvider: Provider<Any> = ScopedProvider(SwitchingProvider<Any>(singletonC, this, 0))

        /**
         * Each call returns a new builder; the activity component built from it can reach both the
         * root and this retained component.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder =
                ActivityCBuilder(singletonC, activityRetainedCImpl)

        /**
         * The provider is typed Any, so the result is cast; case 0 of the provider below returns
         * the lifecycle from Hilt's lifecycle module factory.
         */
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycleProvider.get() as ActivityRetainedLifecycle

        /**
         * Handles a single id: 0 returns the retained lifecycle, and any other id throws
         * AssertionError carrying that id.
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
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
            }
        }
    }

    /**
     * View-model component: one instance per ViewModelCBuilder.build(), holding the
     * SavedStateHandle passed in. Its 87 providers are plain SwitchingProviders, so each get()
     * constructs a new view model; shared objects reach the view models only through the root's
     * wrapped fields.
     */
    class ViewModelCImpl(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl,
            val savedStateHandle: SavedStateHandle): OfficeApp_HiltComponents.ViewModelC(),
            app.viewmodel.DelegatingViewModelFactory.ViewModelFactoryMap {

        /**
         * Self-reference; the provider fields below pass this directly, while the companion
         * helpers take the component as a parameter.
         */
        val viewModelCImpl: ViewModelCImpl = this

        /** The view model providers, as the app's view model factory reads them. */
        override fun factories(): Map<String, Provider<ViewModel>> = getHiltViewModelMap()

        /**
         * id 0. Each provider field's id selects the matching case in the SwitchingProvider below,
         * and the field is entered in getHiltViewModelMap under its view model's class name.
         */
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

        /**
         * id 35 belongs to MainViewModel, whose map key sits in the root package
         * kr.co.solvemex.office rather than under ui.
         */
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

        /**
         * id 63: SelectShareSolutionViewModel, also keyed in the root package.
         */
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

        /**
         * id 86, the last; the map and the name list in ActivityCImpl both hold 87 entries, one
         * per id from 0 to 86.
         */
        val workStatusViewModelProvider: Provider<WorkStatusViewModel> =
                SwitchingProvider(singletonC, activityRetainedCImpl, this, 86)

        /**
         * Helpers for repositories that have no scoped binding. Every call constructs a new
         * repository while the services inside come from the root's wrapped fields, so two view
         * models built together hold different repository objects over the same services.
         */
        companion object {
            // MailRepository over three services (root ids 11, 12 and 13). Called by view models
            // 1, 30, 32, 33, 34, 35, 49, 59 and 72, each of which gets its own repository.
            @JvmStatic
            fun mailRepository(impl: ViewModelCImpl): MailRepository =
                    MailRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.webmailApiProvider.get(), impl.singletonC.mailConfigApiProvider.get(),
                            impl.singletonC.officeAccountApiProvider.get())

            // ProfileImageRepository over AccountApi; used by view models 1, 13, 22, 37, 39, 46,
            // 47, 54, 62, 64 and 74.
            @JvmStatic
            fun accountRepository(impl: ViewModelCImpl): ProfileImageRepository =
                    ProfileImageRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.accountApiProvider.get())

            // KakaoServerRepository over KakaoPlaceService; used by BaseGpsViewModel (2) and
            // WorkPlaceSearchViewModel (84).
            @JvmStatic
            fun locationSearchRepository(impl: ViewModelCImpl): KakaoServerRepository =
                    KakaoServerRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.kakaoLocalApiProvider.get())

            // Returns an OrganizationTreeLoader over HrApi, built without a context; 14 view
            // models call it.
            @JvmStatic
            fun hrRepository(impl: ViewModelCImpl): OrganizationTreeLoader = OrganizationTreeLoader(impl.singletonC.hrApiProvider.get())

            // OutgoingMailRepository over AddressApi, built without a context; used by view models
            // 5, 34 and 71.
            @JvmStatic
            fun outgoingMailRepository(impl: ViewModelCImpl): OutgoingMailRepository =
                    OutgoingMailRepository(impl.singletonC.mailApiProvider.get())

            // ContactRepository takes ContactApi and the same four DAO bindings as AuthRepository,
            // in its own order (contact, contact-tag, tag, contact-email); used by view models 5,
            // 18, 19, 20, 34, 35, 56, 57 and 71.
            @JvmStatic
            fun contactRepository(impl: ViewModelCImpl): ContactRepository =
                    ContactRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.contactApiProvider.get(), impl.singletonC.contactDaoProvider.get(),
                            impl.singletonC.contactTagDaoProvider.get(), impl.singletonC.tagDaoProvider.get(),
                            impl.singletonC.contactEmailDaoProvider.get())

            // The time-check repository embeds a new work repository on each call but shares the
            // singleton encryption provider.
            @JvmStatic
            fun timeCheckRepository(impl: ViewModelCImpl): HrTimeCheckRepository =
                    HrTimeCheckRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.timeCheckApiProvider.get(), impl.workRepository(),
                            impl.singletonC.timeCheckSessionProvider.get())

            // HrCertificateRepository over CertificateApi, built without a context; used by view
            // models 9, 10, 11 and 35.
            @JvmStatic
            fun certificateRepository(impl: ViewModelCImpl): HrCertificateRepository =
                    HrCertificateRepository(impl.singletonC.certificateApiProvider.get())

            // ApprovalRepository over ApprovalApi; used by 14 view models, MainViewModel among
            // them.
            @JvmStatic
            fun approvalRepository(impl: ViewModelCImpl): ApprovalRepository =
                    ApprovalRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.approvalApiProvider.get())

            // FileService receives both file services, which share a base URL but not a client;
            // used by view models 24, 25, 26 and 68.
            @JvmStatic
            fun fileRepository(impl: ViewModelCImpl): FileService =
                    FileService(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.fileApiProvider.get(), impl.singletonC.fileTransferApiProvider.get())

            // IxvoMexRepository over ShareMailApi and the same UserApi binding that MailRepository
            // gets; used by view models 35, 61, 62, 63, 69, 70 and 71.
            @JvmStatic
            fun ixvoMexRepository(impl: ViewModelCImpl): IxvoMexRepository =
                    IxvoMexRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.ixvoMexApiProvider.get(), impl.singletonC.officeAccountApiProvider.get())

            // MailAccountRepository over MailAccountService; used by view models 35, 63 and 74.
            @JvmStatic
            fun mailAccountRepository(impl: ViewModelCImpl): MailAccountRepository =
                    MailAccountRepository(ContextFactory.provideContext(impl.singletonC.applicationContextModule),
                            impl.singletonC.mailAccountApiProvider.get())
        }

        // View model providers keyed by the view model's class name.
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
            // Initial capacity 87 becomes a 128-slot table with a resize threshold of 96 (128 ×
            // 0.75), so the 87 puts below never trigger a rehash; LinkedHashMap keeps insertion
            // order.
            val contributions = LinkedHashMap<String, Provider<ViewModel>>(87)
            // Keys are fully qualified class names. Each must equal a string in the list built by
            // ActivityCImpl.getHiltInternalFactoryFactory, and each value is cast unchecked from
            // its concrete provider type to Provider<ViewModel>.
            contributions.put("kr.co.solvemex.office.ui.setting.AlarmKindsViewModel", alarmKindsViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.alarm.AlarmListViewModel", alarmListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.BaseGpsViewModel", baseGpsViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.basemail.BaseMailListViewModel", baseMailListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel", baseMailReadViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel", baseMailWriteViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel", baseSelectMailBoxViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel", baseWorkPlaceViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel", baseWorkRequestWriteViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.CertificateDetailViewModel", certificateDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.CertificateListViewModel", certificateListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.CertificateRequestViewModel", certificateRequestViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel", changeApprovalLineViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel", changeMyInfoViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestDetailViewModel", changeWorkCheckRequestDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel", changeWorkCheckRequestViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestDetailViewModel", changeWorkPlanRequestDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel", changeWorkPlanRequestViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.contact.ContactAddViewModel", contactAddViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.contact.ContactDetailViewModel", contactDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.contact.ContactListViewModel", contactListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.approval.DocumentListViewModel", documentListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.approval.DocumentReadViewModel", documentReadViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.approval.DocumentWriteViewModel", documentWriteViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.file.dialog.FileDeleteIViewModel", fileDeleteIViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.file.FileListViewModel", fileListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.file.FilePreviewViewModel", filePreviewViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.HolidayWorkRequestDetailViewModel", holidayWorkRequestDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.HolidayWorkRequestViewModel", holidayWorkRequestViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.HrSideMenuViewModel", hrSideMenuViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.mail.InputMailBoxPwdViewModel", inputMailBoxPwdViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.login.LoginViewModel", loginViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.mail.MailListViewModel", mailListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.mail.MailReadViewModel", mailReadViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.mail.MailWriteViewModel", mailWriteViewModelProvider as Provider<ViewModel>)
            // A key that does not match the class's real name would never be found when that class
            // is requested, so this root-package name has to stay exact.
            contributions.put("kr.co.solvemex.office.MainViewModel", mainViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.media.MediaSelectViewModel", mediaSelectViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.menu.MenuViewModel", menuViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.MyLocationViewModel", myLocationViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.OrganizationViewModel", organizationViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.OverWorkRequestDetailViewModel", overWorkRequestDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.OverWorkRequestViewModel", overWorkRequestViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.PayDetailViewModel", payDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.PayListViewModel", payListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.common.PolarisPreviewViewModel", polarisPreviewViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.approval.PostApprovalViewModel", postApprovalViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.board.PostListViewModel", postListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.board.PostReadViewModel", postReadViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.board.PostWriteViewModel", postWriteViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.mail.ReadReceiptViewModel", readReceiptViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel", scheduleAddViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.schedule.ScheduleDetailViewModel", scheduleDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.schedule.ScheduleViewModel", scheduleViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.setting.SearchZipcodeViewModel", searchZipcodeViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.schedule.SelectAlarmReceiverViewModel", selectAlarmReceiverViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel", selectAlarmViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.contact.SelectContactTagViewModel", selectContactTagViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.contact.SelectContactsViewModel", selectContactsViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.approval.listener.SelectDocumentFormViewModel", selectDocumentFormViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.SelectMailBoxViewModel", selectMailBoxViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.schedule.SelectRepeatViewModel", selectRepeatViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexBoxViewModel", selectIxvoMexBoxViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexMemberViewModel", selectIxvoMexMemberViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.SelectShareSolutionViewModel", selectShareSolutionViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.common.SelectUserOrDepartmentViewModel", selectUserOrDepartmentViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.SetWorkCheckDeviceViewModel", setWorkCheckDeviceViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel", settingCalendarViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.setting.SettingViewModel", settingViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.file.ShareDirViewModel", shareDirViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel", ixvoMexListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel", ixvoMexReadViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel", ixvoMexWriteViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.setting.SignatureViewModel", signatureViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.splash.SplashViewModel", splashViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.setting.UserInfoViewModel", userInfoViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.VacationDetailViewModel", vacationDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.VacationListViewModel", vacationListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.VacationRequestViewModel", vacationRequestViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkCheckViewModel", workCheckViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkFromHomePlaceRegisterViewModel", workFromHomePlaceRegisterViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkFromHomeSettingViewModel", workFromHomeSettingViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkPlaceDetailViewModel", workPlaceDetailViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkPlaceManagementViewModel", workPlaceManagementViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkPlaceRegisterViewModel", workPlaceRegisterViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkPlaceSearchViewModel", workPlaceSearchViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkRequestListViewModel", workRequestListViewModelProvider as Provider<ViewModel>)
            contributions.put("kr.co.solvemex.office.ui.hr.WorkStatusViewModel", workStatusViewModelProvider as Provider<ViewModel>)
            // With 87 entries the empty branch is never taken here; the map comes back as an
            // unmodifiable view, so callers cannot add or remove providers.
            return if (contributions.isEmpty()) Collections.emptyMap()
                    else Collections.unmodifiableMap(contributions)
        }

        /**
         * No view model takes assisted arguments.
         */
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = Collections.emptyMap()

        /**
         * Unscoped: every call makes a new work repository over the shared work service.
         */
        fun workRepository(): HrWorkRepository =
                HrWorkRepository(ContextFactory.provideContext(singletonC.applicationContextModule), singletonC.workApiProvider.get())

        /**
         * Builds one view model per get(), dispatching on ids 0 to 86. savedStateHandle comes from
         * the owning ViewModelCImpl, so view models built from one component share that handle;
         * every other argument is either a root binding or a new repository from the helpers.
         */
        class SwitchingProvider<T>(
                val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
                activityRetainedCImpl: ActivityRetainedCImpl,
                val viewModelCImpl: ViewModelCImpl,
                val id: Int): Provider<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // Unknown ids reach else and throw AssertionError with the id; id 87, for example,
                // throws AssertionError(87).
                when (id) {
                    0 -> {
                        // Needs only the shared ApplicationRepository (root id 7).
                        return AlarmKindsViewModel(
                                singletonC.applicationRepositoryProvider.get(),
                        ) as T
                    }

                    1 -> {
                        // Mixes scopes: this component's SavedStateHandle, the shared alarm
                        // repository, and a new MailRepository and ProfileImageRepository made for
                        // this view model alone.
                        return AlarmListViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.alarmRepositoryProvider.get(),
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    2 -> {
                        // Gets a new KakaoServerRepository over the shared KakaoPlaceService.
                        return BaseGpsViewModel(
                                ViewModelCImpl.locationSearchRepository(viewModelCImpl),
                        ) as T
                    }

                    3 -> {
                        // Receives the Application from provideApplication rather than the Context
                        // from provideContext.
                        return BaseMailListViewModel(
                                ApplicationFactory.provideApplication(singletonC.applicationContextModule),
                        ) as T
                    }

                    4 -> {
                        // Constructed with no arguments from this graph.
                        return BaseMailReadViewModel() as T
                    }

                    5 -> {
                        // Four arguments in a fixed order: application context, a new
                        // OrganizationTreeLoader, a new OutgoingMailRepository and a new
                        // ContactRepository. Case 34 takes these plus a MailRepository and puts
                        // the outgoing repository last.
                        return BaseMailWriteViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.outgoingMailRepository(viewModelCImpl),
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    6 -> {
                        // Constructed with no arguments.
                        return BaseSelectMailBoxViewModel() as T
                    }

                    7 -> {
                        // Gets a new HrTimeCheckRepository, which itself contains a new
                        // HrWorkRepository from workRepository().
                        return BaseWorkPlaceViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    8 -> {
                        // workRepository() is an instance method on ViewModelCImpl, unlike the
                        // companion helpers, and returns a new HrWorkRepository on each call.
                        return BaseWorkRequestWriteViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    9 -> {
                        // The only certificate view model that also receives the SavedStateHandle
                        // and the shared AuthRepository; cases 10 and 11 take the certificate
                        // repository alone.
                        return CertificateDetailViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                viewModelCImpl.savedStateHandle,
                                singletonC.authRepositoryProvider.get(),
                                ViewModelCImpl.certificateRepository(viewModelCImpl),
                        ) as T
                    }

                    10 -> {
                        // A new HrCertificateRepository only.
                        return CertificateListViewModel(
                                ViewModelCImpl.certificateRepository(viewModelCImpl),
                        ) as T
                    }

                    11 -> {
                        // Same single dependency as case 10.
                        return CertificateRequestViewModel(
                                ViewModelCImpl.certificateRepository(viewModelCImpl),
                        ) as T
                    }

                    12 -> {
                        // Argument order is context, repository, then handle;
                        // DocumentWriteViewModel (23) puts the handle first, so each case follows
                        // its own constructor.
                        return ChangeApprovalLineViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                viewModelCImpl.savedStateHandle,
                        ) as T
                    }

                    13 -> {
                        // A new ProfileImageRepository only.
                        return ChangeMyInfoViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    14 -> {
                        // Approval repository first and work repository second; case 16 takes the
                        // same two types in the opposite order.
                        return ChangeWorkCheckRequestDetailViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    15 -> {
                        // Receives two separate HrWorkRepository objects: one passed directly from
                        // workRepository(), and one inside the HrTimeCheckRepository that
                        // timeCheckRepository() builds by calling workRepository() again. Both
                        // wrap the same HrWorkService binding.
                        return ChangeWorkCheckRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    16 -> {
                        // A new work repository followed by a new approval repository.
                        return ChangeWorkPlanRequestDetailViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    17 -> {
                        // A new work repository and a new OrganizationTreeLoader, the same pair
                        // used by cases 8, 28 and 41.
                        return ChangeWorkPlanRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    18 -> {
                        // The contact screens (18, 19, 20) each receive their own
                        // ContactRepository, while the DAOs inside all come from the shared
                        // database binding.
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
                        // Approval document list over a new ApprovalRepository.
                        return DocumentListViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    22 -> {
                        // Context plus three new repositories: approval, organization loader and
                        // profile image.
                        return DocumentReadViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    23 -> {
                        // The SavedStateHandle comes first here; case 12 uses the other order.
                        return DocumentWriteViewModel(
                                viewModelCImpl.savedStateHandle,
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    24 -> {
                        // Handle plus a new FileService; cases 25, 26 and 68 each get their own
                        // FileService object.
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
                        // The detail view models 27, 40 and 75 take the same pair of types as case
                        // 16, approval and work repositories, in differing orders.
                        return HolidayWorkRequestDetailViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    28 -> {
                        // Same pair as case 17.
                        return HolidayWorkRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    29 -> {
                        // Constructed with no arguments.
                        return HrSideMenuViewModel() as T
                    }

                    30 -> {
                        // A new MailRepository only.
                        return InputMailBoxPwdViewModel(
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    31 -> {
                        // Only the shared AuthRepository, the same binding inject(app) reads.
                        return LoginViewModel(
                                singletonC.authRepositoryProvider.get(),
                        ) as T
                    }

                    32 -> {
                        // Application, a new MailRepository and the shared CountServerHolder.
                        return MailListViewModel(
                                ApplicationFactory.provideApplication(singletonC.applicationContextModule),
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                                singletonC.countRepositoryProvider.get(),
                        ) as T
                    }

                    33 -> {
                        // A new MailRepository only.
                        return MailReadViewModel(
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    34 -> {
                        // Five arguments: context, organization loader, MailRepository,
                        // ContactRepository and OutgoingMailRepository, all but the context new
                        // for this view model.
                        return MailWriteViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                                ViewModelCImpl.outgoingMailRepository(viewModelCImpl),
                        ) as T
                    }

                    // The widest constructor. The menu, cache and security holders are built inline
                    // here because no factory method exists for them.
                    35 -> {
                        // Fifteen arguments. Shared root objects: alarm, application, count, auth
                        // and pay repositories. New for each view model: contact, IxvoMex, mail,
                        // mail-account, work, approval and certificate repositories, plus the
                        // three inline holders. viewModelCImpl.singletonC and singletonC name the
                        // same root.
                        return MainViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                                MenuServiceHolder(viewModelCImpl.singletonC.menuApiProvider.get()),
                                CacheServiceHolder(ContextFactory.provideContext(viewModelCImpl.singletonC.applicationContextModule),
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
                                OfficeSecurityHolder(ContextFactory.provideContext(viewModelCImpl.singletonC.applicationContextModule),
                                        viewModelCImpl.singletonC.mainApiProvider.get()),
                                ViewModelCImpl.certificateRepository(viewModelCImpl),
                        ) as T
                    }

                    36 -> {
                        // Context and handle only; no repository.
                        return MediaSelectViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                viewModelCImpl.savedStateHandle,
                        ) as T
                    }

                    37 -> {
                        // Handle, the shared count and alarm bindings, and a new
                        // ProfileImageRepository.
                        return MenuViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.countRepositoryProvider.get(),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                                singletonC.alarmRepositoryProvider.get(),
                        ) as T
                    }

                    38 -> {
                        // As in case 15, two HrWorkRepository objects reach this view model: one
                        // directly and one inside the time-check repository.
                        return MyLocationViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    39 -> {
                        // A new profile-image repository and a new organization loader.
                        return OrganizationViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    40 -> {
                        // Approval repository first, work repository second, as in case 14.
                        return OverWorkRequestDetailViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    41 -> {
                        // Same pair as case 17.
                        return OverWorkRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    42 -> {
                        // Shared PayRepository only; case 43 receives the same binding plus the
                        // application and auth repositories.
                        return PayDetailViewModel(
                                singletonC.payRepositoryProvider.get(),
                        ) as T
                    }

                    43 -> {
                        // Three shared root bindings and nothing built for this view model alone.
                        return PayListViewModel(
                                singletonC.payRepositoryProvider.get(),
                                singletonC.applicationRepositoryProvider.get(),
                                singletonC.authRepositoryProvider.get(),
                        ) as T
                    }

                    44 -> {
                        // Handle plus the shared AuthRepository.
                        return PolarisPreviewViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.authRepositoryProvider.get(),
                        ) as T
                    }

                    45 -> {
                        // A new ApprovalRepository only.
                        return PostApprovalViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    46 -> {
                        // Shared BoardRepository and a new ProfileImageRepository; case 47 takes
                        // the same two.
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
                        // Shared BoardRepository only.
                        return PostWriteViewModel(
                                singletonC.boardRepositoryProvider.get(),
                        ) as T
                    }

                    49 -> {
                        // Handle plus a new MailRepository.
                        return ReadReceiptViewModel(
                                viewModelCImpl.savedStateHandle,
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    50 -> {
                        // The shared ScheduleRepository comes before the handle; case 51 takes
                        // them in the opposite order.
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
                        // Shared ScheduleRepository only.
                        return ScheduleViewModel(
                                singletonC.scheduleRepositoryProvider.get(),
                        ) as T
                    }

                    53 -> {
                        // Shared ZipcodeSearchHolder (root id 40).
                        return SearchZipcodeViewModel(
                                singletonC.zipcodeRepositoryProvider.get(),
                        ) as T
                    }

                    54 -> {
                        // A new ProfileImageRepository, the same dependency as cases 13 and 64.
                        return SelectAlarmReceiverViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    55 -> {
                        // Handle, the shared ScheduleRepository and a new OrganizationTreeLoader.
                        return SelectAlarmViewModel(
                                viewModelCImpl.savedStateHandle,
                                singletonC.scheduleRepositoryProvider.get(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    56 -> {
                        // A new ContactRepository only.
                        return SelectContactTagViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    57 -> {
                        // A new ContactRepository only.
                        return SelectContactsViewModel(
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                        ) as T
                    }

                    58 -> {
                        // A new ApprovalRepository only.
                        return SelectDocumentFormViewModel(
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    59 -> {
                        // Sits in the ixvomex package but receives a new MailRepository.
                        return SelectMailBoxViewModel(
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    60 -> {
                        // Only the SavedStateHandle.
                        return SelectRepeatViewModel(
                                viewModelCImpl.savedStateHandle,
                        ) as T
                    }

                    61 -> {
                        // A new IxvoMexRepository only.
                        return SelectIxvoMexBoxViewModel(
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                        ) as T
                    }

                    62 -> {
                        // A new IxvoMexRepository and a new ProfileImageRepository.
                        return SelectIxvoMexMemberViewModel(
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    // Three arguments: a new MenuServiceHolder over the shared MenuApi, then new
                    // mail-account and IxvoMex repositories.
                    63 -> {
                        // The menu holder is built inline, as for MainViewModel.
                        return SelectShareSolutionViewModel(
                                MenuServiceHolder(viewModelCImpl.singletonC.menuApiProvider.get()),
                                ViewModelCImpl.mailAccountRepository(viewModelCImpl),
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                        ) as T
                    }

                    64 -> {
                        // A new ProfileImageRepository only.
                        return SelectUserOrDepartmentViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                        ) as T
                    }

                    65 -> {
                        // A new HrTimeCheckRepository, with its own HrWorkRepository inside.
                        return SetWorkCheckDeviceViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    66 -> {
                        // Context and the shared ScheduleRepository.
                        return SettingCalendarViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                singletonC.scheduleRepositoryProvider.get(),
                        ) as T
                    }

                    67 -> {
                        // Shared ApplicationRepository only, like case 0.
                        return SettingViewModel(
                                singletonC.applicationRepositoryProvider.get(),
                        ) as T
                    }

                    68 -> {
                        // A new FileService only.
                        return ShareDirViewModel(
                                ViewModelCImpl.fileRepository(viewModelCImpl),
                        ) as T
                    }

                    69 -> {
                        // Application plus a new IxvoMexRepository.
                        return IxvoMexListViewModel(
                                ApplicationFactory.provideApplication(singletonC.applicationContextModule),
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                        ) as T
                    }

                    70 -> {
                        // A new IxvoMexRepository only.
                        return IxvoMexReadViewModel(
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                        ) as T
                    }

                    71 -> {
                        // Same shape as case 34 with IxvoMexRepository in place of MailRepository.
                        return IxvoMexWriteViewModel(
                                ContextFactory.provideContext(singletonC.applicationContextModule),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.ixvoMexRepository(viewModelCImpl),
                                ViewModelCImpl.contactRepository(viewModelCImpl),
                                ViewModelCImpl.outgoingMailRepository(viewModelCImpl),
                        ) as T
                    }

                    72 -> {
                        // A new MailRepository only.
                        return SignatureViewModel(
                                ViewModelCImpl.mailRepository(viewModelCImpl),
                        ) as T
                    }

                    73 -> {
                        // Shared AuthRepository and ApplicationRepository; both are root bindings,
                        // so the splash screen and the later screens read the same bindings.
                        return SplashViewModel(
                                singletonC.authRepositoryProvider.get(),
                                singletonC.applicationRepositoryProvider.get(),
                        ) as T
                    }

                    74 -> {
                        // Three new repositories: profile image, mail account and organization
                        // loader.
                        return UserInfoViewModel(
                                ViewModelCImpl.accountRepository(viewModelCImpl),
                                ViewModelCImpl.mailAccountRepository(viewModelCImpl),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                        ) as T
                    }

                    75 -> {
                        // Work repository first, approval repository second.
                        return VacationDetailViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    76 -> {
                        // A new HrWorkRepository only.
                        return VacationListViewModel(
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    77 -> {
                        // Work repository, organization loader and approval repository, all new
                        // for this view model.
                        return VacationRequestViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.hrRepository(viewModelCImpl),
                                ViewModelCImpl.approvalRepository(viewModelCImpl),
                        ) as T
                    }

                    78 -> {
                        // Time-check repository first, then a separate work repository: two
                        // HrWorkRepository objects again, as in cases 15, 38 and 79.
                        return WorkCheckViewModel(
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    79 -> {
                        // Work repository first, then the time-check repository with its own inner
                        // work repository.
                        return WorkFromHomePlaceRegisterViewModel(
                                viewModelCImpl.workRepository(),
                                ViewModelCImpl.timeCheckRepository(viewModelCImpl),
                        ) as T
                    }

                    80 -> {
                        // A new HrWorkRepository only.
                        return WorkFromHomeSettingViewModel(
                                viewModelCImpl.workRepository(),
                        ) as T
                    }

                    81 -> {
                        // The work-place view models 81, 82 and 83 each take only a new
                        // HrTimeCheckRepository.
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
                        // Shares the location helper with case 2: a new KakaoServerRepository.
                        return WorkPlaceSearchViewModel(
                                ViewModelCImpl.locationSearchRepository(viewModelCImpl),
                        ) as T
                    }

                    85 -> {
                        // The work list and status view models (85, 86) take only a new
                        // HrWorkRepository.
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
     * One per activity; activityHelperProvider caches one LocationFetcher per activity instance,
     * shared by that activity's fragments.
     */
    class ActivityCImpl(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl,
            val activity: Activity): OfficeApp_HiltComponents.ActivityC(),
            app.viewmodel.ViewModelFactories.ActivityFactoryProvider {

        /**
         * Self-reference passed into FragmentCBuilder and into the LocationFetcher provider.
         */
        val activityCImpl: ActivityCImpl = this

        /** The app's view model factory: every view model of the map, built by a new view model component. */
        override fun factoryHolder() = app.viewmodel.ViewModelFactories.FactoryHolder(activity.application,
                ViewModelCImpl(singletonC, activityRetainedCImpl, SavedStateHandle()).getHiltViewModelMap().keys,
                ViewModelCBuilder(singletonC, activityRetainedCImpl).apply {
                    // The app's factory sets no lifecycle of its own; the view models share this one.
                    viewModelLifecycle = dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl()
                })

        /**
         * id 0 of the provider below, read by the five fragment inject methods that set
         * currentLocationProvider.
         */
        val activityHelperProvider: Provider<LocationFetcher> =
                ScopedProvider(SwitchingProvider<LocationFetcher>(singletonC, activityRetainedCImpl, this, 0))

        /**
         * Input for Hilt's default view-model factory: the set of class names this graph handles
         * and a builder for new view-model components. Each call builds a new list, set and
         * builder.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            // Sized for exactly the 87 names added below, so the list never grows during the adds.
            val list = ArrayList<String>(87)
            list.add("kr.co.solvemex.office.ui.setting.AlarmKindsViewModel")
            list.add("kr.co.solvemex.office.ui.alarm.AlarmListViewModel")
            list.add("kr.co.solvemex.office.ui.hr.BaseGpsViewModel")
            list.add("kr.co.solvemex.office.ui.basemail.BaseMailListViewModel")
            // Names go in four at a time through Collections.addAll; the grouping has no meaning
            // beyond the call, and order does not matter because the names end up in a HashSet.
            Collections.addAll(list, "kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel",
                    "kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel",
                    "kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel",
                    "kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel",
                    "kr.co.solvemex.office.ui.hr.CertificateDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.CertificateListViewModel",
                    "kr.co.solvemex.office.ui.hr.CertificateRequestViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel",
                    "kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel",
                    "kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel",
                    "kr.co.solvemex.office.ui.contact.ContactAddViewModel",
                    "kr.co.solvemex.office.ui.contact.ContactDetailViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.contact.ContactListViewModel",
                    "kr.co.solvemex.office.ui.approval.DocumentListViewModel",
                    "kr.co.solvemex.office.ui.approval.DocumentReadViewModel",
                    "kr.co.solvemex.office.ui.approval.DocumentWriteViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.file.dialog.FileDeleteIViewModel",
                    "kr.co.solvemex.office.ui.file.FileListViewModel",
                    "kr.co.solvemex.office.ui.file.FilePreviewViewModel",
                    "kr.co.solvemex.office.ui.hr.HolidayWorkRequestDetailViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.hr.HolidayWorkRequestViewModel",
                    "kr.co.solvemex.office.ui.hr.HrSideMenuViewModel",
                    "kr.co.solvemex.office.ui.mail.InputMailBoxPwdViewModel",
                    "kr.co.solvemex.office.ui.login.LoginViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.mail.MailListViewModel",
                    "kr.co.solvemex.office.ui.mail.MailReadViewModel", "kr.co.solvemex.office.ui.mail.MailWriteViewModel",
                    "kr.co.solvemex.office.MainViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.media.MediaSelectViewModel",
                    "kr.co.solvemex.office.ui.menu.MenuViewModel", "kr.co.solvemex.office.ui.hr.MyLocationViewModel",
                    "kr.co.solvemex.office.ui.hr.OrganizationViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.hr.OverWorkRequestDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.OverWorkRequestViewModel",
                    "kr.co.solvemex.office.ui.hr.PayDetailViewModel", "kr.co.solvemex.office.ui.hr.PayListViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.common.PolarisPreviewViewModel",
                    "kr.co.solvemex.office.ui.approval.PostApprovalViewModel",
                    "kr.co.solvemex.office.ui.board.PostListViewModel",
                    "kr.co.solvemex.office.ui.board.PostReadViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.board.PostWriteViewModel",
                    "kr.co.solvemex.office.ui.mail.ReadReceiptViewModel",
                    "kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel",
                    "kr.co.solvemex.office.ui.schedule.ScheduleDetailViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.schedule.ScheduleViewModel",
                    "kr.co.solvemex.office.ui.setting.SearchZipcodeViewModel",
                    "kr.co.solvemex.office.ui.schedule.SelectAlarmReceiverViewModel",
                    "kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.contact.SelectContactTagViewModel",
                    "kr.co.solvemex.office.ui.contact.SelectContactsViewModel",
                    "kr.co.solvemex.office.ui.approval.listener.SelectDocumentFormViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.SelectMailBoxViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.schedule.SelectRepeatViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexBoxViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexMemberViewModel",
                    "kr.co.solvemex.office.SelectShareSolutionViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.common.SelectUserOrDepartmentViewModel",
                    "kr.co.solvemex.office.ui.hr.SetWorkCheckDeviceViewModel",
                    "kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel",
                    "kr.co.solvemex.office.ui.setting.SettingViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.file.ShareDirViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel",
                    "kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.setting.SignatureViewModel",
                    "kr.co.solvemex.office.ui.splash.SplashViewModel",
                    "kr.co.solvemex.office.ui.setting.UserInfoViewModel",
                    "kr.co.solvemex.office.ui.hr.VacationDetailViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.hr.VacationListViewModel",
                    "kr.co.solvemex.office.ui.hr.VacationRequestViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkCheckViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkFromHomePlaceRegisterViewModel")
            Collections.addAll(list, "kr.co.solvemex.office.ui.hr.WorkFromHomeSettingViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkPlaceDetailViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkPlaceManagementViewModel",
                    "kr.co.solvemex.office.ui.hr.WorkPlaceRegisterViewModel")
            // The last three names go in singly, bringing the count to 87: 4 single adds, 20
            // groups of 4 and these 3.
            list.add("kr.co.solvemex.office.ui.hr.WorkPlaceSearchViewModel")
            list.add("kr.co.solvemex.office.ui.hr.WorkRequestListViewModel")
            list.add("kr.co.solvemex.office.ui.hr.WorkStatusViewModel")
            // Duplicates would collapse in the HashSet; with 87 distinct names neither the empty
            // nor the singleton branch applies, and the returned set is read-only.
            val keySet: Set<String> = if (list.isEmpty()) Collections.emptySet()
                    else if (list.size == 1) Collections.singleton(list[0])
                    else Collections.unmodifiableSet(HashSet(list))
            // A fresh builder with neither handle nor lifecycle set; whoever builds from it must
            // supply both first, since build() checks them.
            val builder = ViewModelCBuilder(singletonC, activityRetainedCImpl)
            // A name in the set is resolved through the map from getHiltViewModelMap, so both must
            // list the same class names.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, builder)
        }

        /**
         * Each fragment component built from this keeps a reference to this activity component,
         * which is how fragments reach activityHelperProvider.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder =
                FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl)

        /**
         * These four activity inject methods set no fields.
         */
        override fun inject(activity: MainActivity) {
        }

        override fun inject(activity: LoginActivity) {
        }

        override fun inject(activity: SplashActivity) {
        }

        override fun inject(activity: SelectShareSolutionActivity) {
        }

        /**
         * Only id 0 exists: it builds a LocationFetcher for the activity held by this component;
         * any other id throws AssertionError.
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
                // The fetcher receives the Activity itself, so each instance belongs to one
                // activity.
                return LocationFetcher(activityCImpl.activity) as T
            }
        }
    }

    /**
     * Declares no members.
     */
    class ViewCImpl: OfficeApp_HiltComponents.ViewC()

    /**
     * One inject method per Hilt base of the app's fragments; only WorkCheckFragment receives a
     * field, the activity-scoped location fetcher. The others get their objects through view
     * models.
     */
    class FragmentCImpl(
            singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            activityRetainedCImpl: ActivityRetainedCImpl,
            val activityCImpl: ActivityCImpl,
            fragment: Fragment): OfficeApp_HiltComponents.FragmentC(),
            app.contact.ui.BottomSheetInjector,
            app.viewmodel.ViewModelFactories.FragmentFactoryProvider {

        /**
         * Delegates to the activity, so a fragment's holder uses the same root and retained
         * component as its activity; each call still creates a new holder.
         */
        override fun factoryHolder() = activityCImpl.factoryHolder()

        /**
         * Also delegates: fragments use the activity's name set and a new view-model builder.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                activityCImpl.getHiltInternalFactoryFactory()

        /**
         * Empty bodies like this one set nothing on the fragment.
         */
        override fun injectAlarmListFragment(fragment: app.alarm.AlarmListFragment) {}

        override fun inject(fragment: app.approval.ChangeApprovalLineFragment) {}

        override fun onContactsLoaded(fragment: app.approval.SelectDocumentFormFragment) {}

        override fun inject(fragment: app.approval.DocumentListFragment2) {}

        override fun onDocumentLoaded(fragment: app.approval.DocumentReadFragment) {}

        override fun inject(fragment: app.approval.DocumentListFragment) {}

        override fun onItemSelected(fragment: app.approval.DocumentWriteFragment) {}

        override fun onResult(fragment: app.approval.PostApprovalFragment) {}

        override fun injectContactAdd(fragment: app.contact.ui.ContactAddFragment) {}

        override fun injectContactDetail(fragment: app.contact.ui.ContactDetailFragment) {}

        override fun injectContactList(fragment: app.contact.ui.ContactListFragment) {}

        override fun injectTagSelect(fragment: app.contact.ui.SelectContactTagBottomSheet) {}

        override fun injectBottomSheet(fragment: app.contact.ui.SelectContactListFragment) {}

        override fun inject(fragment: app.file.action.FilePreviewFragment) {}

        override fun inject(fragment: app.sharelink.FileDeleteDialog) {}

        override fun onItemChanged(fragment: app.file.action.ShareDirBottomSheet) {}

        override fun onSelectionChanged(fragment: app.file.action.FileListFragment) {}

        override fun injectFragment(fragment: app.hr.ui.PayDetailFragment) {}

        /**
         * Sets currentLocationProvider from the activity's wrapped provider. The same assignment
         * appears for WorkPlaceRegisterFragment, WorkFromHomePlaceRegisterFragment,
         * WorkPlaceFragment and WorkCheckFragment, so within one activity all five fragments read
         * one binding.
         */
        override fun inject(fragment: app.hr.ui.MyLocationFragment) {
            fragment.currentLocationProvider = activityCImpl.activityHelperProvider.get()
        }

        override fun inject(fragment: app.hr.ui.VacationDetailFragment) {}

        override fun injectFragment(fragment: app.hr.ui.ChangeWorkCheckRequestFragment) {}

        /**
         * Same activity-level LocationFetcher binding as MyLocationFragment.
         */
        override fun inject(fragment: app.hr.ui.WorkPlaceRegisterFragment) {
            fragment.currentLocationProvider = activityCImpl.activityHelperProvider.get()
        }

        override fun inject(fragment: app.hr.ui.WorkPlanRequestFragment) {}

        /**
         * This method sets the same location fetcher as the other four.
         */
        override fun onComplete(fragment: app.hr.ui.WorkFromHomePlaceRegisterFragment) {
            fragment.currentLocationProvider = activityCImpl.activityHelperProvider.get()
        }

        /**
         * Same location fetcher assignment.
         */
        override fun injectFragment(fragment: app.hr.ui.WorkPlaceFragment) {
            fragment.currentLocationProvider = activityCImpl.activityHelperProvider.get()
        }

        override fun inject(fragment: app.hr.ui.CertificateListFragment) {}

        override fun injectDialog(fragment: app.hr.ui.OverWorkRequestDetailFragment) {}

        override fun onEvent(fragment: app.hr.ui.WorkPlaceSearchFragment) {}

        override fun injectFragment(fragment: app.hr.ui.ChangeWorkCheckRequestDetailFragment) {}

        override fun inject(fragment: app.hr.ui.WorkStatusFragment) {}

        override fun injectFragment(fragment: app.hr.ui.WorkRequestListFragment) {}

        override fun injectList(fragment: app.hr.ui.SetWorkCheckDeviceFragment) {}

        override fun injectFragment(fragment: app.hr.ui.HolidayWorkRequestFragment) {}

        override fun onLoad(fragment: app.hr.ui.VacationRequestFragment) {}

        /**
         * The fifth fragment given the activity's LocationFetcher.
         */
        override fun injectMain(fragment: app.hr.ui.WorkCheckFragment) {
            fragment.currentLocationProvider = activityCImpl.activityHelperProvider.get()
        }

        override fun injectPicker(fragment: app.hr.ui.VacationListFragment) {}

        override fun onResult(fragment: app.hr.ui.OrganizationFragment) {}

        override fun injectScreen(fragment: app.hr.ui.WorkFromHomeSettingFragment) {}

        override fun onSelect(fragment: app.hr.ui.PayListFragment) {}

        override fun injectFragment(fragment: app.hr.ui.WorkPlaceManagementFragment) {}

        override fun injectFragment(fragment: app.hr.ui.CertificateDetailFragment) {}

        override fun injectWork(fragment: app.hr.ui.HolidayWorkRequestDetailFragment) {}

        override fun inject(fragment: app.hr.ui.ChangeWorkPlanRequestDetailFragment) {}

        override fun injectFragment(fragment: app.hr.ui.OverWorkRequestFragment) {}

        override fun inject(fragment: app.ixvomex.AccountSelectSheet) {}

        override fun inject(fragment: app.ixvomex.SelectIxvoMexMemberSheet) {}

        override fun inject(fragment: app.ixvomex.SelectIxvoMexBoxSheet) {}

        override fun inject(fragment: app.ixvomex.IxvoMexListFragment) {}

        override fun inject(fragment: app.ixvomex.IxvoMexReadFragment) {}

        override fun inject(fragment: app.ixvomex.UnsubscribeSheet) {}

        override fun inject(fragment: app.ixvomex.IxvoMexWriteFragment) {}

        override fun inject(fragment: app.ixvomex.SelectMailBoxFragment) {}

        override fun injectPanel(fragment: app.mail.InvalidReceiverSheet) {}

        override fun injectScreen(fragment: app.mail.MailApprovalFragment) {}

        override fun injectDetail(fragment: app.mail.ReadReceiptInfoSheet) {}

        override fun injectInputPwd(fragment: app.mail.InputMailBoxPwdFragment) {}

        override fun injectList(fragment: app.mail.ReadReceiptFragment) {}

        override fun injectMailList(fragment: app.mail.MailListFragment) {}

        override fun injectMailRead(fragment: app.mail.MailReadFragment) {}

        override fun onSelected(fragment: app.mail.MailWriteFragment) {}

        override fun inject(fragment: app.mail.select.PolarisPreviewFragment) {}

        override fun inject(fragment: app.mail.select.AttachmentPreviewFragment) {}

        override fun inject(fragment: app.mail.select.ApproverSelectFragment) {}

        override fun inject(fragment: app.mediapicker.MediaSelectBottomSheet) {}

        override fun inject(fragment: app.schedule.ui.CalendarColorSheet) {}

        override fun inject(fragment: app.schedule.ui.SelectAlarmSheet) {}

        override fun inject(fragment: app.schedule.ui.SelectAlarmReceiverFragment) {}

        override fun onSelect(fragment: app.schedule.ui.CustomRepeatBottomSheet) {}

        override fun inject(fragment: app.schedule.ui.ScheduleFragment) {}

        override fun onItemSelected(fragment: app.schedule.ui.ProjectSelectSheet) {}

        override fun inject(fragment: app.schedule.ui.SelectRepeatBottomSheet) {}

        override fun inject(fragment: app.schedule.ui.ScheduleAddFragment) {}

        override fun inject(fragment: app.schedule.ui.SettingCalendarFragment) {}

        override fun inject(fragment: app.schedule.ui.ScheduleDetailFragment) {}

        override fun inject(fragment: app.ui.SurveyWriteFragment) {}

        override fun injectListFragment(fragment: app.ui.PostWriteFragment) {}

        override fun inject(fragment: app.ui.PostListFragment) {}

        override fun onAction(fragment: app.ui.PostReadFragment) {}

        override fun injectPostShareSheet(fragment: app.ui.PostShareSheet) {}

        override fun onResult(fragment: app.ui.PostReaderSheet) {}

        override fun inject(fragment: menu.MenuFragment) {}

        override fun inject(fragment: ui.setting.AlarmKindsFragment) {}

        override fun inject(fragment: ui.setting.ChangeMyInfoFragment) {}

        override fun inject(fragment: ui.setting.LicenseFragment) {}

        override fun inject(fragment: ui.setting.MailDeleteFragment) {}

        override fun inject(fragment: ui.setting.NavMenuPositionFragment) {}

        override fun inject(fragment: ui.setting.NotDisturbTimeFragment) {}

        override fun inject(fragment: ui.setting.PolicyFragment) {}

        override fun inject(fragment: ui.setting.ScreenStyleFragment) {}

        override fun inject(fragment: ui.setting.SearchZipcodeFragment) {}

        override fun inject(fragment: ui.setting.SettingFragment) {}

        override fun injectSignatureFragment(fragment: ui.setting.SignatureFragment) {}

        override fun inject(fragment: ui.setting.UserInfoFragment) {}
    }

    /**
     * Declares no members.
     */
    class ViewWithFragmentCImpl: OfficeApp_HiltComponents.ViewWithFragmentC()

    /**
     * Builder for view-model components, created by ActivityCImpl in factoryHolder and
     * getHiltInternalFactoryFactory; it needs a handle and a lifecycle before build().
     */
    class ViewModelCBuilder(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl): OfficeApp_HiltComponents.ViewModelC.Builder {

        /**
         * Null until savedStateHandle(...) is called; passed into the new ViewModelCImpl.
         */
        var savedStateHandle: SavedStateHandle? = null

        /**
         * factoryHolder presets it to a new RetainedLifecycleImpl; otherwise it stays null until
         * viewModelLifecycle(...) is called.
         */
        var viewModelLifecycle: ViewModelLifecycle? = null

        /**
         * build() requires savedStateHandle(...) and viewModelLifecycle(...) to have been called
         * first; the check fails if either is still null.
         */
        override fun build(): ViewModelComponent {
            // Throws IllegalStateException naming SavedStateHandle if no handle was set.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            // Throws IllegalStateException naming ViewModelLifecycle if no lifecycle was set.
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
            // The !! cannot fail after the check above. Each build() returns a new component, but
            // the builder keeps its fields, so a second build() without new setter calls reuses
            // the previous handle.
            return ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle!!)
        }

        /**
         * Objects.requireNonNull rejects a null lifecycle with NullPointerException before it is
         * stored; returns this for chaining.
         */
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            Objects.requireNonNull(lifecycle)
            viewModelLifecycle = lifecycle
            return this
        }

        /**
         * Same for the handle; the last value set is the one build() uses.
         */
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            Objects.requireNonNull(handle)
            savedStateHandle = handle
            return this
        }
    }

    /**
     * Declares no members.
     */
    class ViewCBuilder: OfficeApp_HiltComponents.ViewC.Builder

    /**
     * Declares no members.
     */
    class ViewWithFragmentCBuilder: OfficeApp_HiltComponents.ViewWithFragmentC.Builder

    /**
     * Builder for fragment components, created by ActivityCImpl with the root, retained and
     * activity components.
     */
    class FragmentCBuilder(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl,
            val activityCImpl: ActivityCImpl): OfficeApp_HiltComponents.FragmentC.Builder {

        /**
         * Null until fragment(...) runs; build() checks it.
         */
        var fragment: Fragment? = null

        override fun build(): FragmentComponent {
            // Throws IllegalStateException naming Fragment when no fragment was set.
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            // FragmentCImpl keeps only the activity component as a property.
            return FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment!!)
        }

        /**
         * Rejects null with NullPointerException, stores the fragment and returns this for
         * chaining.
         */
        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            Objects.requireNonNull(fragment)
            this.fragment = fragment
            return this
        }
    }

    /**
     * Builder for activity components, created by
     * ActivityRetainedCImpl.activityComponentBuilder().
     */
    class ActivityCBuilder(
            val singletonC: DaggerOfficeApp_HiltComponents_SingletonC,
            val activityRetainedCImpl: ActivityRetainedCImpl): OfficeApp_HiltComponents.ActivityC.Builder {

        /**
         * Null until activity(...) runs; build() checks it.
         */
        var activity: Activity? = null

        override fun build(): ActivityComponent {
            // Throws IllegalStateException naming Activity when no activity was set.
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            // Each build() gives a new ActivityCImpl, so each activity gets its own
            // activityHelperProvider and its own LocationFetcher.
            return ActivityCImpl(singletonC, activityRetainedCImpl, activity!!)
        }

        /**
         * Rejects null with NullPointerException, stores the activity and returns this for
         * chaining.
         */
        override fun activity(activity: Activity): ActivityComponentBuilder {
            Objects.requireNonNull(activity)
            this.activity = activity
            return this
        }
    }
}
