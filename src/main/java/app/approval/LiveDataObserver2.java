/*
 * Routes LiveData updates from several screens through one Observer. The int kind chosen at
 * construction picks a branch of onChanged, which casts the stored owner to the fragment that
 * branch expects and casts the emitted value to that branch's type. Each branch reads the value
 * and writes to the owner's view binding, adapters or view model, and keeps nothing between calls
 * besides kind and owner. The branches cover expand toggles, post-write mode titles, a certificate
 * detail list, an attachment list, overtime times, a remote-work location, a daily work status
 * panel and a signature list. A kind paired with the wrong owner fails with a ClassCastException
 * on the first update, not at construction.
 */
package app.approval;

import app.util.FormatsKt;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.adapter.CertificateDetailAdapter;
import app.adapter.CertificateDetailItem;
import app.adapter.TimelineAdapter;
import app.adapter.WorkDetailAdapter;
import app.attendance.ApplyScope;
import app.hr.DailyWorkStatus;
import app.hr.Duration2;
import app.hr.WorkState;
import app.hr.ui.BaseGpsFragment;
import app.hr.ui.CertificateDetailFragment;
import app.hr.ui.ChangeWorkCheckRequestFragment;
import app.hr.ui.DailyWorkTimeSource;
import app.hr.ui.OverWorkRequestFragment;
import app.hr.ui.VacationDetailFragment;
import app.hr.ui.WorkFromHomePlaceRegisterFragment;
import app.hr.ui.WorkStatusFragment;
import app.mail.select.BindingFragment;
import app.selection.AttachmentAdapter;
import app.selection.SelectAdapter;
import app.support2.CollectionUtil;
import kotlin.collections.EmptyList;
import app.ui.PostWriteFragment;
import app.util3.CalendarUtils;
import app.util3.TextUtils2;
import app.util3.ViewKt;
import builders.ItemAdapterList;
import certificate.CertificateStatus;
import app.date.DateConverter;
import grid.GridSpanHelper;
import lists.CollectionUtils;
import office.types.ActionType;
import ui.setting.SignatureFragment;

import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.databinding.FragmentCertificateDetailBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentPostWriteBinding;
import kr.co.solvemex.office.databinding.FragmentSignatureBinding;
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding;
import kr.co.solvemex.office.databinding.FragmentWorkFromHomePlaceRegisterBinding;
import kr.co.solvemex.office.databinding.FragmentWorkStatusBinding;
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestBinding;
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding;
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate;
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificateForm;
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseTimeTable;
import kr.co.solvemex.office.network.model.hrwork.RequestRemoteWorkLocation;
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkData;
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkPlan;
import kr.co.solvemex.office.network.model.hrwork.ResponseExtraWorkTimeData;
import kr.co.solvemex.office.network.model.hrwork.ResponseHolidayExtraWorkData;
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkContent;
import kr.co.solvemex.office.network.model.hrwork.ResponseOverworkData;
import kr.co.solvemex.office.network.model.hrwork.ResponseUserWorkData;
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationData;
import kr.co.solvemex.office.network.model.mail.ResponseSignature;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.R;

/**
 * LiveData observer shared by several fragments; {@code kind} selects which fragment owns it.
 */
public final class LiveDataObserver2 implements Observer {
    /**
     * Branch selector for onChanged: 0 document read, 1 document write, 2 post write, 3
     * certificate detail, 4 change-work-check request, 5 overwork request, 6 vacation detail, 7
     * work-from-home place, 8 work status, and any other value goes to the signature branch. It is
     * final, so one instance serves a single branch for its whole life.
     */
    public final int kind;
    /**
     * The fragment given to the constructor, held as Object and cast inside each branch. Its class
     * must match the one the kind's branch casts to.
     */
    public final Object owner;

    /**
     * Stores both arguments unchanged and does no checking. The caller picks a kind that matches
     * the fragment it passes.
     */
    public LiveDataObserver2(BindingFragment bindingFragment, int kind) {
        this.kind = kind;
        this.owner = bindingFragment;
    }

