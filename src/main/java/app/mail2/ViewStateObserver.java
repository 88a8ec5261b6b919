/*
 * Routes LiveData emissions for several unrelated screens through one class: the constructor
 * stores a type code and a fragment, and onChanged switches on that code to decide how the
 * fragment and the emitted value are cast and which views are rebuilt. Branches fill a mailbox
 * picker, a post body web view, a contact detail page, a certificate form prompt, a
 * remaining-vacation summary and a repeat sheet's date label. onRefresh ignores the type code and
 * always handles a pull-to-refresh on a file list. Each type must be paired with the matching
 * fragment class, since nothing checks it before the casts.
 */
package app.mail2;

import app.util.FormatsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.VacationDetailAdapter;
import app.board.model.MailBox;
import app.contact.ui.ContactDetailFragment;
import app.contact.ui.SortKeyComparator;
import app.dialog.ChoiceDialog;
import app.file.action.FileListFragment;
import app.hr.Duration2;
import app.hr.ui.ReloadHandler;
import app.hr.ui.CertificateRequestFragment;
import app.hr.ui.VacationRequestFragment;
import app.schedule.ui.SelectRepeatBottomSheet;
import app.selection.SelectAdapter;
import kotlin.collections.CollectionsKt;
import app.ui.PostReadFragment;
import app.util3.CalendarUtils;
import app.util3.ViewKt;
import task.TagScrollTask;
import dto.AttributeDto;
import dto.ContactDto;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.BottomSheetSelectRepeatBinding;
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding;
import kr.co.solvemex.office.databinding.FragmentContactDetailBinding;
import kr.co.solvemex.office.databinding.FragmentFileListBinding;
import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.databinding.ItemContactTagBinding;
import kr.co.solvemex.office.databinding.ViewContactDetailRowBinding;
import kr.co.solvemex.office.databinding.ViewVacationRequestBinding;
import kr.co.solvemex.office.db.model.Contact;
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRemainDays;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One instance can be registered both as an observer and as a refresh listener, but onRefresh
 * works only when the target is a FileListFragment.
 */
