/*
 * Declares the Hilt component hierarchy as abstract classes, each implementing GeneratedComponent:
 * SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewModelC, ServiceC, ViewC and
 * ViewWithFragmentC. The list of interfaces each class implements is the contract callers rely on.
 * Code elsewhere in this package casts generatedComponent() results to these interfaces:
 * Hilt_OfficeApp and the broadcast receiver cast the singleton component, and both activity bases
 * cast the activity component. Entry-point interfaces let Hilt's managers fetch a child's builder
 * from its parent, chaining singleton to activity-retained to activity to fragment. The Builder
 * and BuilderModule interfaces declare no members of their own.
 */
package kr.co.solvemex.office;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class OfficeApp_HiltComponents {
    /**
     * Implements both MainActivity_GeneratedInjector and
     * SelectShareSolutionActivity_GeneratedInjector, which is what lets the casts in both activity
     * bases succeed. ActivityEntryPoint is what DefaultViewModelFactories.getActivityFactory
     * reads. FragmentComponentBuilderEntryPoint hands out the builder for fragment components.
     */
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, SelectShareSolutionActivity_GeneratedInjector, kr.co.solvemex.office.ui.login.LoginActivity_GeneratedInjector, kr.co.solvemex.office.ui.splash.SplashActivity_GeneratedInjector {
        public interface Builder extends ActivityComponentBuilder {
        }

    }

    /**
     * ActivityComponentBuilderEntryPoint is how the ActivityComponentManager created in the
     * activity bases obtains the activity component builder; the lifecycle entry point exposes the
     * retained lifecycle.
     */
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        public interface Builder extends ActivityRetainedComponentBuilder {
        }

    }

    /**
     * Implements the fragment-level injector and callback interfaces listed, so a fragment's
     * component can be cast to whichever one it needs; FragmentEntryPoint supplies the fragment
     * view-model factory.
     */
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, app.alarm.AlarmListFragment_GeneratedInjector, app.approval.ActivityInjector, app.approval.ContactsLoadListener, app.approval.DocumentListFragment2Injector, app.approval.DocumentLoadListener, app.approval.FragmentInjector, app.approval.ItemSelectListener, app.approval.ResultCallback2, app.contact.ui.ContactAddFragmentInjector, app.contact.ui.ContactDetailFragmentInjector, app.contact.ui.ContactListFragmentInjector, app.contact.ui.TagSelectFragmentInjector, app.file.FileFragmentInjector, app.file.action.FragmentInjector, app.file.action.ItemUpdateCallback, app.file.action.SelectionCallback, app.hr.ui.ApprovalInjector, app.hr.ui.ApprovalInjector2, app.hr.ui.ApprovalLineInjector, app.hr.ui.CertificateInjector, app.hr.ui.ChangeInjector, app.hr.ui.ChangePlanInjector, app.hr.ui.CompleteListener, app.hr.ui.DetailInjector, app.hr.ui.DetailInjector2, app.hr.ui.DialogInjector, app.hr.ui.EventListener, app.hr.ui.FragmentInjector, app.hr.ui.FragmentInjector2, app.hr.ui.FragmentInjectorB, app.hr.ui.ListInjector, app.hr.ui.ListInjector2, app.hr.ui.LoadListener, app.hr.ui.MainInjector, app.hr.ui.PickerInjector, app.hr.ui.ResultListener, app.hr.ui.ScreenInjector, app.hr.ui.SelectListener, app.hr.ui.SettingsInjector, app.hr.ui.WorkCheckInjector, app.hr.ui.WorkInjector, app.hr.ui.WorkListInjector, app.hr.ui.WorkRequestInjector, app.ixvomex.MailCommentInjector, app.ixvomex.MailDetailInjector, app.ixvomex.MailListFragmentInjector, app.ixvomex.MailListInjector, app.ixvomex.MailReadFragmentInjector, app.ixvomex.MailReadInjector, app.ixvomex.MailWriteInjector, app.ixvomex.SelectMailBoxInjector, app.mail.BindingPanelComponent, app.mail.BindingScreenComponent, app.mail.DetailFragmentComponent, app.mail.InputPwdComponent, app.mail.ListFragmentComponent, app.mail.MailListComponent, app.mail.MailReadComponent, app.mail.OnSelectListener, app.mail.select.DialogComponent, app.mail.select.FragmentComponent, app.mail.select.SelectApproverComponent, app.mediapicker.FragmentInjector, app.schedule.ui.ComponentInjector, app.schedule.ui.ConfirmFragmentInjector, app.schedule.ui.ConfirmInjector, app.schedule.ui.CustomRepeatCallback, app.schedule.ui.FragmentInjector, app.schedule.ui.ItemCallback, app.schedule.ui.RepeatFragmentInjector, app.schedule.ui.ScheduleAddInjector, app.schedule.ui.ScheduleDetailInjector, app.schedule.ui.ScheduleDetailInjectorB, app.ui.FragmentInjector, app.ui.ListFragment_GeneratedInjector, app.ui.PostListFragment_GeneratedInjector, app.ui.PostReadCallback, app.ui.PostShareSheet_GeneratedInjector, app.ui.ResultCallback, menu.HiltComponent, ui.setting.AlarmKindsFragmentInjector, ui.setting.ChangeMyInfoFragmentInjector, ui.setting.LicenseFragmentInjector, ui.setting.MailDeleteFragmentInjector, ui.setting.NavMenuPositionFragmentInjector, ui.setting.NotDisturbTimeFragmentInjector, ui.setting.PolicyFragmentInjector, ui.setting.ScreenStyleFragmentInjector, ui.setting.SearchZipcodeFragmentInjector, ui.setting.SettingFragmentInjector, ui.setting.SignatureFragment_GeneratedInjector, ui.setting.UserInfoFragmentInjector {
        public interface Builder extends FragmentComponentBuilder {
        }

    }

    /**
     * The service, view and view-with-fragment components implement only GeneratedComponent, and
     * their Builder interfaces extend nothing.
     */
    public static abstract class ServiceC implements GeneratedComponent {
        public interface Builder {
        }

    }

    public static abstract class ViewC implements GeneratedComponent {
        public interface Builder {
        }

    }

    /**
     * Implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, the entry point
     * HiltViewModelFactory reads to find a provider for each view model.
     */
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        public interface Builder extends ViewModelComponentBuilder {
        }

    }

    public static abstract class ViewWithFragmentC implements GeneratedComponent {
        public interface Builder {
        }

    }

    /**
     * Root component: it implements OfficeApp_GeneratedInjector and
     * MainActivityBroadcastReceiver_GeneratedInjector, matching the casts in
     * Hilt_OfficeApp.onCreate and Hilt_MainActivityBroadcastReceiver.onReceive. Through its entry
     * point it builds the activity-retained component. It has no Builder; Hilt_OfficeApp obtains
     * the instance through a static create(Context) found by reflection.
     */
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, MainActivityBroadcastReceiver_GeneratedInjector, OfficeApp_GeneratedInjector {
    }

    public interface ViewCBuilderModule {
    }

    public interface ViewModelCBuilderModule {
    }

    public interface ActivityRetainedCBuilderModule {
    }

    public interface ServiceCBuilderModule {
    }

    public interface ActivityCBuilderModule {
    }

    public interface FragmentCBuilderModule {
    }

    public interface ViewWithFragmentCBuilderModule {
    }

    /**
     * Private constructor: the outer class only namespaces the nested types and is not
     * instantiated.
     */
    private OfficeApp_HiltComponents() {
        super();
    }
}
