/*
 * Feeds LiveData emissions and one activity result into fragments, a dialog and a bottom sheet,
 * with the tag given at construction choosing the branch and the type that target is cast to.
 * Observed values fill the alarm list and open an alarm named in the arguments, show a document's
 * receivers and attachment totals, load contacts, size a delete progress bar, toggle a file list,
 * place work-place map labels, bind a schedule's end time, or mark earlier chosen users in a
 * member picker. The activity result attaches one or more picked files to a work-request form.
 * Most branches assert the view binding is non-null, while the delete dialog and member sheet skip
 * the view step when their binding is null.
 */
package app.callbacks;

import app.util.FormatsKt;
import app.approval.DocumentReadFragment;
import app.alarm.AlarmListFragment;
import app.alarm2.AlarmAdapter;
import app.contact.adapter.ContactAdapter;
import app.contact.ui.SelectContactListFragment;
import app.mail.select.BindingFragment;
import app.sharelink.FileDeleteDialog;
import app.hr.ui.ChangeWorkCheckRequestDetailFragment;
import app.hr.ui.MyLocationFragment;
import app.hr.ui.BaseGpsFragment;
import app.hr.ui.BaseWorkRequestWriteFragment;
import app.schedule.ui.ScheduleAddFragment;
import app.ixvomex.SelectIxvoMexMemberSheet;
import app.accounts.UserAdapter;
import app.board.model.Attachment;
import app.support2.CollectionUtil;
import app.support2.CollectionUtil2;
import kotlin.collections.IntIterator;
import app.observers.ClipDataUtils;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import app.text.StringBuilders;

import app.date.DateConverter;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding;
import kr.co.solvemex.office.databinding.DialogFileDeleteBinding;
import kr.co.solvemex.office.databinding.FragmentAlarmListBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding;
import kr.co.solvemex.office.databinding.FragmentSelectContactListBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace;
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm;
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.R;

/**
 * target and tag must agree, since a tag whose branch expects another target type fails with
 * ClassCastException. Tags 1 to 4 and 6 to 8 have their own branch; every other value, including 0
 * and 5, goes to the member-picker branch.
 */
