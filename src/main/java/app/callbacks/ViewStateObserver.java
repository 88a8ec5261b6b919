/*
 * Dispatches LiveData updates to one of several screens, chosen by the kind number given at
 * construction, and separately handles an activity result for the post writing screen. onChanged
 * casts the target to the fragment or bottom sheet that the kind selects and writes the value into
 * that screen's binding. The cases cover the post check box, the preview web view with its session
 * cookie, the holiday work request detail with its rule and overtime text, the vacation request
 * button label, and the repeat option selection. onActivityResult ignores kind, treats the target
 * as a PostWriteFragment and passes each returned uri to handleSingleUri.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.attendance.RequestAction;
import app.common.NumberUtils;
import app.hr.Duration2;
import app.hr.ui.HolidayWorkRequestDetailFragment;
import app.hr.ui.VacationRequestFragment;
import app.join.RangeTextJoiner;
import app.mail.select.BaseBottomSheet;
import app.mail.select.PolarisPreviewFragment;
import app.schedule.ui.SelectRepeatBottomSheet;
import app.text.TextJoiner;
import app.ui.PostReadFragment;
import app.ui.PostWriteFragment;
import app.util3.TextUtils2;
import app.util3.ViewKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import office.types.ViewType;

import kr.co.solvemex.office.databinding.BottomSheetSelectRepeatBinding;
import kr.co.solvemex.office.databinding.FragmentPolarisPreviewBinding;
import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding;
import kr.co.solvemex.office.databinding.ViewHolidayWorkRequestDetailBinding;
import kr.co.solvemex.office.databinding.ViewVacationRequestBinding;
import kr.co.solvemex.office.network.model.hrwork.ResponseHolidayWorkRequestDocument;
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule;
import kr.co.solvemex.office.R;

public final class ViewStateObserver implements Observer, ActivityResultCallback {
    /**
     * Chooses the onChanged case: 2, 4, 5 and 6 have their own cases, and any other value falls to
     * the repeat bottom sheet.
     */
    public final int kind;
    /**
     * The screen object the callbacks update; its runtime type must match the case the kind
     * selects, or the cast throws ClassCastException.
     */
    public final Object target;

    public ViewStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        PostWriteFragment this$0 = (PostWriteFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        int i = PostWriteFragment.NONE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // -1 is Activity.RESULT_OK; any other result code handles nothing.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // unit records whether the single data uri was handled. It stays null when there is no
            // intent or no data uri.
            Unit unit = null;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // A uri in getData is handled on its own, and the clip data is then not read.
                    this$0.handleSingleUri(data, false);
                    unit = Unit.INSTANCE;
                }
            }
            // without a single uri, every uri of the clip data is handled
            if (unit == null) {
                Intent intent2 = result.getData();
                if (intent2 != null) {
                    ClipData clipData = intent2.getClipData();
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        // Each clip item's uri is handled in order, so three picked items give
                        // three handleSingleUri calls; a null item uri fails the not-null check.
                        for (int i2 = 0; i2 < itemCount; i2++) {
                            Uri uri2 = clipData.getItemAt(i2).getUri();
                            Intrinsics.checkNotNullExpressionValue(uri2, "uri");
                            this$0.handleSingleUri(uri2, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 2: {
                // Copies the incoming ViewType's checked state into the check box, then calls
                // updateLiveData on the view model.
                PostReadFragment this$0 = (PostReadFragment) this.target;
                ViewType checkState = (ViewType) obj;
                PostReadFragment.Companion companion = PostReadFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentPostReadBinding) viewBinding).postReadCheckBox.setChecked(checkState.isChecked());
                this$0.getViewModel().updateLiveData();
                return;
            }
            case 4: {
                // Needs both a binding and its web view; without them the session id is ignored
                // and no page loads.
                PolarisPreviewFragment this$0 = (PolarisPreviewFragment) this.target;
                String webSessionId = (String) obj;
                int i = 0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentPolarisPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    WebView webView = binding.webView;
                    if (webView != null) {
                        // Cookies, third-party ones for this web view included, are accepted
                        // before the session cookie is set.
                        this$0.getPolarisPreviewViewModel().cookieManager.setAcceptCookie(true);
                        this$0.getPolarisPreviewViewModel().cookieManager.setAcceptThirdPartyCookies(webView, true);
                        CookieManager cookieManager = this$0.getPolarisPreviewViewModel().cookieManager;
                        Intrinsics.checkNotNullExpressionValue(cookieManager, "polarisPreviewViewModel.cookieManager");
                        Intrinsics.checkNotNullExpressionValue(webSessionId, "webSessionId");
                        // The session id is stored as a PHPSESSID cookie for the preview domain
                        // before loadUrl, so the first page request can already carry it.
                        cookieManager.setCookie(".office.example", "PHPSESSID=" + webSessionId);
                        String previewUrl = null;
                        // The page address is read from the fragment arguments under previewUrl;
                        // with no arguments or no such key, nothing is loaded.
                        Bundle arguments = this$0.getArguments();
                        if (arguments != null) {
                            previewUrl = arguments.getString("previewUrl");
                        }
                        if (previewUrl != null) {
                            webView.loadUrl(previewUrl);
                        }
                    }
                }
                return;
            }
            case 5: {
                // Fills the holiday work request detail from the received document: header fields
                // first, then the day rule text, then the overtime range.
                HolidayWorkRequestDetailFragment fragment = (HolidayWorkRequestDetailFragment) this.target;
                ResponseHolidayWorkRequestDocument document = (ResponseHolidayWorkRequestDocument) obj;
                int i = 0;
                // Intrinsics.checkNotNull throws NullPointerException if the main binding is gone.
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                FragmentWorkRequestDetailBinding binding = (FragmentWorkRequestDetailBinding) viewBinding;
                binding.targetUserName.setText(document.getContent().getTargetUser().getName());
                TextView workDateView = binding.workDate;
                String workDate = document.getContent().getWorkDate();
                String dateFormat = fragment.getString(R.string.date_format_year_month_day_e);
                Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(R.string.date_format_year_month_day_e)");
                // The work date arrives as yyyy-MM-dd and is rewritten with the date pattern held
                // in the string resource.
                workDateView.setText(TextUtils2.reformatDate(workDate, "yyyy-MM-dd", dateFormat, false));
                binding.commentText.setText(document.getContent().getConvertComment());
                // The month basis and plan go to bindMonthSummary before the content binding is
                // used.
                fragment.bindMonthSummary(document.getContent().getMonthBasis(), document.getContent().getMonthPlan());
                ViewBinding contentViewBinding = fragment.contentBinding;
                Intrinsics.checkNotNull(contentViewBinding);
                ViewHolidayWorkRequestDetailBinding detailBinding = (ViewHolidayWorkRequestDetailBinding) contentViewBinding;
                ResponseHolidayWorkRequestDocument.Content.WorkData workData = document.getContent().getWorkData();
                ResponseHolidayWorkRequestDocument.Content.WorkData.DayRules dayRules = workData.getDayRules();
                // Day rules decide the rule section. If present, the group goes to ViewKt.show and
                // the name and text are filled; if absent, the group goes to ViewKt.gone.
                if (dayRules != null) {
                    Group ruleGroup = detailBinding.holidayWorkRequestDetailWorkRuleGroup;
                    Intrinsics.checkNotNullExpressionValue(ruleGroup, "holidayWorkRequestDetailWorkRuleGroup");
                    ViewKt.show(ruleGroup);
                    detailBinding.holidayWorkRequestDetailWorkRuleName.setText(dayRules.getName());
                    TextView ruleView = detailBinding.holidayWorkRequestDetailWorkRule;
                    // The day rules are wrapped in a ResponseWorkRule, whose rule detail, rest
                    // list and hour getters feed the text below.
                    ResponseWorkRule rule = new ResponseWorkRule(dayRules);
                    ResponseWorkRule.Rule ruleDetail = rule.getRule();
                    // ruleText stays null unless the rule detail exists, start and end decode, and
                    // a Context is present; setText(null) then empties the rule view.
                    SpannableString ruleText = null;
                    if (ruleDetail != null) {
                        // Start and end are both required; if either decodes to null, the text is
                        // never built.
                        Duration2 startTime = TextUtils2.decodeOrNull(ruleDetail.getStartAt());
                        String start = startTime == null ? null : startTime.formatPattern("HH:mm");
                        if (start != null) {
                            Duration2 endTime = TextUtils2.decodeOrNull(ruleDetail.getEndAt());
                            String end = endTime == null ? null : endTime.formatPattern("HH:mm");
                            if (end != null) {
                                String requiredStartAt = ruleDetail.getRequiredStartAt();
                                Duration2 requiredStartTime;
                                String requiredStart;
                                // Required start and end are optional; either one falls back to an
                                // empty string instead of stopping the build.
                                if (requiredStartAt != null && (requiredStartTime = TextUtils2.decodeOrNull(requiredStartAt)) != null) {
                                    requiredStart = requiredStartTime.formatPattern("HH:mm");
                                } else {
                                    requiredStart = "";
                                }
                                String requiredEndAt = ruleDetail.getRequiredEndAt();
                                Duration2 requiredEndTime;
                                String requiredEnd;
                                if (requiredEndAt != null && (requiredEndTime = TextUtils2.decodeOrNull(requiredEndAt)) != null) {
                                    requiredEnd = requiredEndTime.formatPattern("HH:mm");
                                } else {
                                    requiredEnd = "";
                                }
                                // First line: a label chosen by rule type, then the work time. A
                                // self rule shows start and end joined by TextJoiner, or the
                                // not-specified text when the start time is unused; any other rule
                                // shows only the start.
                                String text = "" + fragment.getString(rule.isSelfRuleType() ? R.string.label_for_login : R.string.label_baseline) + " - ";
                                String workTime;
                                if (rule.isSelfRuleType()) {
                                    if (ruleDetail.isUseStartTime()) {
                                        workTime = TextJoiner.join(start, " ~ ", end);
                                    } else {
                                        workTime = fragment.getString(R.string.not_specified);
                                        Intrinsics.checkNotNullExpressionValue(workTime, "getString(R.string.not_specified)");
                                    }
                                } else {
                                    workTime = start;
                                }
                                // Second line: a self rule shows the required range or the
                                // not-specified text, and any other rule shows the end. A non-self
                                // rule from 09:00 to 18:00 puts 09:00 on line one and 18:00 on
                                // line two.
                                text = text + workTime + "\n" + fragment.getString(rule.isSelfRuleType() ? R.string.label_designation_period : R.string.label_designation_time) + " - ";
                                String requiredTime;
                                if (rule.isSelfRuleType()) {
                                    if (ruleDetail.isUseRequiredWork()) {
                                        requiredTime = TextJoiner.join(requiredStart, " ~ ", requiredEnd);
                                    } else {
                                        requiredTime = fragment.getString(R.string.not_specified);
                                        Intrinsics.checkNotNullExpressionValue(requiredTime, "getString(R.string.not_specified)");
                                    }
                                } else {
                                    requiredTime = end;
                                }
                                // Third line lists the breaks, or the not-exist text when the rule
                                // has no rest type.
                                text = text + requiredTime + "\n" + fragment.getString(R.string.label_break) + " - ";
                                if (!rule.isExistRestType()) {
                                    text = text + fragment.getString(R.string.not_exist);
                                } else {
                                    Iterable restTimeList = rule.getRestTimeList();
                                    if (restTimeList != null) {
                                        int index = 0;
                                        for (Object item : restTimeList) {
                                            int nextIndex = index + 1;
                                            // Throws if the running index wraps past
                                            // Integer.MAX_VALUE.
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            ResponseWorkRule.RestTime time = (ResponseWorkRule.RestTime) item;
                                            // Every break after the first is preceded by a comma
                                            // and space.
                                            if (index > 0) {
                                                text = text + ", ";
                                            }
                                            // A break with both ends is shown as a clock range.
                                            // Otherwise it uses the after-hour format with
                                            // afterHour and minute. With neither, the entry adds
                                            // only its separator.
                                            if (time.getStartAt() != null && time.getEndAt() != null) {
                                                Duration2 restStartTime = TextUtils2.decodeOrNull(time.getStartAt());
                                                Duration2 restEndTime = TextUtils2.decodeOrNull(time.getEndAt());
                                                text = RangeTextJoiner.join(text, restStartTime == null ? null : restStartTime.formatPattern("HH:mm"), " ~ ", restEndTime == null ? null : restEndTime.formatPattern("HH:mm"));
                                            } else if (time.getAfterHour() != null && time.getMinute() != null) {
                                                text = text + fragment.getString(R.string.rest_time_after_format, time.getAfterHour(), time.getMinute());
                                            }
                                            index = nextIndex;
                                        }
                                    }
                                }
                                // The rule lines end with a newline, so the hour summary starts on
                                // its own line.
                                text = text + "\n";
                                Context context = fragment.getContext();
                                if (context != null) {
                                    // length marks where the hour summary begins, so the span
                                    // below covers only the summary.
                                    int length = text.length();
                                    String summary = new StringBuilder(text).append(fragment.getString(R.string.basic_work_hours)).append(' ').toString();
                                    // The summary reads basic hours, extended hours, then the
                                    // total. The total is NumberUtils.plus of workHour and
                                    // overworkHour, and each value is formatted by
                                    // TextUtils2.formatDuration.
                                    summary = new StringBuilder(summary).append(TextUtils2.formatDuration(rule.getWorkHour(), context)).append(" | ").toString();
                                    summary = new StringBuilder(summary).append(fragment.getString(R.string.extended_work_hours)).append(' ').toString();
                                    summary = new StringBuilder(summary).append(TextUtils2.formatDuration(rule.getOverworkHour(), context)).append(" | ").toString();
                                    summary = new StringBuilder(summary).append(fragment.getString(R.string.total_work_hours)).append(' ').toString()
                                            + TextUtils2.formatDuration(NumberUtils.plus(rule.getWorkHour(), rule.getOverworkHour()), context);
                                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
                                    // inserted at either edge of the summary range does not take
                                    // the style.
                                    ruleText = new SpannableString(summary);
                                    // the hour summary after the rule lines is bold
                                    ruleText.setSpan(new StyleSpan(1), length, summary.length(), 33);
                                }
                            }
                        }
                    }
                    // Also runs when the build stopped early, which clears any earlier rule text.
                    ruleView.setText(ruleText);
                } else {
                    Group ruleGroup = detailBinding.holidayWorkRequestDetailWorkRuleGroup;
                    Intrinsics.checkNotNullExpressionValue(ruleGroup, "holidayWorkRequestDetailWorkRuleGroup");
                    ViewKt.gone(ruleGroup);
                }
                // Overtime appears only when the start and end strings are both non-empty. The
                // divider is shown only when day rules also exist.
                if (workData.getOverworkStartAt().length() > 0 && workData.getOverworkEndAt().length() > 0) {
                    if (dayRules != null) {
                        View divider = detailBinding.holidayWorkRequestDetailDivider;
                        Intrinsics.checkNotNullExpressionValue(divider, "holidayWorkRequestDetailDivider");
                        ViewKt.show(divider);
                    }
                    Duration2 overworkTimeDiff = workData.getOverworkTimeDiff();
                    // A null time difference is shown as Duration2.ZERO rather than skipping the
                    // text.
                    Duration2 timeDiff = overworkTimeDiff == null ? Duration2.ZERO : overworkTimeDiff;
                    Group overWorkGroup = detailBinding.holidayWorkRequestDetailOverWorkGroup;
                    Intrinsics.checkNotNullExpressionValue(overWorkGroup, "holidayWorkRequestDetailOverWorkGroup");
                    ViewKt.show(overWorkGroup);
                    TextView overWorkView = detailBinding.holidayWorkRequestDetailOverWork;
                    StringBuilder builder = new StringBuilder();
                    Duration2 overworkStartTime = workData.getOverworkStartTime();
                    // Builds start - end(difference), such as "18:00 - 20:30(" followed by the
                    // localized difference and ")". An end time that decodes to null appends an
                    // empty string.
                    builder.append(overworkStartTime == null ? "" : overworkStartTime.formatPattern("HH:mm")).append(" - ");
                    Duration2 overworkEndTime = workData.getOverworkEndTime();
                    builder.append(overworkEndTime == null ? "" : overworkEndTime.formatPattern("HH:mm")).append("(");
                    Context context = fragment.getContext();
                    String overWorkText = builder.append(context != null ? timeDiff.toLocalizedString(context) : null).append(")").toString();
                    Intrinsics.checkNotNullExpressionValue(overWorkText, "StringBuilder().apply(builderAction).toString()");
                    overWorkView.setText(overWorkText);
                }
                return;
            }
            case 6: {
                VacationRequestFragment this$0 = (VacationRequestFragment) this.target;
                RequestAction requestAction = (RequestAction) obj;
                int i = 0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // EMPTY leaves the button text unchanged. CANCEL shows the cancel-vacation text,
                // and every other action shows the request-vacation text.
                if (requestAction != RequestAction.EMPTY) {
                    ViewBinding contentViewBinding = this$0.contentHolder;
                    // contentHolder must be bound for any non-EMPTY action, or checkNotNull
                    // throws.
                    Intrinsics.checkNotNull(contentViewBinding);
                    ((ViewVacationRequestBinding) contentViewBinding).requestButton
                            .setText(requestAction == RequestAction.CANCEL ? this$0.getString(R.string.cancel_vacation) : this$0.getString(R.string.request_vacation));
                }
                return;
            }
            default: {
                BaseBottomSheet this$0 = (SelectRepeatBottomSheet) this.target;
                Integer integer = (Integer) obj;
                int i = SelectRepeatBottomSheet.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(integer, "it");
                // -1 selects no repeat, 0 selects infinite repeat, and any positive count, such as
                // 3, selects the count option. A value below -1 selects none of the three.
                int intValue = integer;
                // A null binding means the sheet has no view, and the update is skipped.
                BottomSheetSelectRepeatBinding binding = (BottomSheetSelectRepeatBinding) this$0.binding;
                if (binding != null) {
                    binding.noRepeatOption.setSelected(intValue == -1);
                    binding.repeatCountOption.setSelected(intValue > 0);
                    binding.infiniteRepeatOption.setSelected(intValue == 0);
                }
                return;
            }
        }
    }
}
