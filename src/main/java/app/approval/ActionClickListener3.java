/*
 * Routes one click handler to one of nine screen actions, chosen by the integer actionId given
 * with a target fragment at construction. onClick casts target to the fragment type that branch
 * expects and calls into it: closing sheets, moving focus, toggling a switch or a selection,
 * starting a post download, or sending notification preferences to the server. The id and the
 * target must match, because each branch casts without checking and a mismatch throws
 * ClassCastException. Network work is queued as Retrofit calls whose results go to handler
 * objects, so onClick returns before they finish.
 */
package app.approval;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import java.util.Objects;

import app.hr.ui.BaseWorkRequestWriteFragment;
import app.hr.ui.OverWorkRequestFragment;
import app.mail.select.BaseFragment;
import app.mail.select.BindingFragment;
import app.mail2.BaseMailWriteFragment;
import app.repository.ApplicationRepository;
import app.repository.BoardRepository;
import app.repository.BooleanResultHandler;
import app.repository.ResultDispatcher;
import app.schedule.ui.ScheduleAddFragment;
import app.schedule.ui.SelectAlarmSheet;
import app.sharelink.ExternalLinkSheet;
import app.ui.PostReadFragment;
import app.util3.ActivityUtilsKt;
import app.util3.FragmentActions;
import app.util3.AppContextKt;
import app.util3.DownloadHandle;
import calendar.model.SendChannel;
import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.databinding.FragmentAlarmKindsBinding;
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding;
import kr.co.solvemex.office.databinding.FragmentSignatureBinding;
import kr.co.solvemex.office.network.model.application.RequestPushKinds;
import kr.co.solvemex.office.network.model.application.ResponsePushKinds;
import kr.co.solvemex.office.network.model.board.Post;
import kr.co.solvemex.office.network.model.board.ResponsePostDetail;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink;
import kr.co.solvemex.office.ui.board.PostReadViewModel;
import kr.co.solvemex.office.ui.setting.AlarmKindsViewModel;
import ui.setting.AlarmKindsFragment;
import ui.setting.AlarmKindsSaveLambda;
import ui.setting.SignatureFragment;
import kr.co.solvemex.office.R;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 8 select specific actions, and any other value runs the
     * signature switch toggle in default.
     */
    public final int actionId;
    /**
     * Held as Object and cast inside each branch; the constructor accepts any Fragment, so the
     * caller must pair it with the actionId whose branch expects that fragment type.
     */
    public final Object target;

    public ActionClickListener3(androidx.fragment.app.Fragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Post post = null;
        int zero = 0;
        switch (actionId) {
            case 0: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment q = (ApproverInfoFragment) this.target;
                int position = ApproverInfoFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                q.dismiss();
                return;
            }
            case 1: {
                BaseMailWriteFragment q = (BaseMailWriteFragment) this.target;
                int defaultIndex = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                // Focus moves to the CC field first, and then the keyboard is hidden for that same
                // field, so the field holds focus without the soft keyboard showing.
                androidx.viewbinding.ViewBinding binding = q.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((FragmentMailWriteBinding) binding).mailWriteCcEdit.requestFocus();
                androidx.viewbinding.ViewBinding binding1 = q.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
                q.hideKeyboard(((FragmentMailWriteBinding) binding1).mailWriteCcEdit);
                return;
            }
            case 2: {
                PostReadFragment q = (PostReadFragment) this.target;
                PostReadFragment.Companion companion = PostReadFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                androidx.fragment.app.FragmentActivity activity = q.getActivity();
                // The download path runs when there is no activity or when
                // requestStoragePermission returns true; when an activity exists and the call
                // returns false, the click does nothing more.
                if ((activity != null && !ActivityUtilsKt.requestStoragePermission(activity) ? 1 : zero) == 0) {
                    androidx.fragment.app.FragmentActivity activity1 = q.getActivity();
                    if (activity1 != null) {
                        ActivityUtilsKt.showSnackbar(activity1, R.string.message_need_storage_permission);
                    }
                    PostReadViewModel model = q.getViewModel();
                    androidx.fragment.app.FragmentActivity activity3 = q.getActivity();
                    // showDownloadStart and ResultDispatcher both need the activity, so without an
                    // attached activity the download is not started.
                    if (activity3 != null) {
                        Objects.requireNonNull(model);
                        // The post comes from the detail already loaded into the view model; if
                        // none has loaded yet, post stays null and no request is made.
                        ResponsePostDetail detail = model.postDetailLiveData.getValue();
                        if (detail != null) {
                            post = detail.getPost();
                        }
                        if (post != null) {
                            BoardRepository repository = model.repository;
                            long id = post.getId();
                            // The archive name is the post title plus .zip, so a post titled
                            // Minutes downloads as Minutes.zip; the same name labels the progress
                            // handle and is given to ResultDispatcher.
                            String postName = kotlin.jvm.internal.Intrinsics.stringPlus(post.getTitle(), ".zip");
                            Objects.requireNonNull(repository);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postName, "postName");
                            DownloadHandle downloadHandle = AppContextKt.showDownloadStart(activity3, postName);
                            // The request is queued asynchronously; ResultDispatcher gets the
                            // activity, the file name and the progress handle so it can finish the
                            // download after this click returns.
                            repository.boardService.downloadPost(id).enqueue(new ResultDispatcher(activity3, postName, downloadHandle));
                        }
                    }
                }
                return;
            }
            case 3: {
                BaseFragment q = (BindingFragment) this.target;
                int defaultMode = BindingFragment.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                q.dismissBottomSheet();
                return;
            }
            case 4: {
                ExternalLinkSheet q = (ExternalLinkSheet) this.target;
                int initialIndex = ExternalLinkSheet.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                String simpleName = ExternalLinkSheet.class.getSimpleName();
                kotlin.Pair[] pairs = new kotlin.Pair[3];
                Boolean showSetting = Boolean.TRUE;
                pairs[0] = new kotlin.Pair<>("showSetting", showSetting);
                ResponseFileOrDir dir = q.getFileOrDir();
                pairs[1] = new kotlin.Pair<>("item", dir);
                ResponseShareExternalLink link = q.getExternalLink();
                pairs[2] = new kotlin.Pair<>("externalLink", link);
                // Sends the setting flag, item and link as the result under the screen name before
                // the sheet closes.
                FragmentActions.setResult(q, simpleName, androidx.core.os.BundleKt.bundleOf(pairs));
                q.dismiss();
                return;
            }
            case 5: {
                BaseWorkRequestWriteFragment q = (OverWorkRequestFragment) this.target;
                int defaultIndex = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                q.showDatePicker(null);
                return;
            }
            case 6: {
                ScheduleAddFragment q = (ScheduleAddFragment) this.target;
                int noValue = ScheduleAddFragment.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                q.hidePickersExcept(0);
                return;
            }
            case 7: {
                SelectAlarmSheet q = (SelectAlarmSheet) this.target;
                int defaultIndex = SelectAlarmSheet.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                // The view's selected flag is flipped first and then read back, so the view model
                // gets the new state: a click on an unselected view enables the Messenger channel,
                // and a second click disables it.
                view.setSelected(!view.isSelected());
                q.getViewModel().setChannelSelected(view.isSelected(), SendChannel.Messenger);
                return;
            }
            case 8: {
                AlarmKindsFragment q = (AlarmKindsFragment) this.target;
                int defaultFlag = AlarmKindsFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                ResponsePushKinds kinds = q.getPushKinds();
                // Nothing is sent until the current push settings have loaded, because three of
                // the request's values are copied from them.
                if (kinds != null) {
                    androidx.viewbinding.ViewBinding binding = q.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    boolean checked = ((FragmentAlarmKindsBinding) binding).alarmKindsIxvoMex.toggle.isChecked();
                    androidx.viewbinding.ViewBinding binding1 = q.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
                    boolean checked1 = ((FragmentAlarmKindsBinding) binding1).alarmKindsMail.toggle.isChecked();
                    boolean useNewsAlarm = kinds.getUseNewsAlarm();
                    androidx.viewbinding.ViewBinding binding2 = q.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    boolean checked2 = ((FragmentAlarmKindsBinding) binding2).alarmKindsBoard.toggle.isChecked();
                    boolean useNoteAlarm = kinds.getUseNoteAlarm();
                    androidx.viewbinding.ViewBinding binding3 = q.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                    boolean checked3 = ((FragmentAlarmKindsBinding) binding3).alarmKindsApproval.toggle.isChecked();
                    androidx.viewbinding.ViewBinding binding4 = q.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                    boolean checked4 = ((FragmentAlarmKindsBinding) binding4).alarmKindsHr.toggle.isChecked();
                    boolean useGroupAlarm = kinds.getUseGroupAlarm();
                    androidx.viewbinding.ViewBinding binding5 = q.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                    boolean checked5 = ((FragmentAlarmKindsBinding) binding5).alarmKindsDrive.toggle.isChecked();
                    androidx.viewbinding.ViewBinding binding6 = q.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                    boolean checked6 = ((FragmentAlarmKindsBinding) binding6).alarmKindsSchedule.toggle.isChecked();
                    // Arguments are positional: seven come from the screen's toggles, and the
                    // news, note and group values are carried over unchanged from the loaded
                    // settings. Reordering them would send a setting to the wrong field.
                    RequestPushKinds kinds1 = new RequestPushKinds(checked, checked1, useNewsAlarm, checked2,
                            useNoteAlarm, checked3, useGroupAlarm, checked4, checked5, checked6);
                    AlarmKindsViewModel value = (AlarmKindsViewModel) q.viewModelDelegate.getValue();
                    AlarmKindsSaveLambda saveCallback = new AlarmKindsSaveLambda(q);
                    Objects.requireNonNull(value);
                    ApplicationRepository repository = value.applicationRepository;
                    Objects.requireNonNull(repository);
                    retrofit2.Call<Void> call = repository.applicationService.updatePushKinds(kinds1);
                    Context context = repository.context;
                    // The update is queued asynchronously; BooleanResultHandler gets the save
                    // callback that wraps the fragment and the repository's context, so the
                    // outcome is reported after onClick has returned.
                    call.enqueue(new BooleanResultHandler(saveCallback, context));
                }
                return;
            }
            // Any actionId outside 0 to 8 lands here, so the signature screen needs no case number
            // of its own.
            default: {
                SignatureFragment q = (SignatureFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                androidx.viewbinding.ViewBinding binding = q.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                Switch signatureSwitch = ((FragmentSignatureBinding) binding).signatureSwitch;
                androidx.viewbinding.ViewBinding binding1 = q.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
                // The switch is inverted in code rather than by the user touching it;
                // updateSelection then receives the new checked state together with the signature
                // stored in app preferences.
                signatureSwitch.setChecked(!((FragmentSignatureBinding) binding1).signatureSwitch.isChecked());
                androidx.viewbinding.ViewBinding binding2 = q.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                q.updateSelection(((FragmentSignatureBinding) binding2).signatureSwitch.isChecked(), OfficeApp.Companion.getPrefs().getAppSignature());
                return;
            }
        }
    }
}