public final class ViewUpdater implements Observer, ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int tag;

    public ViewUpdater(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        int ordinal = this.tag;
        // These locals start at zero or null and are set only by the branch that uses them, so a
        // missing bundle or binding leaves them at that start value and the branch exits or skips
        // its step.
        long totalSize = 0;
        RecyclerView recyclerView = null;
        Long alarmId = null;
        ProgressBar progressBar = null;
        switch (ordinal) {
            case 1: {
                AlarmListFragment this$0 = (AlarmListFragment) this.target;
                int initialPage = AlarmListFragment.initialPage;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List<ResponseOfficeAlarm> alarms = (List) obj;
                Intrinsics.checkNotNullExpressionValue(alarms, "alarms");
                ViewBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView2 = ((FragmentAlarmListBinding) binding).alarmRecyclerView;
                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                // Only an AlarmAdapter receives the list; with any other adapter the alarms are
                // not shown, but the refresh spinner and empty view are still updated.
                ListAdapter listAdapter = adapter instanceof AlarmAdapter ? (AlarmAdapter) adapter : null;
                if (listAdapter != null) {
                    listAdapter.submitList(alarms);
                }
                ViewBinding binding2 = this$0.binding;
                Intrinsics.checkNotNull(binding2);
                ((FragmentAlarmListBinding) binding2).swipeRefreshLayout.setRefreshing(false);
                // The empty view is VISIBLE (0) for an empty list and GONE (8) otherwise.
                ViewBinding binding3 = this$0.binding;
                Intrinsics.checkNotNull(binding3);
                ((FragmentAlarmListBinding) binding3).emptyView.setVisibility(alarms.isEmpty() ? 0 : 8);
                Bundle bundle = this$0.getArguments();
                if (bundle != null) {
                    // Bundle.getLong gives 0 when the key is absent, and 0 is treated as no alarm
                    // to open.
                    alarmId = Long.valueOf(bundle.getLong("alarmId"));
                }
                if (alarmId != null) {
                    long longValue = alarmId.longValue();
                    if (longValue != 0) {
                        // Opens the alarm named in the arguments, e.g. alarmId 42 found in the
                        // loaded list is handled on this emission.
                        ResponseOfficeAlarm alarm = this$0.getViewModel().findAlarm(longValue);
                        if (alarm != null) {
                            this$0.handleAlarm(alarm);
                        }
                        Bundle bundle2 = this$0.getArguments();
                        if (bundle2 != null) {
                            // The key is removed even when no alarm matched, so the next emission
                            // reads 0 and does not look up or open the alarm again; without this
                            // every refresh would reopen it.
                            bundle2.remove("alarmId");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                DocumentReadFragment this$02 = (DocumentReadFragment) this.target;
                int defaultId = DocumentReadFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                List list = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty receiver list leaves the whole section as it was, including its
                // visibility and attachment texts.
                if (!list.isEmpty()) {
                    ViewBinding binding = this$02.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentDocumentReadBinding) binding).linearLayout2.setVisibility(0);
                    ViewBinding binding2 = this$02.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView attachmentAction = ((FragmentDocumentReadBinding) binding2).attachmentAction;
                    Objects.requireNonNull(OfficeApp.Companion);
                    // The attachment action is shown only when the logged-in user is an admin.
                    attachmentAction.setVisibility(OfficeApp.loginUserData.isAdmin ? 0 : 8);
                    List<Attachment> attachments = this$02.getViewModel().attachmentList;
                    // A null attachment list counts as zero files, and that count feeds both the
                    // expand layout and the count text.
                    int size = attachments == null ? 0 : attachments.size();
                    ViewBinding binding3 = this$02.binding;
                    Intrinsics.checkNotNull(binding3);
                    ApprovalItemExpandLayout approvalItemExpandLayout = ((FragmentDocumentReadBinding) binding3).receiverLineLayout;
                    // The expandable layout gets the receiver list, then setExpandView with the
                    // attachment count.
                    approvalItemExpandLayout.submitItems(list);
                    approvalItemExpandLayout.setExpandView(size);
                    ViewBinding binding4 = this$02.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((FragmentDocumentReadBinding) binding4).attachmentCount.setText(this$02.getString(R.string.count_file, Integer.valueOf(size)));
                    ViewBinding binding5 = this$02.binding;
                    Intrinsics.checkNotNull(binding5);
                    TextView textView2 = ((FragmentDocumentReadBinding) binding5).attachmentSize;
                    StringBuilder builder = StringBuilders.of('(');
                    // Sizes are summed as a long over all attachments, e.g. files of 1200 and 800
                    // bytes give 2000, which is formatted and wrapped in parentheses; a null list
                    // gives a total of 0.
                    List<Attachment> list2 = this$02.getViewModel().attachmentList;
                    if (list2 != null) {
                        Iterator<Attachment> it = list2.iterator();
                        while (it.hasNext()) {
                            totalSize += it.next().getFileSize();
                        }
                    }
                    builder.append(FormatsKt.convertFileSize(totalSize));
                    builder.append(')');
                    textView2.setText(builder.toString());
                    return;
                }
                return;
            }
            case 3: {
                BindingFragment this$03 = (SelectContactListFragment) this.target;
                int defaultIndex = SelectContactListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                List contacts = (List) obj;
                Intrinsics.checkNotNullExpressionValue(contacts, "it");
                ViewBinding binding = this$03.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView.Adapter adapter = ((FragmentSelectContactListBinding) binding).recyclerView.getAdapter();
                ContactAdapter contactAdapter = adapter instanceof ContactAdapter ? (ContactAdapter) adapter : null;
                // An attached ContactAdapter is emptied and refilled in place; only when none is
                // attached is a new one created from a mutable copy of the emission.
                if (contactAdapter != null) {
                    contactAdapter.contacts.clear();
                    contactAdapter.contacts.addAll(contacts);
                    contactAdapter.notifyDataSetChanged();
                }
                if (contactAdapter == null) {
                    ContactAdapter newAdapter = new ContactAdapter(CollectionUtil2.toMutableList(contacts), null, 2);
                    ViewBinding binding2 = this$03.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((FragmentSelectContactListBinding) binding2).recyclerView.setAdapter(newAdapter);
                    return;
                }
                return;
            }
            case 4: {
                FileDeleteDialog this$04 = (FileDeleteDialog) this.target;
                int initialValue = FileDeleteDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ResponseFileOrDir[] responseFileOrDirArr = (ResponseFileOrDir[]) obj;
                DialogFileDeleteBinding dialogFileDeleteBinding = this$04.binding;
                // The dialog's binding may be null, in which case the progress bar is left alone;
                // otherwise its maximum becomes the number of entries to delete, e.g. 5 entries
                // give a max of 5.
                if (dialogFileDeleteBinding != null) {
                    progressBar = dialogFileDeleteBinding.progressBar;
                }
                if (progressBar == null) {
                    return;
                }
                progressBar.setMax(responseFileOrDirArr.length);
                return;
            }
            case 6: {
                ChangeWorkCheckRequestDetailFragment this$05 = (ChangeWorkCheckRequestDetailFragment) this.target;
                int defaultArg = ChangeWorkCheckRequestDetailFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Boolean expanded = (Boolean) obj;
                ViewBinding binding = this$05.binding;
                Intrinsics.checkNotNull(binding);
                ItemExpandLayout itemExpandLayout = ((FragmentWorkRequestDetailBinding) binding).fileList;
                Intrinsics.checkNotNullExpressionValue(expanded, "it");
                // The file list's expand arrow follows the emitted flag, and then the view model
                // is asked to refresh its live data.
                itemExpandLayout.setExpandImage(expanded.booleanValue());
                this$05.getViewModel().updateLiveData();
                return;
            }
            case 7: {
                MyLocationFragment this$06 = (MyLocationFragment) this.target;
                int defaultValue = 0;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                List<ResponseWorkPlace> workPlaces = (List) obj;
                Intrinsics.checkNotNullExpressionValue(workPlaces, "workPlaces");
                // One map label is added per work place, with the work-place icon, its
                // coordinates, id and title; an empty list adds none, and labels already on the
                // map are not removed here.
                Iterator<ResponseWorkPlace> it2 = workPlaces.iterator();
                while (it2.hasNext()) {
                    ResponseWorkPlace responseWorkPlace = it2.next();
                    BaseGpsFragment.addLabelWithDefaults(this$06, R.drawable.ic_map_work_place, responseWorkPlace.getLat(), responseWorkPlace.getLng(), responseWorkPlace.getId(), responseWorkPlace.getTitle(), 0L, 32, null);
                }
                return;
            }
            case 8: {
                ScheduleAddFragment this$07 = (ScheduleAddFragment) this.target;
                int noValue = ScheduleAddFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                LocalDateTime dateTime = (LocalDateTime) obj;
                Intrinsics.checkNotNullExpressionValue(dateTime, "dateTime");
                ViewBinding binding = this$07.binding;
                Intrinsics.checkNotNull(binding);
                TextView scheduleAddEndDate = ((FragmentScheduleAddBinding) binding).scheduleAddEndDate;
                Intrinsics.checkNotNullExpressionValue(scheduleAddEndDate, "binding.scheduleAddEndDate");
                ViewBinding binding2 = this$07.binding;
                Intrinsics.checkNotNull(binding2);
                TextView scheduleAddEndTime = ((FragmentScheduleAddBinding) binding2).scheduleAddEndTime;
                Intrinsics.checkNotNullExpressionValue(scheduleAddEndTime, "binding.scheduleAddEndTime");
                ViewBinding binding3 = this$07.binding;
                Intrinsics.checkNotNull(binding3);
                DatePicker scheduleAddEndDatePicker = ((FragmentScheduleAddBinding) binding3).lytEndDate;
                Intrinsics.checkNotNullExpressionValue(scheduleAddEndDatePicker, "binding.scheduleAddEndDatePicker");
                ViewBinding binding4 = this$07.binding;
                Intrinsics.checkNotNull(binding4);
                TimePicker scheduleAddEndTimePicker = ((FragmentScheduleAddBinding) binding4).scheduleAddEndTimePicker;
                Intrinsics.checkNotNullExpressionValue(scheduleAddEndTimePicker, "binding.scheduleAddEndTimePicker");
                // The emitted date-time is written into the end date text, end time text, end date
                // picker and end time picker; each binding read above asserts the view still
                // exists.
                this$07.bindDateTime(dateTime, scheduleAddEndDate, scheduleAddEndTime, scheduleAddEndDatePicker, scheduleAddEndTimePicker);
                return;
            }
            default: {
                SelectIxvoMexMemberSheet this$08 = (SelectIxvoMexMemberSheet) this.target;
                int requestCode = SelectIxvoMexMemberSheet.REQUEST_CODE_DEFAULT;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                List it4 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                ArrayList<ResponseUser> arrayList = new ArrayList<>();
                Bundle bundle3 = this$08.getArguments();
                // The sheet's arguments may carry the user ids chosen earlier; without them
                // nothing is preselected.
                String[] stringArray = bundle3 == null ? null : bundle3.getStringArray("prevSelectUser");
                if (stringArray != null) {
                    // A user is preselected when its id equals any stored id, each user being
                    // checked against the whole array, e.g. ids a and c with users a, b, c select
                    // a and c, in the emission's order.
                    Iterator<ResponseUser> it5 = ((List<ResponseUser>) it4).iterator();
                    while (it5.hasNext()) {
                        ResponseUser responseUser = it5.next();
                        int length = stringArray.length;
                        int index = 0;
                        String match;
                        while (true) {
                            if (index >= length) {
                                match = null;
                                break;
                            }
                            String candidate = stringArray[index];
                            if (Intrinsics.areEqual(candidate, responseUser.getUserId())) {
                                match = candidate;
                                break;
                            }
                            index++;
                        }
                        // match is null only when the scan reached the end of the array without an
                        // equal id.
                        if (match != null) {
                            arrayList.add(responseUser);
                        }
                    }
                }
                BottomSheetSelectRowBinding bottomSheetSelectRowBinding = this$08.binding;
                if (bottomSheetSelectRowBinding != null) {
                    recyclerView = bottomSheetSelectRowBinding.recyclerView;
                }
                if (recyclerView != null) {
                    // A new adapter is built on every emission with the full list, the preselected
                    // users and the sheet itself; a null binding skips this.
                    recyclerView.setAdapter(new UserAdapter(it4, arrayList, this$08));
                }
                return;
            }
        }
    }

    /**
     * On RESULT_OK (-1) a single data URI is passed on alone, and only when there is none are the
     * ClipData item URIs gathered into a list; any other result code does nothing.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        BaseWorkRequestWriteFragment this$0 = (BaseWorkRequestWriteFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        int defaultValue = BaseWorkRequestWriteFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // unit is set only by the single-URI path and serves as the flag that skips the
            // ClipData path.
            Unit unit = null;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    this$0.onFilesSelected(CollectionsKt.listOf(data), false);
                    unit = Unit.INSTANCE;
                }
            }
            if (unit == null) {
                Intent intent2 = result.getData();
                if (intent2 != null) {
                    ClipData clipData = intent2.getClipData();
                    if (clipData != null) {
                        // The range covers indices 0 to itemCount minus 1; addItemUri receives the
                        // iterator and must take the next index itself, as nothing else advances
                        // the loop. An empty ClipData still calls onFilesSelected with an empty
                        // list.
                        IntRange range = RangesKt.until(0, clipData.getItemCount());
                        ArrayList arrayList = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(range, 10));
                        IntIterator it = range.iterator();
                        while (it.hasNext()) {
                            ClipDataUtils.addItemUri(it, clipData, arrayList);
                        }
                        this$0.onFilesSelected(arrayList, false);
                    }
                }
            }
        }
    }
}