    /**
     * Receives every LiveData emission. The type of obj depends on kind: Boolean for 0, 1 and 6,
     * ActionType for 2, ResponseCertificate for 3, a List for 4 and for the signature branch,
     * ResponseOverWorkContent for 5, RequestRemoteWorkLocation for 7 and DailyWorkStatus for 8.
     * Every case ends in return or break, so no case falls through into another.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                DocumentReadFragment documentReadFragment = (DocumentReadFragment) this.owner;
                // The emitted value is unboxed below, so this branch expects a non-null Boolean.
                Boolean isExpand = (Boolean) obj;
                int defaultId = DocumentReadFragment.DEFAULT_ID;
                TextView textView = ((FragmentDocumentReadBinding) documentReadFragment.binding).textView4;
                // True shows the close label with an up arrow, and false shows the more label with
                // a down arrow. The text and the icon always change together.
                textView.setText(isExpand.booleanValue() ? R.string.close : R.string.more);
                ((FragmentDocumentReadBinding) documentReadFragment.binding).imageView.setImageResource(isExpand.booleanValue() ? R.drawable.ic_arrow_up_gray : R.drawable.ic_arrow_down_gray);
                return;
            }
            case 1: {
                DocumentWriteFragment documentWriteFragment = (DocumentWriteFragment) this.owner;
                Boolean isExpanded = (Boolean) obj;
                int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
                // The layout that owns the expand arrow for this screen. Only its image changes
                // here; any content it shows or hides is handled elsewhere.
                ApprovalItemExpandLayout approvalItemExpandLayout = ((FragmentDocumentWriteBinding) documentWriteFragment.binding).approvalItemExpandLayout1;
                // The expand image is set before the view model is told, so the icon already shows
                // the new state when updateLiveData runs.
                approvalItemExpandLayout.setExpandImage(isExpanded);
                // The view model is told after the icon changes, so whatever it recomputes sees
                // the new state.
                documentWriteFragment.getViewModel().updateLiveData();
                return;
            }
            case 2: {
                PostWriteFragment postWriteFragment = (PostWriteFragment) this.owner;
                ActionType actionType = (ActionType) obj;
                int noneValue = PostWriteFragment.NONE;
                FragmentPostWriteBinding fragmentPostWriteBinding = (FragmentPostWriteBinding) postWriteFragment.binding;
                int mappedAction;
                // A null action maps to -1 and an action other than the three listed maps to 0.
                // Neither value matches a branch below, so both leave the toolbar title and board
                // row as they were.
                if (actionType == null) {
                    mappedAction = -1;
                } else {
                    mappedAction = actionType == ActionType.CREATE ? 1 : actionType == ActionType.REPLY ? 2 : actionType == ActionType.MODIFY ? 3 : 0;
                }
                if (mappedAction == 1) {
                    // Create mode only sets the toolbar title; the board title row keeps its arrow
                    // and stays clickable.
                    fragmentPostWriteBinding.viewTopSubNavigationBar.title.setText(postWriteFragment.getString(R.string.post_write));
                } else if (mappedAction == 2) {
                    fragmentPostWriteBinding.viewTopSubNavigationBar.title.setText(postWriteFragment.getString(R.string.reply_write));
                    // Reply mode hides the board selector arrow and makes its container
                    // unclickable, so the board row stops reacting to taps. It also puts the reply
                    // arrow icon at the start of the label.
                    ImageView imageView = fragmentPostWriteBinding.postWriteBoardTitleArrow;
                    ViewKt.goneIfVisible(imageView);
                    fragmentPostWriteBinding.postWriteBoardTitleContainer.setClickable(false);
                    fragmentPostWriteBinding.postWriteLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reply_arrow, 0, 0, 0);
                    // setCompoundDrawablePadding takes pixels, so this is 8 px between the icon
                    // and the label text, not 8 dp.
                    fragmentPostWriteBinding.postWriteLabel.setCompoundDrawablePadding(8);
                } else if (mappedAction == 3) {
                    // Modify mode locks the board row the same way as reply mode, but adds no
                    // reply icon to the label.
                    fragmentPostWriteBinding.viewTopSubNavigationBar.title.setText(postWriteFragment.getString(R.string.modify_post));
                    ImageView arrowView = fragmentPostWriteBinding.postWriteBoardTitleArrow;
                    ViewKt.goneIfVisible(arrowView);
                    fragmentPostWriteBinding.postWriteBoardTitleContainer.setClickable(false);
                }
                return;
            }
            case 3: {
                CertificateDetailFragment certificateDetailFragment = (CertificateDetailFragment) this.owner;
                ResponseCertificate responseCertificate = (ResponseCertificate) obj;
                int initialPosition = CertificateDetailFragment.INITIAL_POSITION;
                // The certificate form list comes from the view model. While it is null, the whole
                // branch does nothing, and the screen keeps whatever list it had before.
                Iterable<ResponseCertificateForm> iterable = certificateDetailFragment.getViewModel().getForms();
                if (iterable != null) {
                    Objects.requireNonNull(OfficeApp.Companion);
                    // The copy button is shown only when the logged-in user has certificates
                    // enabled. This branch never hides it again.
                    if (OfficeApp.loginUserData.isCertificateEnabled()) {
                        ImageButton imageButton = ((FragmentCertificateDetailBinding) certificateDetailFragment.binding).subNavigationBar.imageButtonOne;
                        ViewKt.showIfHidden(imageButton);
                        imageButton.setImageResource(R.drawable.ic_top_copy);
                    }
                    RecyclerView recyclerView = ((FragmentCertificateDetailBinding) certificateDetailFragment.binding).certificateDetailRecyclerView;
                    Context context = recyclerView.getContext();
                    // A fresh layout manager and a fresh adapter are created on every emission, so
                    // each update replaces the previous list wholesale instead of diffing against
                    // it.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    ListAdapter adapter = new CertificateDetailAdapter();
                    ItemAdapterList itemAdapterList = new ItemAdapterList();
                    String documentTitle = responseCertificate.getDocumentTitle();
                    // A missing document title becomes an empty string, so the first row is still
                    // added and stays first.
                    if (documentTitle == null) {
                        documentTitle = "";
                    }
                    CertificateDetailItem titleItem = new CertificateDetailItem(documentTitle, null);
                    itemAdapterList.checkIsMutable();
                    // Inserting at offset plus length appends to the end of the builder. This is
                    // why rows appear in the order they are added here.
                    itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, titleItem);
                    Iterator it = iterable.iterator();
                    // A linear search for the first form whose id equals the certificate's formId,
                    // compared with Objects.equals, so two null ids count as a match. The result
                    // is stored back into obj, which is null when nothing matched.
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        } else {
                            obj = it.next();
                            if (Objects.equals(((ResponseCertificateForm) obj).getId(), responseCertificate.getFormId())) {
                                break;
                            }
                        }
                    }
                    ResponseCertificateForm responseCertificateForm = (ResponseCertificateForm) obj;
                    // The certificate-type row is added only when a matching form exists and its
                    // name is non-null. Otherwise the purpose row follows the title directly.
                    if (responseCertificateForm != null) {
                        String formName = responseCertificateForm.getFormName();
                        if (formName != null) {
                            String certificateLabel = certificateDetailFragment.getString(R.string.certificate);
                            CertificateDetailItem formItem = new CertificateDetailItem(certificateLabel, formName);
                            itemAdapterList.checkIsMutable();
                            itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, formItem);
                        }
                    }
                    String purposeLabel = certificateDetailFragment.getString(R.string.purpose);
                    // Unlike the form row, the purpose row is added even when the purpose is null.
                    CertificateDetailItem purposeItem = new CertificateDetailItem(purposeLabel, responseCertificate.getPurpose());
                    itemAdapterList.checkIsMutable();
                    itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, purposeItem);
                    CertificateStatus status = responseCertificate.getStatus();
                    // A null status drops only the status row. The request-date row that follows
                    // is still added.
                    if (status != null) {
                        int statusTitleId = status.getTitleResourceId();
                        String statusLabel = certificateDetailFragment.getString(R.string.status);
                        String statusText = certificateDetailFragment.getString(statusTitleId);
                        CertificateDetailItem statusItem = new CertificateDetailItem(statusLabel, statusText);
                        itemAdapterList.checkIsMutable();
                        itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, statusItem);
                    }
                    String requestDayLabel = certificateDetailFragment.getString(R.string.request_date);
                    // Converts the creation timestamp, given with millisecond precision, into a
                    // dotted year.month.day form for display.
                    String requestDay = TextUtils2.reformatDate(responseCertificate.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy.MM.dd", false);
                    CertificateDetailItem requestDayItem = new CertificateDetailItem(requestDayLabel, requestDay);
                    itemAdapterList.checkIsMutable();
                    itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, requestDayItem);
                    // Only completed certificates get the deadline and issued-count rows. For
                    // other statuses the list ends at the request date.
                    if (responseCertificate.getStatus() == CertificateStatus.COMPLETE) {
                        String deadlineLabel = certificateDetailFragment.getString(R.string.issue_deadline);
                        StringBuilder deadlineBuilder = new StringBuilder();
                        String expireDate = responseCertificate.getExpireDate();
                        // The deadline text is the reformatted expiry date, a space, then the
                        // localized limit suffix.
                        String deadline = deadlineBuilder.append(expireDate == null ? null
                                : TextUtils2.reformatDate(expireDate, "yyyy-MM-dd", "yyyy.MM.dd")).append(" ")
                                .append(certificateDetailFragment.getString(R.string.limit_until)).toString();
                        CertificateDetailItem deadlineItem = new CertificateDetailItem(deadlineLabel, deadline);
                        itemAdapterList.checkIsMutable();
                        itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, deadlineItem);
                        String issuanceLabel = certificateDetailFragment.getString(R.string.certificate_issued_count);
                        // The count is shown against a fixed total of 5, so an issuance count of 3
                        // renders as "3/5".
                        String issuanceCount = responseCertificate.getIssuanceCnt() + "/5";
                        CertificateDetailItem issuanceItem = new CertificateDetailItem(issuanceLabel, issuanceCount);
                        itemAdapterList.checkIsMutable();
                        itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, issuanceItem);
                    }
                    // The builder is turned into a list and submitted before the adapter is
                    // attached, so the RecyclerView receives a populated adapter.
                    List items = CollectionUtils.build(itemAdapterList);
                    adapter.submitList(items, null);
                    recyclerView.setAdapter(adapter);
                    return;
                }
                return;
            }
            case 4: {
                ChangeWorkCheckRequestFragment changeWorkCheckRequestFragment = (ChangeWorkCheckRequestFragment) this.owner;
                List list = (List) obj;
                int defaultValue2 = 0;
                // Only an AttachmentAdapter already set on the request list receives the new
                // items. With no adapter, or one of another type, the submit is skipped, but the
                // container, count and size below are still updated.
                RecyclerView.Adapter requestAdapter = ((ViewChangeWorkCheckRequestBinding) changeWorkCheckRequestFragment.contentHolder).changeWorkCheckRequestRecyclerView.getAdapter();
                ListAdapter attachmentAdapter;
                if (requestAdapter instanceof AttachmentAdapter) {
                    attachmentAdapter = (AttachmentAdapter) requestAdapter;
                } else {
                    attachmentAdapter = null;
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the list container shows
                // only for a non-empty list. The count and size texts come from the view model's
                // own totals, not from the emitted list.
                if (attachmentAdapter != null) {
                    attachmentAdapter.submitList(list, null);
                }
                ((ViewChangeWorkCheckRequestBinding) changeWorkCheckRequestFragment.contentHolder).changeWorkCheckRequestListContainer.setVisibility(!list.isEmpty() ? 0 : 8);
                ((ViewChangeWorkCheckRequestBinding) changeWorkCheckRequestFragment.contentHolder).changeWorkCheckRequestCount.setText(changeWorkCheckRequestFragment.getString(R.string.count_file, Integer.valueOf(changeWorkCheckRequestFragment.getViewModel().getFileCount())));
                ((ViewChangeWorkCheckRequestBinding) changeWorkCheckRequestFragment.contentHolder).changeWorkCheckRequestPeriod.setText("(" + FormatsKt.convertFileSize(changeWorkCheckRequestFragment.getViewModel().getFileSize()) + ")");
                return;
            }
            case 5: {
                OverWorkRequestFragment overWorkRequestFragment = (OverWorkRequestFragment) this.owner;
                ResponseOverWorkContent responseOverWorkContent = (ResponseOverWorkContent) obj;
                int zero = OverWorkRequestFragment.ZERO;
                // A null content leaves the start time, end time and value text exactly as they
                // were.
                if (responseOverWorkContent != null) {
                    TextView startTimeView = ((ViewWorkRequestBinding) overWorkRequestFragment.contentHolder).workStartTime;
                    // Each raw time string is decoded, and a string that cannot be decoded clears
                    // its TextView rather than keeping the old time.
                    Duration2 startAt = TextUtils2.decodeOrNull(responseOverWorkContent.getStartAt());
                    startTimeView.setText(startAt == null ? null : startAt.formatWithDays("HH:mm"));
                    TextView endTimeView = ((ViewWorkRequestBinding) overWorkRequestFragment.contentHolder).workEndTime;
                    Duration2 endAt = TextUtils2.decodeOrNull(responseOverWorkContent.getEndAt());
                    endTimeView.setText(endAt == null ? null : endAt.formatWithDays("HH:mm"));
                    // The range check runs on the raw strings. Only a non-null result is written
                    // to the value text, so a null result keeps the earlier message.
                    String validateTimeRange = overWorkRequestFragment.validateTimeRange(responseOverWorkContent.getStartAt(), responseOverWorkContent.getEndAt());
                    if (validateTimeRange != null) {
                        ((ViewWorkRequestBinding) overWorkRequestFragment.contentHolder).valueText.setText(validateTimeRange);
                    }
                }
                return;
            }
            case 6: {
                VacationDetailFragment vacationDetailFragment = (VacationDetailFragment) this.owner;
                Boolean isExpanded = (Boolean) obj;
                int initialValue = VacationDetailFragment.initialValue;
                ItemExpandLayout itemExpandLayout = ((FragmentVacationDetailBinding) vacationDetailFragment.binding).itemExpandLayout;
                // As in the document-write branch, the arrow image is updated before the view
                // model hears of the change.
                itemExpandLayout.setExpandImage(isExpanded);
                vacationDetailFragment.getViewModel().onExpandStateChanged();
                return;
            }
            case 7: {
                WorkFromHomePlaceRegisterFragment workFromHomePlaceRegisterFragment = (WorkFromHomePlaceRegisterFragment) this.owner;
                RequestRemoteWorkLocation requestRemoteWorkLocation = (RequestRemoteWorkLocation) obj;
                int defaultArg = WorkFromHomePlaceRegisterFragment.DEFAULT_ARG;
                // The location is read in full before any view changes, because the same latitude
                // and longitude feed both the map selection and the coordinate text.
                String locationName = requestRemoteWorkLocation.getLocationName();
                double latitude = requestRemoteWorkLocation.getLatitude();
                double longitude = requestRemoteWorkLocation.getLongitude();
                // Moves the map selection to the emitted coordinates before the address card is
                // revealed.
                workFromHomePlaceRegisterFragment.selectLocation(latitude, longitude, 50.0f, true);
                FragmentWorkFromHomePlaceRegisterBinding fragmentWorkFromHomePlaceRegisterBinding = (FragmentWorkFromHomePlaceRegisterBinding) workFromHomePlaceRegisterFragment.binding;
                TextView placeGuide = fragmentWorkFromHomePlaceRegisterBinding.workPlaceSelectPlaceGuide;
                // The place guide is hidden and the address container shown, so after the first
                // location arrives the screen shows address details instead of the prompt.
                ViewKt.goneIfVisible(placeGuide);
                LinearLayout linearLayout = fragmentWorkFromHomePlaceRegisterBinding.workFromHomeSettingAddressContainer;
                ViewKt.showIfHidden(linearLayout);
                fragmentWorkFromHomePlaceRegisterBinding.workFromHomeSettingAddress.setText(locationName);
                // Doubles are concatenated with their default string form, so latitude 37.5 and
                // longitude 127.0 display as "37.5 127.0".
                fragmentWorkFromHomePlaceRegisterBinding.workFromHomeSettingCoordinate.setText(latitude + " " + longitude);
                return;
            }
            case 8: {
                WorkStatusFragment workStatusFragment = (WorkStatusFragment) this.owner;
                DailyWorkStatus dailyWorkStatus = (DailyWorkStatus) obj;
                int maxCalendarHeight = 0;
                Objects.requireNonNull(workStatusFragment);
                // Each operand is 1 or 0, so the bitwise AND is non-zero only when both the record
                // data and the plan data are present. Only then is the type selector shown;
                // otherwise it is hidden.
                if (((dailyWorkStatus.dailyWorkData != null ? 1 : 0) & (dailyWorkStatus.dailyWorkPlan != null ? 1 : 0)) != 0) {
                    TextView typeSelector = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDailyWorkTypeSelector;
                    ViewKt.showIfHidden(typeSelector);
                } else {
                    TextView typeSelector = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDailyWorkTypeSelector;
                    ViewKt.goneIfVisible(typeSelector);
                }
                // The write button is shown on every emission, whatever data arrived.
                ImageButton writeButton = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusWriteBtn;
                ViewKt.showIfHidden(writeButton);
                LocalDate localDate = dailyWorkStatus.localDate;
                // The type enum's ordinal plus one gives 1 for its first constant and 2 for its
                // second. Value 2 picks the plan wording in the title below and also the plan
                // branch of the switch further down.
                int type = dailyWorkStatus.type.ordinal() + 1;
                TextView dateTitle = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDateTitle;
                StringBuilder builder = new StringBuilder();
                String dateFormat = workStatusFragment.getString(R.string.day_work_date_format);
                // The title is the date formatted with the localized pattern, a space, then either
                // the plan label (type 2) or the actual-work label (any other type).
                StringBuilder dateBuilder = builder.append(FormatsKt.formatDate(localDate, dateFormat)).append(' ');
                GridSpanHelper.validate(type);
                dateTitle.setText(dateBuilder.append(workStatusFragment.getString(type == 2 ? R.string.day_work_plan : R.string.day_work_actual)).toString());
                // Without monthly work data, nothing below runs. Only the selector, the write
                // button and the date title above have been updated for this emission.
                if (dailyWorkStatus.workDataFromMonthlyWorkData != null) {
                    int workType = dailyWorkStatus.type.ordinal() + 1;
                    switch (workType) {
                        case 1: {
                            // The record branch needs record data. It also stops if the fragment
                            // has no context, for example when it is not attached, since the title
                            // color is read from that context.
                            if (dailyWorkStatus.dailyWorkData == null) {
                                break;
                            }
                            ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDailyWorkTypeSelector.setText(workStatusFragment.getString(R.string.select_work_record));
                            ResponseDailyWorkData responseDailyWorkData = dailyWorkStatus.dailyWorkData;
                            ResponseUserWorkData responseUserWorkData = dailyWorkStatus.workDataFromMonthlyWorkData;
                            Context context = workStatusFragment.getContext();
                            if (context == null) {
                                break;
                            }
                            ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusTitle.setTextColor(context.getColor(R.color.textColorPrimary));
                            Group dataGroup = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDailyDataGroup;
                            ViewKt.goneIfVisible(dataGroup);
                            // Absence is counted only when the day is not marked as an exception.
                            // The non-short-circuit & evaluates both getters either way.
                            boolean isAbsence = !responseUserWorkData.isExcept() & responseUserWorkData.isAbsence();
                            Duration2 totalWorkTime = TextUtils2.decodeOrNull(responseDailyWorkData.getTotalWorkTime());
                            if (totalWorkTime != null) {
                                String totalTimeText;
                                // A whole number of hours uses the hours-only format. For example,
                                // 8h 0m passes 8, while 7h 30m uses the hour-and-minute format
                                // with 7 and 30. An undecodable total leaves the previous title.
                                if (totalWorkTime.minutes == 0) {
                                    totalTimeText = workStatusFragment.getString(R.string.work_hour_format, totalWorkTime.hours);
                                } else {
                                    totalTimeText = workStatusFragment.getString(R.string.time_hour_min_format, totalWorkTime.hours, totalWorkTime.minutes);
                                }
                                ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusTitle.setText(workStatusFragment.getString(R.string.total_work_title, totalTimeText));
                            }
                            // Non-personal rules set a rule-specific title. This may replace the
                            // total-work title just written.
                            if (!responseUserWorkData.getRuleType().isPersonal()) {
                                ApplyScope ruleType = responseUserWorkData.getRuleType();
                                // OFF1 maps to 1, OFF2 to 2 and EXCEPT to 3. Any other
                                // non-personal scope maps to 0 and leaves the title unchanged.
                                switch (ruleType == ApplyScope.OFF1 ? 1 : ruleType == ApplyScope.OFF2 ? 2 : ruleType == ApplyScope.EXCEPT ? 3 : 0) {
                                    case 1:
                                    case 2: {
                                        LocalDate localDateFromWorkDate = responseUserWorkData.getLocalDateFromWorkDate();
                                        if (localDateFromWorkDate == null) {
                                            break;
                                        }
                                        // Both OFF scopes use the holiday title. It is skipped
                                        // when the work date cannot be parsed into a LocalDate.
                                        workStatusFragment.updateHolidayTitle(localDateFromWorkDate, responseUserWorkData.getRuleType());
                                        break;
                                    }
                                    // For EXCEPT, a day-off type that is not a weekday supplies
                                    // the title. Otherwise the rule type's own title resource is
                                    // used.
                                    case 3: {
                                        ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusTitle
                                                .setText(responseUserWorkData.getWorkDayOffType().isNotWeekDay()
                                                ? workStatusFragment.getString(responseUserWorkData.getWorkDayOffType().getTitleResourceId())
                                                : workStatusFragment.getString(responseUserWorkData.getRuleType().getTitleResourceId()));
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                // A non-personal day with no timeline details and no full-day
                                // vacation clears the particular list for that date and stops
                                // here. The timeline adapter is left untouched.
                                if (responseDailyWorkData.getDetails().isEmpty() && !responseDailyWorkData.isDayVacation()) {
                                    workStatusFragment.updateParticularList(responseUserWorkData.getWorkDate(), EmptyList.INSTANCE);
                                    break;
                                }
                            }
                            // A full-day vacation shows a status view instead of the timeline,
                            // with the vacation title falling back to the generic vacation string.
                            if (responseDailyWorkData.isDayVacation()) {
                                String dayVacationTitleOrNull = responseDailyWorkData.getDayVacationTitleOrNull();
                                if (dayVacationTitleOrNull == null) {
                                    dayVacationTitleOrNull = workStatusFragment.getString(R.string.vacation);
                                }
                                String workDate = responseDailyWorkData.getWorkDate();
                                Iterable<ResponseOverworkData> overworkData = responseDailyWorkData.getOverworkData();
                                List overworkStates;
                                if (overworkData == null) {
                                    overworkStates = null;
                                } else {
                                    // Sized from the source collection when it has a known size,
                                    // or 10 otherwise. Each overwork entry becomes one
                                    // OverworkState, in the same order.
                                    ArrayList overworkStateList = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(overworkData, 10));
                                    for (ResponseOverworkData responseOverworkData : overworkData) {
                                        overworkStateList.add(new WorkState.OverworkState(responseOverworkData));
                                    }
                                    overworkStates = overworkStateList;
                                }
                                // A missing overwork list is passed as an empty list, so
                                // showDailyStatus always receives a non-null list.
                                workStatusFragment.showDailyStatus(dayVacationTitleOrNull, workDate, overworkStates == null ? EmptyList.INSTANCE : overworkStates);
                                break;
                            }
                            // Only regular work days reach this point. The detail group is shown
                            // again, and the additional reference line is hidden because only the
                            // plan view fills it.
                            Group visibleDataGroup = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDailyDataGroup;
                            ViewKt.showIfHidden(visibleDataGroup);
                            TextView additionalReference = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusTitleAdditionalReference;
                            ViewKt.goneIfVisible(additionalReference);
                            String workDate = responseDailyWorkData.getWorkDate();
                            // Rows are appended in a fixed order: vacations, then overwork
                            // entries, then a single empty-state row when the day counts as an
                            // absence.
                            ItemAdapterList itemAdapterList = new ItemAdapterList();
                            Iterable<ResponseVacationData> vacationData = responseDailyWorkData.getVacationData();
                            if (vacationData != null) {
                                for (ResponseVacationData responseVacationData : vacationData) {
                                    WorkState.VacationState vacationState = new WorkState.VacationState(responseVacationData);
                                    itemAdapterList.checkIsMutable();
                                    itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, vacationState);
                                }
                            }
                            Iterable<ResponseOverworkData> overworkData = responseDailyWorkData.getOverworkData();
                            if (overworkData != null) {
                                for (ResponseOverworkData responseOverworkData : overworkData) {
                                    WorkState.OverworkState overworkState = new WorkState.OverworkState(responseOverworkData);
                                    itemAdapterList.checkIsMutable();
                                    itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, overworkState);
                                }
                            }
                            // The empty-state row is added last and at most once, and only when
                            // the absence flag computed above is true.
                            if (isAbsence) {
                                WorkState.EmptyState emptyState = WorkState.EmptyState.INSTANCE;
                                itemAdapterList.checkIsMutable();
                                itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, emptyState);
                            }
                            workStatusFragment.updateParticularList(workDate, CollectionUtils.build(itemAdapterList));
                            // A new timeline adapter is attached on each emission. It is backed by
                            // a time source built from the day's record and the fragment.
                            DailyWorkTimeSource dailyWorkTimeSource = new DailyWorkTimeSource(responseDailyWorkData, workStatusFragment);
                            TimelineAdapter timelineAdapter = new TimelineAdapter(dailyWorkTimeSource);
                            ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDetailStateRecyclerView.setAdapter(timelineAdapter);
                            Iterable<ResponseDailyWorkData.Details> details = responseDailyWorkData.getDetails();
                            // Each detail entry becomes one ResponseTimeTable in the same order.
                            // They are handed to the adapter together with the work date, so its
                            // item count is known right after.
                            ArrayList<ResponseTimeTable> timeTables = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(details, 10));
                            for (ResponseDailyWorkData.Details detail : details) {
                                timeTables.add(new ResponseTimeTable(detail));
                            }
                            timelineAdapter.setTimeTables(timeTables, responseDailyWorkData.getWorkDate());
                            // The recycler view is hidden when the timeline has no rows and shown
                            // again when it has some.
                            if (timelineAdapter.getItemCount() == 0) {
                                RecyclerView detailRecyclerView = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDetailStateRecyclerView;
                                ViewKt.goneIfVisible(detailRecyclerView);
                            } else {
                                ViewKt.showIfHidden(((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDetailStateRecyclerView);
                            }
                            break;
                        }
                        case 2: {
                            // The plan branch mirrors the record branch. It needs plan data and an
                            // attached context, and it starts by resetting the title color and
                            // hiding the detail group.
                            if (dailyWorkStatus.dailyWorkPlan == null) {
                                break;
                            }
                            ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDailyWorkTypeSelector.setText(workStatusFragment.getString(R.string.select_work_plan));
                            ResponseDailyWorkPlan responseDailyWorkPlan = dailyWorkStatus.dailyWorkPlan;
                            ResponseUserWorkData responseUserWorkData = dailyWorkStatus.workDataFromMonthlyWorkData;
                            Context context = workStatusFragment.getContext();
                            if (context == null) {
                                break;
                            }
                            ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusTitle.setTextColor(context.getColor(R.color.textColorPrimary));
                            Group dataGroup = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDailyDataGroup;
                            ViewKt.goneIfVisible(dataGroup);
                            // For non-personal rules, the holiday title uses the plan's rule type,
                            // not the monthly data's. Unlike the record branch, any day that is
                            // not a full-day vacation stops here with an empty list, whether or
                            // not the plan has entries.
                            if (!responseUserWorkData.getRuleType().isPersonal()) {
                                LocalDate localDateFromWorkDate = responseUserWorkData.getLocalDateFromWorkDate();
                                if (localDateFromWorkDate != null) {
                                    workStatusFragment.updateHolidayTitle(localDateFromWorkDate, responseDailyWorkPlan.getRuleType());
                                }
                                if (!responseDailyWorkPlan.isDayVacation()) {
                                    workStatusFragment.updateParticularList(responseUserWorkData.getWorkDate(), EmptyList.INSTANCE);
                                    break;
                                }
                            }
                            // A full-day vacation in the plan shows the vacation status view, just
                            // as the record branch does.
                            if (responseDailyWorkPlan.isDayVacation()) {
                                String dayVacationTitleOrNull = responseDailyWorkPlan.getDayVacationTitleOrNull();
                                if (dayVacationTitleOrNull == null) {
                                    dayVacationTitleOrNull = workStatusFragment.getString(R.string.vacation);
                                }
                                String workDate = responseDailyWorkPlan.getWorkDate();
                                Iterable<ResponseOverworkData> overworkData = responseDailyWorkPlan.getOverworkData();
                                List overworkStates;
                                if (overworkData == null) {
                                    overworkStates = null;
                                } else {
                                    ArrayList overworkStateList = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(overworkData, 10));
                                    overworkStates = overworkStateList;
                                    for (ResponseOverworkData responseOverworkData : overworkData) {
                                        overworkStateList.add(new WorkState.OverworkState(responseOverworkData));
                                    }
                                }
                                workStatusFragment.showDailyStatus(dayVacationTitleOrNull, workDate, overworkStates == null ? EmptyList.INSTANCE : overworkStates);
                                break;
                            }
                            Group visibleDataGroup = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDailyDataGroup;
                            ViewKt.showIfHidden(visibleDataGroup);
                            ApplyScope ruleType = responseDailyWorkPlan.getRuleType();
                            Objects.requireNonNull(ruleType);
                            // Objects.requireNonNull makes a null rule type throw here rather than
                            // fall through to the title lookup.
                            int isRule = ruleType == ApplyScope.RULE ? 1 : 0;
                            ApplyScope ruleType2 = responseDailyWorkPlan.getRuleType();
                            Objects.requireNonNull(ruleType2);
                            String ruleName;
                            // RULE and SELF plans show their own rule name. Every other scope
                            // shows the localized title of that scope.
                            if ((isRule | (ruleType2 == ApplyScope.SELF ? 1 : 0)) != 0) {
                                ruleName = responseDailyWorkPlan.getRuleName();
                            } else {
                                ruleName = workStatusFragment.getString(responseDailyWorkPlan.getRuleType().getTitleResourceId());
                            }
                            ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusTitle.setText(workStatusFragment.getString(R.string.work_plan_title, ruleName));
                            ResponseDailyWorkPlan.WorkTimeData workTimeData = responseDailyWorkPlan.getWorkTimeData();
                            if (workTimeData != null) {
                                String workHour = workTimeData.getWorkHour();
                                if (workHour != null) {
                                    TextView additionalReference = ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusTitleAdditionalReference;
                                    Duration2 workHourTime = TextUtils2.decodeOrNull(workHour);
                                    // Only the hours field of the decoded value is shown, so a
                                    // plan of 8 hours 30 minutes shows 8. Without work time data
                                    // or a work hour, the reference line keeps its previous text.
                                    additionalReference.setText(workStatusFragment.getString(R.string.work_hour_basis, String.valueOf(workHourTime == null ? null : Integer.valueOf(workHourTime.hours))));
                                }
                            }
                            String workDate = responseDailyWorkPlan.getWorkDate();
                            // Plan rows are appended as vacations, then extra work time entries,
                            // then at most one holiday extra work row, then overwork entries.
                            ItemAdapterList itemAdapterList = new ItemAdapterList();
                            Iterable<ResponseVacationData> vacationData = responseDailyWorkPlan.getVacationData();
                            if (vacationData != null) {
                                for (ResponseVacationData responseVacationData : vacationData) {
                                    WorkState.VacationState vacationState = new WorkState.VacationState(responseVacationData);
                                    itemAdapterList.checkIsMutable();
                                    itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, vacationState);
                                }
                            }
                            Iterable<ResponseExtraWorkTimeData> extraWorkTimeData = responseDailyWorkPlan.getExtraWorkTimeData();
                            if (extraWorkTimeData != null) {
                                for (ResponseExtraWorkTimeData responseExtraWorkTimeData : extraWorkTimeData) {
                                    WorkState.ExtraWorkTimeState extraWorkTimeState = new WorkState.ExtraWorkTimeState(responseExtraWorkTimeData);
                                    itemAdapterList.checkIsMutable();
                                    itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, extraWorkTimeState);
                                }
                            }
                            ResponseHolidayExtraWorkData holidayExtraWorkData = responseDailyWorkPlan.getHolidayExtraWorkData();
                            if (holidayExtraWorkData != null) {
                                WorkState.HolidayExtraWorkState holidayExtraWorkState = new WorkState.HolidayExtraWorkState(holidayExtraWorkData);
                                itemAdapterList.checkIsMutable();
                                itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, holidayExtraWorkState);
                            }
                            Iterable<ResponseOverworkData> overworkData = responseDailyWorkPlan.getOverworkData();
                            if (overworkData != null) {
                                for (ResponseOverworkData responseOverworkData : overworkData) {
                                    WorkState.OverworkState overworkState = new WorkState.OverworkState(responseOverworkData);
                                    itemAdapterList.checkIsMutable();
                                    itemAdapterList.addAtInternal(itemAdapterList.offset + itemAdapterList.length, overworkState);
                                }
                            }
                            workStatusFragment.updateParticularList(workDate, CollectionUtils.build(itemAdapterList));
                            ((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDetailStateRecyclerView.setAdapter(new WorkDetailAdapter(responseDailyWorkPlan));
                            // A day before without timeline rows may have hidden the list.
                            ViewKt.showIfHidden(((FragmentWorkStatusBinding) workStatusFragment.binding).workStatusDetailStateRecyclerView);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                // Reached for every kind outside 0 to 8. The owner must be a SignatureFragment and
                // the value a list of ResponseSignature.
                SignatureFragment signatureFragment = (SignatureFragment) this.owner;
                List signatures = (List) obj;
                // An empty list hides the whole signature section; when items return it is shown
                // again if signatures are in use (the switch, as SignatureFragment.updateSelection).
                if (signatures.isEmpty()) {
                    ((FragmentSignatureBinding) signatureFragment.binding).signatureListLayout.setVisibility(8);
                } else {
                    ((FragmentSignatureBinding) signatureFragment.binding).signatureListLayout.setVisibility(OfficeApp.Companion.getPrefs().isUseSignature() ? 0 : 8);
                    // When the list already has a SelectAdapter, it is reused. Its items are
                    // swapped and a full refresh is requested, and the current selection inside
                    // that adapter is kept.
                    RecyclerView.Adapter signatureAdapter = ((FragmentSignatureBinding) signatureFragment.binding).signatureList.getAdapter();
                    SelectAdapter selectAdapter;
                    if (signatureAdapter instanceof SelectAdapter) {
                        selectAdapter = (SelectAdapter) signatureAdapter;
                    } else {
                        selectAdapter = null;
                    }
                    if (selectAdapter != null) {
                        selectAdapter.items = signatures;
                        selectAdapter.notifyDataSetChanged();
                    } else {
                        // With no SelectAdapter yet, the signature whose number equals the stored
                        // selected id is found by Objects.equals, first match wins. A new adapter
                        // is then created with that signature preselected, or with null when none
                        // matches.
                        RecyclerView recyclerView = ((FragmentSignatureBinding) signatureFragment.binding).signatureList;
                        Iterator it = signatures.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            if (Objects.equals(((ResponseSignature) obj).getNo(), OfficeApp.Companion.getPrefs().getSelectSignatureId())) {
                                break;
                            }
                        }
                        // 28 is the default-argument mask for the three null arguments
                        recyclerView.setAdapter(new SelectAdapter(signatures, obj, null, null, null, signatureFragment));
                        return;
                    }
                }
                return;
            }
        }
    }
}