public final class ViewStateObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the onChanged branch: 0, 1, 2, 4 and 5 have their own cases, and every other value,
     * 3 included, falls to the default repeat-sheet branch.
     */
    public final int type;
    /**
     * Stored as Object and cast inside each branch, so a fragment of the wrong class fails with
     * ClassCastException only when a value arrives.
     */
    public final Object target;

    public ViewStateObserver(Fragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        int i = this.type;
        // Shared scratch slot: case 0 leaves the matching MailBox here and case 5 leaves the
        // list's VacationDetailAdapter; it stays null when nothing matches.
        Object fromAdapterHolders = null;
        switch (i) {
            case 0:
                SelectMailBoxBottomSheet selectMailBoxBottomSheet = (SelectMailBoxBottomSheet) this.target;
                List<MailBox> list = (List) obj;
                int i2 = SelectMailBoxBottomSheet.NO_SELECTION;
                Intrinsics.checkNotNullParameter(selectMailBoxBottomSheet, "this$0");
                Bundle arguments = selectMailBoxBottomSheet.getArguments();
                // Missing arguments or a missing key both leave the wanted id null, and the next
                // lines replace that with an empty string, so the comparison below needs no null
                // branch.
                String string = arguments == null ? null : arguments.getString("selectMailBoxId");
                if (string == null) {
                    string = "";
                }
                String str = string;
                BottomSheetSelectRowBinding selectRowBinding = (BottomSheetSelectRowBinding) selectMailBoxBottomSheet.binding;
                // If the sheet's binding is null, the emitted list is dropped and no adapter is
                // set.
                RecyclerView recyclerView = selectRowBinding == null ? null : selectRowBinding.recyclerView;
                if (recyclerView != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // Linear search for the first mailbox whose id equals the wanted id;
                    // Intrinsics.areEqual tolerates null ids, and when nothing matches the loop
                    // ends with null, so the adapter gets no preselected item.
                    Iterator<MailBox> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            fromAdapterHolders = null;
                            break;
                        }
                        fromAdapterHolders = it.next();
                        if (Intrinsics.areEqual(((MailBox) fromAdapterHolders).getId(), str)) {
                            break;
                        }
                    }
                    // A new SelectAdapter replaces the old one on every emission, so a changed
                    // list or selection is shown in full rather than patched; item clicks go to
                    // MailBoxSelectListener.
                    recyclerView.setAdapter(new SelectAdapter(list, null, fromAdapterHolders, selectMailBoxBottomSheet.getActivity(), selectMailBoxBottomSheet.getLayoutResId(), new MailBoxSelectListener(selectMailBoxBottomSheet)));
                }
                return;
            case 1:
                PostReadFragment postReadFragment = (PostReadFragment) this.target;
                String str2 = (String) obj;
                PostReadFragment.Companion companion = PostReadFragment.Companion;
                Intrinsics.checkNotNullParameter(postReadFragment, "this$0");
                // Wraps the emitted body in a device-width viewport and a style that removes page
                // margins, breaks long words and, under a dark color scheme, forces a dark
                // background with white text; three trailing br tags add space below. A null body
                // formats as the text null. The result is loaded as UTF-8 HTML with a null base
                // URL.
                String str3 = String.format("<meta name='viewport' content='width=device-width' /> <style>html,body{padding: 0;margin:0;} body{word-wrap:break-word;word-break:break-all;} @media (prefers-color-scheme: dark) { * { background-color: #222326 !important;color: white !important; } }</style>%s<br><br><br>", Arrays.copyOf(new Object[]{str2}, 1));
                Intrinsics.checkNotNullExpressionValue(str3, "format(format, *args)");
                ((FragmentPostReadBinding) postReadFragment.binding).postReadContent.loadDataWithBaseURL(null, str3, "text/html", "utf-8", null);
                return;
            case 2:
                ContactDetailFragment contactDetailFragment = (ContactDetailFragment) this.target;
                ContactDto contactDto = (ContactDto) obj;
                int i3 = ContactDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(contactDetailFragment, "this$0");
                // A null contact leaves the page untouched. Otherwise the phone, email and address
                // layouts are emptied first, because the rows added below are appended and a
                // second emission would duplicate them.
                if (contactDto != null) {
                    ((FragmentContactDetailBinding) contactDetailFragment.binding).phoneLayout.removeAllViews();
                    ((FragmentContactDetailBinding) contactDetailFragment.binding).emailLayout.removeAllViews();
                    ((FragmentContactDetailBinding) contactDetailFragment.binding).addressLayout.removeAllViews();
                    ((FragmentContactDetailBinding) contactDetailFragment.binding).nameText.setText(contactDto.name);
                    ((FragmentContactDetailBinding) contactDetailFragment.binding).starCheckBox.setChecked(contactDto.star);
                    TextView textView = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactLabel;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.contactLabel");
                    androidx.appcompat.widget.m_2.e(textView, contactDto.label);
                    TextView textView2 = ((FragmentContactDetailBinding) contactDetailFragment.binding).companyText;
                    // Builds the subtitle from grade, department and company in that order, adding
                    // the slash separator only between present parts: grade A, no department and
                    // company C gives A / C.
                    StringBuilder sb = new StringBuilder();
                    String str4 = contactDto.grade;
                    if (str4 != null) {
                        sb.append(str4);
                    }
                    String str5 = contactDto.department;
                    if (str5 != null) {
                        if (sb.length() > 0) {
                            sb.append(" / ");
                        }
                        sb.append(str5);
                    }
                    String str6 = contactDto.company;
                    if (str6 != null) {
                        if (sb.length() > 0) {
                            sb.append(" / ");
                        }
                        sb.append(str6);
                    }
                    String string2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(string2, "companyBuilder.toString()");
                    textView2.setText(string2);
                    String str7 = contactDto.phone;
                    // The primary phone gets its row here, so it comes before the phoneList
                    // entries added further down.
                    if (!(str7 == null || str7.length() == 0)) {
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).phoneRow.setVisibility(0);
                        contactDetailFragment.addPhoneRow(contactDto.phone, contactDto.phoneType);
                    }
                    RelativeLayout relativeLayout = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactCall;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.contactCall");
                    TextView textView3 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactCallText;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.contactCallText");
                    String str8 = contactDto.phone;
                    // Call and SMS are enabled only when the primary phone is non-empty; a null or
                    // empty phone disables both even if phoneList holds numbers.
                    contactDetailFragment.applyEnabledStyle(relativeLayout, textView3, !(str8 == null || str8.length() == 0));
                    RelativeLayout relativeLayout2 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactSms;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.contactSms");
                    TextView textView4 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactSmsText;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.contactSmsText");
                    String str9 = contactDto.phone;
                    contactDetailFragment.applyEnabledStyle(relativeLayout2, textView4, !(str9 == null || str9.length() == 0));
                    // Extra numbers with null content are skipped; each remaining one is shown
                    // with its own type.
                    for (AttributeDto attributeDto : contactDto.phoneList) {
                        String str10 = attributeDto.getContent();
                        if (str10 != null) {
                            contactDetailFragment.addPhoneRow(str10, attributeDto.getType());
                        }
                    }
                    String str11 = contactDto.email;
                    // The mail button follows the primary email alone, like the call button;
                    // emailList entries are appended after the primary address.
                    if (!(str11 == null || str11.length() == 0)) {
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).emailRow.setVisibility(0);
                        contactDetailFragment.addEmailRow(contactDto.name, contactDto.email);
                    }
                    RelativeLayout relativeLayout3 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactMail;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "binding.contactMail");
                    TextView textView5 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactMailText;
                    Intrinsics.checkNotNullExpressionValue(textView5, "binding.contactMailText");
                    String str12 = contactDto.email;
                    contactDetailFragment.applyEnabledStyle(relativeLayout3, textView5, !(str12 == null || str12.length() == 0));
                    for (AttributeDto attributeDto2 : contactDto.emailList) {
                        contactDetailFragment.addEmailRow(contactDto.name, attributeDto2.getContent());
                    }
                    ViewGroup viewGroup = ((FragmentContactDetailBinding) contactDetailFragment.binding).tagGroup;
                    // The tag group is cleared here because it is not among the three layouts
                    // emptied at the top.
                    viewGroup.removeAllViews();
                    // Tags appear in SortKeyComparator order, each as a newly inflated item
                    // showing its content text.
                    Iterator it2 = CollectionsKt.sortedWith(contactDto.tagList, new SortKeyComparator()).iterator();
                    while (it2.hasNext()) {
                        AttributeDto attributeDto3 = (AttributeDto) it2.next();
                        ItemContactTagBinding itemContactTagBindingInflate = ItemContactTagBinding.inflate(LayoutInflater.from(viewGroup.getContext()), null, false);
                        itemContactTagBindingInflate.nameText.setText(attributeDto3.getContent());
                        viewGroup.addView(itemContactTagBindingInflate.rootView);
                    }
                    ((FragmentContactDetailBinding) contactDetailFragment.binding).tagSection.setVisibility(viewGroup.getChildCount() == 0 ? 8 : 0);
                    // The tag section is hidden when no tag was added; only with at least one tag
                    // is a TagScrollTask posted on the group, to run 100 ms later.
                    if (viewGroup.getChildCount() > 0) {
                        viewGroup.postDelayed(new TagScrollTask(contactDetailFragment, viewGroup, 2), 100L);
                    }
                    // The address section is made visible inside the loop, so it appears only when
                    // addressList has at least one entry; each row shows the type on the second
                    // label and the address on the first.
                    for (AttributeDto attributeDto4 : contactDto.addressList) {
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).addressSection.setVisibility(0);
                        LinearLayout linearLayout = ((FragmentContactDetailBinding) contactDetailFragment.binding).addressLayout;
                        String value = attributeDto4.getContent();
                        String type = attributeDto4.getType();
                        ViewContactDetailRowBinding viewContactDetailRowBindingInflate = ViewContactDetailRowBinding.inflate(contactDetailFragment.getLayoutInflater(), null, false);
                        viewContactDetailRowBindingInflate.secondLabel.setVisibility(0);
                        viewContactDetailRowBindingInflate.secondLabel.setText(type);
                        viewContactDetailRowBindingInflate.firstLabel.setText(value);
                        linearLayout.addView(viewContactDetailRowBindingInflate.rootView);
                    }
                    String str13 = contactDto.homepage;
                    // The homepage row is shown with its text only for a non-empty value.
                    if (!(str13 == null || str13.length() == 0)) {
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).homepageText.setText(contactDto.homepage);
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).homepageRow.setVisibility(0);
                    }
                    String str14 = contactDto.birth;
                    // For a non-empty birth value the birth layout is cleared and refilled with
                    // one row, so repeated emissions keep a single entry.
                    if (!(str14 == null || str14.length() == 0)) {
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).birthRow.setVisibility(0);
                        String str15 = contactDto.birth;
                        String str16 = contactDto.birthLunar;
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).birthLayout.removeAllViews();
                        LinearLayout linearLayout2 = ((FragmentContactDetailBinding) contactDetailFragment.binding).birthLayout;
                        ViewContactDetailRowBinding viewContactDetailRowBindingInflate2 = ViewContactDetailRowBinding.inflate(contactDetailFragment.getLayoutInflater(), null, false);
                        viewContactDetailRowBindingInflate2.secondLabel.setVisibility(0);
                        TextView textView6 = viewContactDetailRowBindingInflate2.secondLabel;
                        String str17;
                        // The second label reads the male string plus a dash when birthLunar
                        // equals M, and the female string plus a dash for any other value, null
                        // included.
                        if (Intrinsics.areEqual(str16, "M")) {
                            str17 = String.format("%s -", Arrays.copyOf(new Object[]{contactDetailFragment.getString(R.string.male)}, 1));
                            Intrinsics.checkNotNullExpressionValue(str17, "format(format, *args)");
                        } else {
                            str17 = String.format("%s -", Arrays.copyOf(new Object[]{contactDetailFragment.getString(R.string.female)}, 1));
                            Intrinsics.checkNotNullExpressionValue(str17, "format(format, *args)");
                        }
                        textView6.setText(str17);
                        viewContactDetailRowBindingInflate2.firstLabel.setText(str15);
                        linearLayout2.addView(viewContactDetailRowBindingInflate2.rootView);
                    }
                    String str19 = contactDto.memo;
                    if (!(str19 == null || str19.length() == 0)) {
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).memoRow.setVisibility(0);
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).memoText.setText(contactDto.memo);
                    }
                    // The private banner is hidden only for a loaded contact that isPrivate; while
                    // the view model's contact is still null the banner shows.
                    LinearLayout linearLayout3 = ((FragmentContactDetailBinding) contactDetailFragment.binding).privateBanner;
                    Contact contact = contactDetailFragment.getViewModel().getContact().getValue();
                    // On the next line the permission text reads only_write only when allowEditing
                    // is Boolean.TRUE; null or false gives only_read.
                    linearLayout3.setVisibility((contact != null && contact.isPrivate()) ? 8 : 0);
                    ((FragmentContactDetailBinding) contactDetailFragment.binding).editPermissionText.setText(contactDetailFragment.getString(Intrinsics.areEqual(contactDto.allowEditing, Boolean.TRUE) ? R.string.only_write : R.string.only_read));
                    // For a checked contact the star box is hidden and call, SMS and mail are all
                    // disabled. This block must stay after the earlier applyEnabledStyle calls,
                    // because it overrides the phone- and email-based states they set.
                    Contact contact2 = contactDetailFragment.getViewModel().getContact().getValue();
                    if (contact2 != null && contact2.checked) {
                        ((FragmentContactDetailBinding) contactDetailFragment.binding).starCheckBox.setVisibility(8);
                        RelativeLayout relativeLayout4 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactCall;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout4, "binding.contactCall");
                        TextView textView7 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactCallText;
                        Intrinsics.checkNotNullExpressionValue(textView7, "binding.contactCallText");
                        contactDetailFragment.applyEnabledStyle(relativeLayout4, textView7, false);
                        RelativeLayout relativeLayout5 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactSms;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout5, "binding.contactSms");
                        TextView textView8 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactSmsText;
                        Intrinsics.checkNotNullExpressionValue(textView8, "binding.contactSmsText");
                        contactDetailFragment.applyEnabledStyle(relativeLayout5, textView8, false);
                        RelativeLayout relativeLayout6 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactMail;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout6, "binding.contactMail");
                        TextView textView9 = ((FragmentContactDetailBinding) contactDetailFragment.binding).contactMailText;
                        Intrinsics.checkNotNullExpressionValue(textView9, "binding.contactMailText");
                        contactDetailFragment.applyEnabledStyle(relativeLayout6, textView9, false);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                CertificateRequestFragment certificateRequestFragment = (CertificateRequestFragment) this.target;
                List list2 = (List) obj;
                int i4 = CertificateRequestFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(certificateRequestFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                // When any form is available, the first one, index 0, is selected at once.
                if (!list2.isEmpty()) {
                    certificateRequestFragment.getViewModel().selectForm(0);
                    return;
                }
                // With no forms and no context, nothing happens; otherwise a ChoiceDialog shows
                // the empty-form message and passes its result to ReloadHandler.
                Context context = certificateRequestFragment.getContext();
                if (context != null) {
                    String string5 = certificateRequestFragment.getString(R.string.empty_certificate_form);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.empty_certificate_form)");
                    new ChoiceDialog(context, null, null, string5, null, 1, null, 0, null, 0, null, null, false, false, null, null, new ReloadHandler(certificateRequestFragment), 57302).show();
                    return;
                }
                return;
            case 5:
                VacationRequestFragment vacationRequestFragment = (VacationRequestFragment) this.target;
                List<ResponseVacationRemainDays> list3 = (List) obj;
                int i5 = VacationRequestFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(vacationRequestFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list3, "remainVacations");
                // Sums remaining hours across all entries, counting any negative value as zero:
                // entries of 3.5, -1 and 2 hours give 5.5. Each getRemainHours string goes through
                // Double.parseDouble, which throws on text that is not a number.
                double d = 0.0d;
                for (ResponseVacationRemainDays responseVacationRemainDays : list3) {
                    d += Math.max(Double.parseDouble(responseVacationRemainDays.getRemainHours()), 0.0d);
                }
                // Minutes is 30 when m_2.c(d) returns true and 0 otherwise; hours is the total
                // truncated toward zero, so 5.5 gives 5.
                int minutes = m_2.c(d) ? 30 : 0;
                int hours = (int) d;
                Duration2 duration = new Duration2(hours, minutes, 0);
                // The load-failed flag counts as set only for Boolean.TRUE, and it picks the
                // hour-based wording over the day-based one both in the summary and in the
                // adapter.
                boolean z = Boolean.TRUE.equals(vacationRequestFragment.getViewModel().getLoadFailed());
                ViewVacationRequestBinding viewBinding = (ViewVacationRequestBinding) vacationRequestFragment.contentHolder;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(vacationRequestFragment.getString(R.string.request_time));
                sb2.append(" : ");
                // Zero or negative parts get a fixed zero string; an empty list sums to 0, so
                // hours is 0 and this branch is taken whenever minutes is also 0.
                if ((hours < 0 || minutes < 0) | (hours == 0 && minutes == 0)) {
                    if (z) {
                        sb2.append(vacationRequestFragment.getString(R.string.work_hour_format, 0));
                    } else {
                        sb2.append(vacationRequestFragment.getString(R.string.vacation_day_format, 0));
                    }
                } else {
                    sb2.append(vacationRequestFragment.formatLeaveTime(z, duration));
                }
                String string6 = sb2.toString();
                Intrinsics.checkNotNullExpressionValue(string6, "StringBuilder().apply(builderAction).toString()");
                viewBinding.vacationRequestSummary.setText(string6);
                // With an empty list the divider and the adapter keep their previous state, and
                // only the summary line changes.
                if (!list3.isEmpty()) {
                    View view = ((ViewVacationRequestBinding) vacationRequestFragment.contentHolder).vacationRequestDivider02;
                    Intrinsics.checkNotNullExpressionValue(view, "subBinding.vacationRequestDivider02");
                    ViewKt.showIfHidden(view);
                    RecyclerView.Adapter adapter = ((ViewVacationRequestBinding) vacationRequestFragment.contentHolder).submitVacationList.getAdapter();
                    // The adapter is used only if it is a VacationDetailAdapter; otherwise the
                    // scratch slot stays null and the list is not refreshed.
                    if (adapter instanceof VacationDetailAdapter) {
                        fromAdapterHolders = adapter;
                    }
                    VacationDetailAdapter vacationDetailAdapter = (VacationDetailAdapter) fromAdapterHolders;
                    if (vacationDetailAdapter != null) {
                        boolean useHourUnit = Boolean.TRUE.equals(vacationRequestFragment.getViewModel().getLoadFailed());
                        // Items are replaced wholesale, and notifyDataSetChanged redraws every row
                        // to match that full replacement.
                        vacationDetailAdapter.getItems().clear();
                        vacationDetailAdapter.getItems().addAll(list3);
                        vacationDetailAdapter.setInHours(useHourUnit);
                        vacationDetailAdapter.notifyDataSetChanged();
                    }
                }
                return;
            default:
                SelectRepeatBottomSheet selectRepeatBottomSheet = (SelectRepeatBottomSheet) this.target;
                LocalDate localDate = (LocalDate) obj;
                int i6 = SelectRepeatBottomSheet.NO_VALUE;
                Intrinsics.checkNotNullParameter(selectRepeatBottomSheet, "this$0");
                // If the sheet's binding is null the date is dropped; otherwise the label shows it
                // as yyyy-MM-dd, with a four-digit year and two-digit month and day.
                BottomSheetSelectRepeatBinding selectRepeatBinding = (BottomSheetSelectRepeatBinding) selectRepeatBottomSheet.binding;
                TextView textView10 = selectRepeatBinding == null ? null : selectRepeatBinding.dateText;
                if (textView10 != null) {
                    Intrinsics.checkNotNullExpressionValue(localDate, "it");
                    textView10.setText(FormatsKt.formatDate(localDate, "yyyy-MM-dd"));
                    break;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        FileListFragment fileListFragment = (FileListFragment) this.target;
        int i = FileListFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(fileListFragment, "this$0");
        // In selection or pick mode the pull is refused, and the spinner is turned off at once,
        // since SwipeRefreshLayout keeps showing it until setRefreshing(false) is called;
        // otherwise refreshAfterRestore runs.
        if (!fileListFragment.isSelectionMode() && !fileListFragment.isInPickMode()) {
            fileListFragment.refreshAfterRestore();
        } else {
            ((FragmentFileListBinding) fileListFragment.binding).fileListSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
