package kr.co.solvemex.office;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import app.mail.select.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component hierarchy: singleton, retained, activity, view model, fragment, view and service
 * levels, each an abstract type with its builder.
 */
public final class OfficeApp_HiltComponents {
    /**
     * Activity component; each injector interface listed here lets an activity of that type be
     * injected from it.
     */
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, SelectShareSolutionActivity_GeneratedInjector, app.activity.ActivityEntryPoint, app.screen.ScreenEntryPoint {
        public interface Builder extends ActivityComponentBuilder {
        }

    }

    /**
     * Survives configuration changes and builds activity components.
     */
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        public interface Builder extends ActivityRetainedComponentBuilder {
        }

    }

    /**
     * Fragment component; adding a fragment or dialog that needs injection requires adding its
     * injector interface to this list.
     */
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, app.common.CommonFragmentInjector, app.common.CommonDialogInjector, app.common.CommonListInjector, app.approval.FragmentInjector, app.approval.ActivityInjector, app.approval.ResultCallback, app.approval.ItemSelectListener, app.approval.ResultCallback2, app.approval.DocumentLoadListener, app.approval.ContactsLoadListener, app.ui.PageListener, app.ui.PostReadCallback, app.ui.ResultCallback, app.ui.FragmentInjector, app.ui.Navigator, app.ui.ValueListener, app.mail.select.FragmentComponent, app.mail.select.DialogComponent, app.mail.select.SelectApproverComponent, app.contact.ui.ContactAddFragmentInjector, app.contact.ui.ContactDetailFragmentInjector, app.contact.ui.ContactListFragmentInjector, app.contact.ui.TagSelectFragmentInjector, app.contact.ui.BottomSheetInjector, app.file.action.SelectionCallback, app.file.action.FragmentInjector, app.file.action.ItemUpdateCallback, app.file.FileFragmentInjector, app.hr.ui.WorkCheckInjector, app.hr.ui.DetailInjector2, app.hr.ui.ActionListener, app.hr.ui.FragmentInjector, app.hr.ui.CertificateInjector, app.hr.ui.WorkListInjector, app.hr.ui.ChangePlanInjector, app.hr.ui.WorkInjector, app.hr.ui.ListInjector2, app.hr.ui.ApprovalInjector2, app.hr.ui.ResultListener, app.hr.ui.DialogInjector, app.hr.ui.WorkRequestInjector, app.hr.ui.ApprovalInjector, app.hr.ui.SelectListener, app.hr.ui.ListInjector, app.hr.ui.ApprovalLineInjector, app.hr.ui.PickerInjector, app.hr.ui.LoadListener, app.hr.ui.MainInjector, app.hr.ui.CompleteListener, app.hr.ui.ScreenInjector, app.hr.ui.DetailInjector, app.hr.ui.SettingsInjector, app.hr.ui.ChangeInjector, app.hr.ui.EventListener, app.hr.ui.CallbackListener, app.hr.ui.FragmentInjectorB, app.hr.ui.FragmentInjector2, app.mail.InputPwdComponent, app.mail.BindingPanelComponent, app.mail.BindingScreenComponent, app.mail.MailListComponent, app.mail.MailReadComponent, app.mail.OnSelectListener, app.mail.ListFragmentComponent, app.mail.DetailFragmentComponent, app.mediapicker.FragmentInjector, app.mediapicker.FragmentInjectorFactory, app.media.MediaFragmentInjector, app.schedule.ui.ComponentInjector, app.schedule.ui.ScheduleAddInjector, app.schedule.ui.ScheduleDetailInjectorB, app.schedule.ui.FragmentInjector, app.schedule.ui.ConfirmFragmentInjector, app.schedule.ui.ConfirmInjector, app.schedule.ui.ItemCallback, app.schedule.ui.CustomRepeatCallback, app.schedule.ui.RepeatFragmentInjector, app.schedule.ui.ScheduleDetailInjector, app.ui.setting.FragmentInjectorB, ui.setting.FragmentInjectorU0, ui.setting.FragmentInjectorB0, ui.setting.FragmentInjectorY, app.ui.setting.BaseMailWriteFragment, ui.setting.FragmentInjectorT, ui.setting.FragmentInjectorL0, ui.setting.FragmentInjectorG, ui.setting.FragmentInjectorT0, ui.setting.FragmentInjectorJ, app.ui.setting.FragmentInjectorZ, ui.setting.FragmentInjectorH, app.ixvomex.SelectMailBoxInjector, app.ixvomex.MailCommentInjector, app.ixvomex.MailListFragmentInjector, app.ixvomex.MailDetailInjector, app.ixvomex.MailListInjector, app.ixvomex.MailReadFragmentInjector, app.ixvomex.MailWriteInjector, app.ixvomex.MailReadInjector {
        public interface Builder extends FragmentComponentBuilder {
        }

    }

    public static abstract class ServiceC implements GeneratedComponent {
        public interface Builder {
        }

    }

    public static abstract class ViewC implements GeneratedComponent {
        public interface Builder {
        }

    }

    /**
     * Exposes the view model factories used by the Hilt view model factory.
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
     * Root component; injects the application and the main receiver.
     */
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, MainActivityBroadcastReceiver_GeneratedInjector, OfficeApp_GeneratedInjector {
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
     * Holder only; never instantiated.
     */
    private OfficeApp_HiltComponents() {
        super();
    }
}
