/*
 * Binds LiveData emissions and swipe-to-refresh gestures to one of several fragments, and the
 * integer kind chosen at construction decides which one. onChanged casts the shared owner to the
 * fragment that kind expects and casts the emitted value to that screen's payload. It then writes
 * into that fragment's view binding: document reading and writing, the mail side menu, contact
 * tags, work-check dates, overtime details, the vacation expand arrow, or the settings menu.
 * onRefresh ignores kind, treats the owner as a post-reading screen and asks its view model to
 * reload. Any kind other than 0, 1, 2, 4, 5, 6 or 7 takes the settings branch.
 */
package app.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.approval.related.ApprovalLineAdapter2;
import app.selection.AttachmentAdapter;
import app.approval.related.CommentHistoryAdapter;
import app.approval.related.RelatedDocumentAdapter;
import app.approval.related.ViewableDepartmentAdapter;
import app.approval2.ActionCode;
import app.board.model.MailBox;
import app.board.model.SettingMenu;
import app.contact.ui.ContactAddFragment;
import app.hr.Duration2;
import app.adapter.ChangeWorkCheckAdapter;
import app.hr.ui.BaseWorkRequestWriteFragment;
import app.hr.ui.ChangeWorkCheckRequestFragment;
import app.hr.ui.OverWorkRequestDetailFragment;
import app.hr.ui.VacationDetailFragment;
import app.mail.select.BindingFragment;
import app.mail2.MailListFragment;
import kotlin.collections.EmptyList;
import app.ui.PostReadFragment;
import app.ui.RequestPostErrorFunction;
import app.util.AppUtils;
import app.util3.TextUtils2;
import office.types.MenuItem;
import ui.setting.SettingAdapter;
import ui.setting.SettingFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.OnClickDispatcher;
import kr.co.solvemex.office.databinding.FragmentContactAddBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentSettingBinding;
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding;
import kr.co.solvemex.office.databinding.ItemContactTagBinding;
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestBinding;
import kr.co.solvemex.office.databinding.ViewOverWorkRequestDetailBinding;
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding;
import kr.co.solvemex.office.db.model.ContactTag;
import kr.co.solvemex.office.network.model.application.ResponsePushKinds;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument;
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkRequestDocument;
import kr.co.solvemex.office.network.model.menu.ResponseMenu;
import kr.co.solvemex.office.ui.board.PostReadViewModel;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.ContentWebView;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.R;

/**
 * Shared observer and refresh listener; {@code kind} selects which owning screen is updated.
 */
public final class ScreenCallback implements Observer<Object>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in onChanged and so fixes which fragment type owner must be; it must
     * match that owner, or the cast in the chosen branch throws ClassCastException on the first
     * emission.
     */
    public final int kind;
    /**
     * Held as Object and cast again on every callback, so a single instance serves only the
     * fragment type its kind expects. onRefresh always casts it to PostReadFragment.
     */
    public final Object owner;

    /**
     * Stores both values unchanged. It does not check that the fragment's type fits the kind, so a
     * mismatch surfaces only when a callback first runs.
     */
    public ScreenCallback(BindingFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    /**
     * Called with each emitted value. Every branch reads the owner's binding through checkNotNull,
     * so an emission after that binding has been cleared fails with an exception and does not
     * quietly skip.
     */
    @Override
    public final void onChanged(Object obj) {
        try {
            // Each case ends in return. The only way out of a case other than that is an
            // exception, which the catch below passes on.
            switch (this.kind) {
                case 0:
                    // Document-read branch: it first makes sure every list on the screen has an
                    // adapter, and only then fills the header, metadata and HTML body from the
                    // emitted document.
                    DocumentReadFragment documentReadFragment = (DocumentReadFragment) this.owner;
                    ResponseDocument responseDocument = (ResponseDocument) obj;
                    int i0 = DocumentReadFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(documentReadFragment, "this$0");
                    ViewBinding readBinding = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding);
                    RecyclerView attachmentList = ((FragmentDocumentReadBinding) readBinding).attachmentList;
                    // The adapter check lets repeated emissions reuse the existing adapter and
                    // layout manager. Without it every update would replace them and drop scroll
                    // position and list state.
                    if (attachmentList.getAdapter() == null) {
                        attachmentList.setLayoutManager(new LinearLayoutManager(attachmentList.getContext()));
                        // The register number comes from the view model's current document and not
                        // from the emitted value. When no document is loaded yet, null is passed
                        // to the adapter.
                        ResponseDocument loadedDocument = documentReadFragment.getViewModel().document.getValue();
                        Long registerNo = loadedDocument == null ? null : Long.valueOf(loadedDocument.getRegisterNo());
                        attachmentList.setAdapter(new ApprovalLineAdapter2(EmptyList.INSTANCE, registerNo, new DocumentReadCallbacks(documentReadFragment)));
                    }
                    ViewBinding readBinding2 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding2);
                    ItemExpandLayout linkedDocumentLayout = ((FragmentDocumentReadBinding) readBinding2).approvalItemExpandLayout5;
                    // Like the layouts below, the adapter is set only on first use.
                    if (linkedDocumentLayout.hasNoAdapter()) {
                        linkedDocumentLayout.setAdapterAndLayoutManager(new RelatedDocumentAdapter(false, new LinkedDocumentClickCallback(documentReadFragment)), new LinearLayoutManager(linkedDocumentLayout.getContext()));
                    }
                    ViewBinding readBinding3 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding3);
                    ApprovalItemExpandLayout approvalLineLayout = ((FragmentDocumentReadBinding) readBinding3).approvalLineLayout;
                    // This layout receives an AttachmentAdapter whose first flag is fixed to
                    // false. The receiver layout below builds the same adapter but computes that
                    // flag.
                    if (approvalLineLayout.hasNoAdapter()) {
                        LinearLayoutManager approvalLineManager = new LinearLayoutManager(approvalLineLayout.getContext());
                        // The same LinearLayoutManager instance goes both into the adapter and to
                        // the layout, so the adapter works with the manager the list actually
                        // uses.
                        approvalLineLayout.setAdapterAndLayoutManager(new AttachmentAdapter(false, true, false, new AttachmentActionListener(documentReadFragment), approvalLineManager), approvalLineManager);
                    }
                    ViewBinding readBinding4 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding4);
                    ApprovalItemExpandLayout relatedDocumentLayout = ((FragmentDocumentReadBinding) readBinding4).relatedDocumentLayout;
                    // The related-document adapter is editable only if the document's action list
                    // contains the code from ActionCode.get(13). A null document or a null action
                    // list leaves relatedAction null, which turns editing off.
                    if (relatedDocumentLayout.hasNoAdapter()) {
                        ResponseDocument relatedSource = documentReadFragment.getViewModel().document.getValue();
                        List<String> relatedActions;
                        String relatedAction = null;
                        if (relatedSource != null && (relatedActions = relatedSource.getActions()) != null) {
                            for (String action : relatedActions) {
                                if (Intrinsics.areEqual(action, ActionCode.get(13))) {
                                    relatedAction = action;
                                    break;
                                }
                            }
                        }
                        // The flag is only whether a match was found. The matched string itself is
                        // not used beyond that null test.
                        relatedDocumentLayout.setAdapterAndLayoutManager(new RelatedDocumentAdapter(relatedAction != null, new RelatedDocumentCallbacks(documentReadFragment, relatedDocumentLayout)), new LinearLayoutManager(relatedDocumentLayout.getContext()));
                    }
                    ViewBinding readBinding5 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding5);
                    ApprovalItemExpandLayout receiverLineLayout = ((FragmentDocumentReadBinding) readBinding5).receiverLineLayout;
                    // Same search as above with ActionCode.get(11). Its result decides the first
                    // constructor argument of the receiver AttachmentAdapter.
                    if (receiverLineLayout.hasNoAdapter()) {
                        ResponseDocument receiverSource = documentReadFragment.getViewModel().document.getValue();
                        List<String> receiverActions;
                        String receiverAction = null;
                        if (receiverSource != null && (receiverActions = receiverSource.getActions()) != null) {
                            for (String action : receiverActions) {
                                if (Intrinsics.areEqual(action, ActionCode.get(11))) {
                                    receiverAction = action;
                                    break;
                                }
                            }
                        }
                        // For example, actions ["a", code 11] give true, and an empty list or a
                        // null document gives false.
                        boolean receiverEditable = receiverAction != null;
                        LinearLayoutManager receiverLineManager = new LinearLayoutManager(receiverLineLayout.getContext());
                        receiverLineLayout.setAdapterAndLayoutManager(new AttachmentAdapter(receiverEditable, true, false, new AttachmentActionListener(documentReadFragment), receiverLineManager), receiverLineManager);
                    }
                    ViewBinding readBinding6 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding6);
                    ApprovalItemExpandLayout viewableDepartmentLayout = ((FragmentDocumentReadBinding) readBinding6).viewableDepartmentLayout;
                    // The viewable-department adapter is editable only when ActionCode.get(12)
                    // appears in the loaded document's actions.
                    if (viewableDepartmentLayout.hasNoAdapter()) {
                        ResponseDocument departmentSource = documentReadFragment.getViewModel().document.getValue();
                        List<String> departmentActions;
                        String departmentAction = null;
                        if (departmentSource != null && (departmentActions = departmentSource.getActions()) != null) {
                            for (String action : departmentActions) {
                                if (Intrinsics.areEqual(action, ActionCode.get(12))) {
                                    departmentAction = action;
                                    break;
                                }
                            }
                        }
                        // The listener receives both the layout and the fragment, so department
                        // actions can reach the list they came from.
                        viewableDepartmentLayout.setAdapterAndLayoutManager(new ViewableDepartmentAdapter(departmentAction != null, new DepartmentActionListener(viewableDepartmentLayout, documentReadFragment)), new LinearLayoutManager(viewableDepartmentLayout.getContext()));
                    }
                    ViewBinding readBinding7 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding7);
                    RecyclerView commentList = ((FragmentDocumentReadBinding) readBinding7).commentList;
                    // The comment list is the only comment adapter given a callback. The history
                    // list below passes null, so its rows get no action handler.
                    if (commentList.getAdapter() == null) {
                        commentList.setLayoutManager(new LinearLayoutManager(commentList.getContext()));
                        commentList.setAdapter(new CommentHistoryAdapter(new CommentActionsCallback(documentReadFragment)));
                    }
                    ViewBinding readBinding8 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding8);
                    RecyclerView commentHistoryList = ((FragmentDocumentReadBinding) readBinding8).commentHistoryList;
                    if (commentHistoryList.getAdapter() == null) {
                        commentHistoryList.setLayoutManager(new LinearLayoutManager(commentHistoryList.getContext()));
                        commentHistoryList.setAdapter(new CommentHistoryAdapter(null));
                    }
                    // From here on the emitted document is used, not the view model's copy. A null
                    // emission fails here, before any text is written.
                    Intrinsics.checkNotNullExpressionValue(responseDocument, "it");
                    ViewBinding readBinding9 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding9);
                    CheckBox favoriteCheck = ((FragmentDocumentReadBinding) readBinding9).favoriteCheck;
                    List<String> documentActions = responseDocument.getActions();
                    // The favorite toggle appears only when the actions contain
                    // ActionCode.get(14). A null action list counts as absent.
                    if (documentActions != null && documentActions.contains(ActionCode.get(14))) {
                        // 0 is View.VISIBLE. The check state mirrors isFavorite, and clicks are
                        // routed through OnClickDispatcher with code 1.
                        favoriteCheck.setVisibility(0);
                        favoriteCheck.setChecked(responseDocument.isFavorite());
                        favoriteCheck.setOnClickListener(new OnClickDispatcher(documentReadFragment, 1));
                    } else {
                        // 8 is View.GONE. The listener is also cleared, so a reused view does not
                        // keep acting on clicks after the action is gone.
                        favoriteCheck.setVisibility(8);
                        favoriteCheck.setOnClickListener(null);
                    }
                    ViewBinding readBinding10 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding10);
                    TextView titleText = ((FragmentDocumentReadBinding) readBinding10).titleText;
                    Context titleContext = titleText.getContext();
                    Intrinsics.checkNotNullExpressionValue(titleContext, "context");
                    titleText.setText(responseDocument.convertTitle(titleContext));
                    ViewBinding readBinding11 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding11);
                    // Reads visibility just set above, so the margin change follows this
                    // emission's favorite decision. It only applies when the title sits in a
                    // RelativeLayout; any other parent leaves its margins as they are.
                    if (((FragmentDocumentReadBinding) readBinding11).favoriteCheck.getVisibility() == 8) {
                        ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
                        RelativeLayout.LayoutParams titleParams = layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null;
                        if (titleParams != null) {
                            // Without the favorite toggle the title uses the left margin on both sides.
                            int leftMargin = titleParams.leftMargin;
                            titleParams.setMargins(leftMargin, titleParams.topMargin, leftMargin, titleParams.bottomMargin);
                        }
                    }
                    ViewBinding readBinding12 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding12);
                    TextView formText = ((FragmentDocumentReadBinding) readBinding12).formText;
                    // Category and title are joined by " > " only when the category is non-empty.
                    // For example "Leave" and "Annual" give "Leave > Annual", while "" and
                    // "Annual" give just "Annual".
                    String formCategory = responseDocument.getFormCategory();
                    formText.setText(new StringBuilder().append((Object) formCategory)
                            .append(formCategory == null || formCategory.length() == 0 ? "" : " > ")
                            .append(responseDocument.getFormTitle()).toString());
                    ViewBinding readBinding13 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding13);
                    ((FragmentDocumentReadBinding) readBinding13).documentCodeText.setText(responseDocument.getDocumentCode());
                    ViewBinding readBinding14 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding14);
                    TextView preserveInfoText = ((FragmentDocumentReadBinding) readBinding14).preserveInfoText;
                    StringBuilder preserveBuilder = new StringBuilder();
                    // A stored term of 0 shows the eternal-preservation string. Any other number
                    // is followed by the year string, so 5 gives "5" plus that text. The security
                    // level is then added after " / ".
                    Integer preservedTerm = responseDocument.getPreservedTerm();
                    preserveInfoText.setText(preserveBuilder.append(preservedTerm == null || preservedTerm.intValue() != 0
                            ? responseDocument.getPreservedTerm() + documentReadFragment.getString(R.string.year) : documentReadFragment.getString(R.string.eternal_preserve)).append(" / ")
                            .append(documentReadFragment.getString(R.string.grade_security_level, responseDocument.getSecurityLevel())).toString());
                    // The fragment decides how the viewable-department section appears from the
                    // document's flag. That section's adapter was already set up above.
                    documentReadFragment.updateViewableDepartment(responseDocument.isEnableViewableDepartment());
                    ViewBinding readBinding15 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding15);
                    ((FragmentDocumentReadBinding) readBinding15).nodeNameText.setText(responseDocument.getNodeName());
                    ViewBinding readBinding16 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding16);
                    ContentWebView contentWebView = ((FragmentDocumentReadBinding) readBinding16).contentWebView;
                    ViewBinding readBinding17 = documentReadFragment.binding;
                    Intrinsics.checkNotNull(readBinding17);
                    // The web view is told which scroll view encloses it, presumably so it can
                    // coordinate with the outer scroll.
                    contentWebView.setParentScrollView(((FragmentDocumentReadBinding) readBinding17).scrollView);
                    // The body is content followed by extra content, joined by stringPlus. The
                    // viewport meta tag sizes the page to the device width, the style adds side
                    // and bottom margins and forces long words to wrap, and the trailing breaks
                    // leave blank space after the content.
                    String html = String.format("<meta name='viewport' content='width=device-width' /> <style>html,body{pading: 0;margin:0px 10px 10px 10px;} body{word-wrap:break-word;word-break:break-all;}</style>%s<br><br><br>",
                            Arrays.copyOf(new Object[]{Intrinsics.stringPlus(responseDocument.getContent(), responseDocument.getExtraContent())}, 1));
                    Intrinsics.checkNotNullExpressionValue(html, "format(format, *args)");
                    // A null base URL means relative links in the HTML resolve against no origin.
                    // The text is declared as UTF-8 HTML.
                    contentWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    return;
                case 1:
                    // Document-write branch: the emitted list of related documents goes into the
                    // expandable layout, and a counter label is updated.
                    DocumentWriteFragment documentWriteFragment = (DocumentWriteFragment) this.owner;
                    List list = (List) obj;
                    int i = DocumentWriteFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(documentWriteFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // The count comes from the view model's relatedDocuments field, not from the
                    // emitted list, and null counts as 0. Both sources are expected to agree when
                    // this runs.
                    List<ResponseRelatedDocument> list2 = documentWriteFragment.getViewModel().relatedDocuments;
                    int size = list2 == null ? 0 : list2.size();
                    ViewBinding viewBinding = documentWriteFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ApprovalItemExpandLayout approvalItemExpandLayout = ((FragmentDocumentWriteBinding) viewBinding).relatedDocumentLayout;
                    approvalItemExpandLayout.submitItems(list);
                    // Items are submitted before the expand size is set, so the layout already
                    // holds the rows when it sizes itself to that count.
                    approvalItemExpandLayout.setExpandView(size);
                    ViewBinding viewBinding2 = documentWriteFragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    TextView textView = ((FragmentDocumentWriteBinding) viewBinding2).relatedDocumentCountText;
                    // The label is hidden (8) when the count is 0 and shown (0) otherwise. For
                    // example 3 gives the related_document_count string formatted with 3.
                    textView.setVisibility(size == 0 ? 8 : 0);
                    textView.setText(documentWriteFragment.getString(R.string.related_document_count, Integer.valueOf(size)));
                    return;
                case 2:
                    // Mail-list branch: the emission is the side-menu tree node list, and it is
                    // paired with the view model's mailbox list.
                    MailListFragment mailListFragment = (MailListFragment) this.owner;
                    List list4 = (List) obj;
                    int i2 = MailListFragment.NO_POSITION;
                    Intrinsics.checkNotNullParameter(mailListFragment, "this$0");
                    List<MailBox> mailBoxes = mailListFragment.getViewModel().getMailBoxes();
                    Intrinsics.checkNotNullExpressionValue(list4, "sideMenuTreeNodes");
                    // The side menu is rebuilt before a mailbox is selected, so the selection
                    // below applies to the menu that was just refreshed.
                    mailListFragment.updateSideMenu(mailBoxes, list4);
                    // When the fragment reports a mailbox, its name becomes the navigation bar
                    // title and the fragment is told it was selected. With null, the title and
                    // selection stay as they were.
                    MailBox selectedMailBox = mailListFragment.getReceiptState();
                    if (selectedMailBox != null) {
                        ViewTopNavigationBarBinding navigationBarBinding = mailListFragment.topNavigationBar;
                        Intrinsics.checkNotNull(navigationBarBinding);
                        navigationBarBinding.title.setText(selectedMailBox.getName());
                        mailListFragment.onMailBoxSelected(selectedMailBox);
                    }
                    return;
                case 4:
                    // Contact-add branch: one tag chip is drawn for each ContactTag in the emitted
                    // list.
                    ContactAddFragment contactAddFragment = (ContactAddFragment) this.owner;
                    List list3 = (List) obj;
                    int i3 = ContactAddFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(contactAddFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(list3, "it");
                    ViewBinding viewBinding3 = contactAddFragment.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((FragmentContactAddBinding) viewBinding3).tagContainer.removeAllViews();
                    Iterator it = list3.iterator();
                    while (it.hasNext()) {
                        ContactTag contactTag = (ContactTag) it.next();
                        // Inflated with no parent and without attaching. The root is added to the
                        // container explicitly on the next lines, in list order.
                        ItemContactTagBinding itemContactTagBinding = ItemContactTagBinding.inflate(LayoutInflater.from(contactAddFragment.getContext()), null, false);
                        itemContactTagBinding.nameText.setText(contactTag.name);
                        ViewBinding viewBinding4 = contactAddFragment.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        ((FragmentContactAddBinding) viewBinding4).tagContainer.addView(itemContactTagBinding.rootView);
                    }
                    ViewBinding viewBinding5 = contactAddFragment.binding;
                    Intrinsics.checkNotNull(viewBinding5);
                    ((FragmentContactAddBinding) viewBinding5).emptyTagView.setVisibility(list3.isEmpty() ? 0 : 8);
                    return;
                case 5:
                    // Work-check branch: the owner is cast to ChangeWorkCheckRequestFragment but
                    // used through its base type, because only contentHolder is needed.
                    BaseWorkRequestWriteFragment baseWorkRequestWriteFragment = (ChangeWorkCheckRequestFragment) this.owner;
                    Date date = (Date) obj;
                    int i4 = 0;
                    Intrinsics.checkNotNullParameter(baseWorkRequestWriteFragment, "this$0");
                    ViewBinding viewBinding6 = baseWorkRequestWriteFragment.contentHolder;
                    Intrinsics.checkNotNull(viewBinding6);
                    RecyclerView.Adapter adapter = ((ViewChangeWorkCheckRequestBinding) viewBinding6).recyclerView.getAdapter();
                    // If the recycler has no adapter yet, or one of another type, the emitted date
                    // is dropped without effect.
                    ChangeWorkCheckAdapter changeWorkCheckAdapter = adapter instanceof ChangeWorkCheckAdapter ? (ChangeWorkCheckAdapter) adapter : null;
                    if (changeWorkCheckAdapter != null) {
                        Intrinsics.checkNotNullExpressionValue(date, "it");
                        // The adapter's field is only assigned here. Nothing in this branch asks
                        // the adapter to redraw.
                        changeWorkCheckAdapter.selectedDate = AppUtils.toLocalDate2(date);
                        return;
                    }
                    return;
                case 6:
                    // Overtime-detail branch: the emitted document fills two bindings, binding for
                    // the header and contentBinding for the time details. Both must be present.
                    OverWorkRequestDetailFragment overWorkRequestDetailFragment = (OverWorkRequestDetailFragment) this.owner;
                    ResponseOverWorkRequestDocument responseOverWorkRequestDocument = (ResponseOverWorkRequestDocument) obj;
                    int i5 = OverWorkRequestDetailFragment.INITIAL_INDEX;
                    ViewBinding viewBinding7 = overWorkRequestDetailFragment.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    FragmentWorkRequestDetailBinding fragmentWorkRequestDetailBinding = (FragmentWorkRequestDetailBinding) viewBinding7;
                    fragmentWorkRequestDetailBinding.targetUserName.setText(responseOverWorkRequestDocument.getContent().getTargetUser().getName());
                    TextView textView2 = fragmentWorkRequestDetailBinding.workDate;
                    String workDate = responseOverWorkRequestDocument.getContent().getWorkDate();
                    String dateFormat = overWorkRequestDetailFragment.getString(R.string.date_format_year_month_day_e);
                    Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(R.string.date_format_year_month_day_e)");
                    // The work date is stored as yyyy-MM-dd and shown in the format taken from the
                    // date_format_year_month_day_e resource.
                    textView2.setText(TextUtils2.reformatDate(workDate, "yyyy-MM-dd", dateFormat, false));
                    fragmentWorkRequestDetailBinding.commentText.setText(responseOverWorkRequestDocument.getContent().getConvertComment());
                    ViewBinding viewBinding8 = overWorkRequestDetailFragment.contentBinding;
                    Intrinsics.checkNotNull(viewBinding8);
                    ViewOverWorkRequestDetailBinding viewOverWorkRequestDetailBinding = (ViewOverWorkRequestDetailBinding) viewBinding8;
                    Duration2 timeDiff = responseOverWorkRequestDocument.getContent().getTimeDiff();
                    // A missing time difference is shown as zero and not as an error, so the
                    // duration text always has a value.
                    if (timeDiff == null) {
                        timeDiff = Duration2.ZERO;
                    }
                    TextView textView3 = viewOverWorkRequestDetailBinding.workTimeText;
                    StringBuilder sb = new StringBuilder();
                    Duration2 startTime = responseOverWorkRequestDocument.getContent().getStartTime();
                    // The line is built as start " - " end "(" duration ")", with each time
                    // formatted as HH:mm by formatWithDays. For example "09:00 - 11:30(" followed
                    // by the localized duration and ")".
                    StringBuilder append = sb.append(startTime == null ? null : startTime.formatWithDays("HH:mm")).append(" - ");
                    Duration2 endTime = responseOverWorkRequestDocument.getContent().getEndTime();
                    StringBuilder append2 = append.append(endTime == null ? null : endTime.formatWithDays("HH:mm")).append('(');
                    Context context = overWorkRequestDetailFragment.getContext();
                    // The localized duration needs a Context. When the fragment has none, no
                    // localized text is produced.
                    textView3.setText(append2.append(context != null ? timeDiff.toLocalizedString(context) : null).append(')').toString());
                    // The monthly summary is refreshed from the same document's basis and plan
                    // values, after the time line.
                    overWorkRequestDetailFragment.bindMonthSummary(responseOverWorkRequestDocument.getContent().getMonthBasis(), responseOverWorkRequestDocument.getContent().getMonthPlan());
                    return;
                case 7:
                    // Vacation-detail branch: the emitted Boolean is the approval line's expanded
                    // state and only swaps the arrow icon.
                    VacationDetailFragment vacationDetailFragment = (VacationDetailFragment) this.owner;
                    Boolean bool = (Boolean) obj;
                    int i6 = VacationDetailFragment.initialValue;
                    Intrinsics.checkNotNullParameter(vacationDetailFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(bool, "isExpand");
                    // true shows the collapse arrow (ic_expand_less) and false the expand arrow
                    // (ic_expand_more). A null emission fails the non-null check first.
                    if (bool.booleanValue()) {
                        ViewBinding viewBinding9 = vacationDetailFragment.binding;
                        Intrinsics.checkNotNull(viewBinding9);
                        ((FragmentVacationDetailBinding) viewBinding9).vacationDetailApprovalLineExpand.setImageResource(R.drawable.ic_expand_less);
                        return;
                    } else {
                        ViewBinding viewBinding10 = vacationDetailFragment.binding;
                        Intrinsics.checkNotNull(viewBinding10);
                        ((FragmentVacationDetailBinding) viewBinding10).vacationDetailApprovalLineExpand.setImageResource(R.drawable.ic_expand_more);
                        return;
                    }
                default:
                    // Settings branch: the whole menu is rebuilt from preferences, login data and
                    // the fragment's helpers. The emitted ResponsePushKinds value is cast but not
                    // read here.
                    SettingFragment settingFragment = (SettingFragment) this.owner;
                    ResponsePushKinds responsePushKinds = (ResponsePushKinds) obj;
                    int i7 = SettingFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                    // The rows go in display order: account, app settings, an optional alarm
                    // section, an optional mail section, then information.
                    ArrayList arrayList = new ArrayList();
                    String accountInfoTitle = settingFragment.getString(R.string.account_info);
                    Intrinsics.checkNotNullExpressionValue(accountInfoTitle, "getString(R.string.account_info)");
                    // SettingMenu's first argument is its row type. Here 1 opens a section with
                    // its title, 2 is an entry, and 3 is an empty row that closes each section.
                    arrayList.add(new SettingMenu(1, accountInfoTitle, 0, "", true, false, false));
                    OfficeApp.Companion companion = OfficeApp.Companion;
                    Objects.requireNonNull(companion);
                    // The name and ID come from OfficeApp's shared loginUserData. The name is the
                    // row title and the ID its subtitle.
                    String userName = OfficeApp.loginUserData.getUserName();
                    String loginId = OfficeApp.loginUserData.getUserId();
                    arrayList.add(new SettingMenu(2, userName, R.drawable.ic_boramail_my_info, loginId, true, false, false));
                    String logoutTitle = settingFragment.getString(R.string.logout);
                    Intrinsics.checkNotNullExpressionValue(logoutTitle, "getString(R.string.logout)");
                    arrayList.add(new SettingMenu(2, logoutTitle, R.drawable.ic_boramail_logout, "", false, false, false));
                    // Separator row between the account and app-setting sections. Each section
                    // below closes with the same row.
                    arrayList.add(new SettingMenu(3, "", 0, "", true, false, false));
                    String appSettingTitle = settingFragment.getString(R.string.user_app_setting);
                    Intrinsics.checkNotNullExpressionValue(appSettingTitle, "getString(R.string.user_app_setting)");
                    arrayList.add(new SettingMenu(1, appSettingTitle, 0, "", true, false, false));
                    String screenStyleTitle = settingFragment.getString(R.string.screen_style);
                    Intrinsics.checkNotNullExpressionValue(screenStyleTitle, "getString(R.string.screen_style)");
                    // The stored value "LIGHT" maps to the light-mode label and "DARK" to dark
                    // mode. Any other value, including null, maps to the auto label.
                    String screenStyle = companion.getPrefs().getScreenStyle();
                    String screenStyleText;
                    if (Intrinsics.areEqual(screenStyle, "LIGHT")) {
                        screenStyleText = settingFragment.getString(R.string.light_mode);
                        Intrinsics.checkNotNullExpressionValue(screenStyleText, "getString(R.string.light_mode)");
                    } else if (Intrinsics.areEqual(screenStyle, "DARK")) {
                        screenStyleText = settingFragment.getString(R.string.dark_mode);
                        Intrinsics.checkNotNullExpressionValue(screenStyleText, "getString(R.string.dark_mode)");
                    } else {
                        screenStyleText = settingFragment.getString(R.string.auto);
                        Intrinsics.checkNotNullExpressionValue(screenStyleText, "getString(R.string.auto)");
                    }
                    arrayList.add(new SettingMenu(2, screenStyleTitle, R.drawable.ic_boramail_app_theme, screenStyleText, true, false, false));
                    String navigationMenuTitle = settingFragment.getString(R.string.navigation_menu_btn);
                    Intrinsics.checkNotNullExpressionValue(navigationMenuTitle, "getString(R.string.navigation_menu_btn)");
                    // The subtitle shows the current navigation-menu handedness as the fragment
                    // formats it.
                    String handednessText = settingFragment.getHandednessText();
                    arrayList.add(new SettingMenu(2, navigationMenuTitle, R.drawable.ic_boramail_nav_menu_position, handednessText, true, false, false));
                    arrayList.add(new SettingMenu(3, "", 0, "", true, false, false));
                    // The menu list can be null. Then both the alarm and mail sections are left
                    // out and the menu ends with the information section.
                    ResponseMenu[] menuList = settingFragment.getMenuList();
                    if (menuList != null) {
                        int length = menuList.length;
                        int i8 = 0;
                        ResponseMenu responseMenu = null;
                        // Linear search that stops at the first matching menu. If none is found,
                        // responseMenu is reset to null, which is what hides the section below.
                        while (true) {
                            if (i8 < length) {
                                responseMenu = menuList[i8];
                                // The alarm section is shown only when the menu list has at least
                                // one of Mail, IxvoMex, Drive, Board, Approval or HR. A null
                                // menu list skips it.
                                if (responseMenu.getMenu() == MenuItem.Mail || responseMenu.getMenu() == MenuItem.IxvoMex || responseMenu.getMenu() == MenuItem.Drive || responseMenu.getMenu() == MenuItem.Board || responseMenu.getMenu() == MenuItem.Approval || responseMenu.getMenu() == MenuItem.HR) {
                                    break;
                                } else {
                                    i8++;
                                }
                            } else {
                                responseMenu = null;
                                break;
                            }
                        }
                        // For example, a list holding only Drive still shows the alarm section,
                        // and a list holding none of the six leaves it out.
                        if (responseMenu != null) {
                            String alarmSettingTitle = settingFragment.getString(R.string.alarm_setting);
                            Intrinsics.checkNotNullExpressionValue(alarmSettingTitle, "getString(R.string.alarm_setting)");
                            arrayList.add(new SettingMenu(1, alarmSettingTitle, 0, "", true, false, false));
                            String alarmTitle = settingFragment.getString(R.string.alarm);
                            Intrinsics.checkNotNullExpressionValue(alarmTitle, "getString(R.string.alarm)");
                            // The only row built with its sixth argument true. Its seventh
                            // argument is the current isUseAlarm preference.
                            arrayList.add(new SettingMenu(2, alarmTitle, R.drawable.ic_boramail_use_alarm, "", false, true, OfficeApp.Companion.getPrefs().isUseAlarm()));
                            String notDisturbTitle = settingFragment.getString(R.string.not_disturb_time);
                            Intrinsics.checkNotNullExpressionValue(notDisturbTitle, "getString(R.string.not_disturb_time)");
                            // The subtitle is the do-not-disturb range as formatted by the
                            // fragment.
                            arrayList.add(new SettingMenu(2, notDisturbTitle, R.drawable.ic_boramail_not_disturb_time, settingFragment.getDisplayRangeText(), true, false, false));
                            String alarmKindsTitle = settingFragment.getString(R.string.alarm_kinds);
                            Intrinsics.checkNotNullExpressionValue(alarmKindsTitle, "getString(R.string.alarm_kinds)");
                            arrayList.add(new SettingMenu(2, alarmKindsTitle, R.drawable.ic_boramail_alarm, settingFragment.getAlarmSummary(), true, false, false));
                            arrayList.add(new SettingMenu(3, "", 0, "", true, false, false));
                        }
                    }
                    // The menu list is read again for a second search. The mail section needs a
                    // Mail entry specifically, unlike the broader alarm check above.
                    ResponseMenu[] menuList2 = settingFragment.getMenuList();
                    if (menuList2 != null) {
                        ResponseMenu mailMenu = null;
                        for (ResponseMenu menu : menuList2) {
                            if (menu.getMenu() == MenuItem.Mail) {
                                mailMenu = menu;
                                break;
                            }
                        }
                        if (mailMenu != null) {
                            String mailSettingTitle = settingFragment.getString(R.string.setting_mail);
                            Intrinsics.checkNotNullExpressionValue(mailSettingTitle, "getString(R.string.setting_mail)");
                            arrayList.add(new SettingMenu(1, mailSettingTitle, 0, "", true, false, false));
                            String mailDeleteTitle = settingFragment.getString(R.string.mail_delete_method);
                            Intrinsics.checkNotNullExpressionValue(mailDeleteTitle, "getString(R.string.mail_delete_method)");
                            arrayList.add(new SettingMenu(2, mailDeleteTitle, R.drawable.ic_boramail_mail_delete, settingFragment.getDeleteDataText(), true, false, false));
                            String signatureTitle = settingFragment.getString(R.string.signature);
                            Intrinsics.checkNotNullExpressionValue(signatureTitle, "getString(R.string.signature)");
                            arrayList.add(new SettingMenu(2, signatureTitle, R.drawable.ic_boramail_sign_use, settingFragment.getSignatureText(), true, false, false));
                            arrayList.add(new SettingMenu(3, "", 0, "", true, false, false));
                        }
                    }
                    // The information section is always added and ends the list without a closing
                    // separator.
                    String informationTitle = settingFragment.getString(R.string.information);
                    Intrinsics.checkNotNullExpressionValue(informationTitle, "getString(R.string.information)");
                    arrayList.add(new SettingMenu(1, informationTitle, 0, "", true, false, false));
                    String privacyPolicyTitle = settingFragment.getString(R.string.privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(privacyPolicyTitle, "getString(R.string.privacy_policy)");
                    arrayList.add(new SettingMenu(2, privacyPolicyTitle, R.drawable.ic_boramail_policy, "", false, false, false));
                    String licenseTitle = settingFragment.getString(R.string.license);
                    Intrinsics.checkNotNullExpressionValue(licenseTitle, "getString(R.string.license)");
                    arrayList.add(new SettingMenu(2, licenseTitle, R.drawable.ic_boramail_license_info, "", false, false, false));
                    // Stays empty when the fragment has no Context, for example after it is
                    // detached. Then the version row shows only what the comparison below
                    // produces.
                    String versionName = "";
                    Context context2 = settingFragment.getContext();
                    if (context2 != null) {
                        // getPackageInfo can throw PackageManager.NameNotFoundException, a checked
                        // exception. The catch around this method passes it on unchanged.
                        versionName = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
                        Intrinsics.checkNotNullExpressionValue(versionName, "packageManager.getPackag…ckageName, 0).versionName");
                    }
                    OfficeApp.Companion companion2 = OfficeApp.Companion;
                    // Appends the latest known version when the installed one sorts lower.
                    String versionText = versionName.compareTo(companion2.getPrefs().getStoreAppVersion()) < 0 ? versionName + " / " + companion2.getPrefs().getStoreAppVersion() : versionName;
                    String versionInfoTitle = settingFragment.getString(R.string.version_info);
                    Intrinsics.checkNotNullExpressionValue(versionInfoTitle, "getString(R.string.version_info)");
                    arrayList.add(new SettingMenu(2, versionInfoTitle, R.drawable.ic_boramail_play_market, versionText, false, false, false));
                    ViewBinding viewBinding11 = settingFragment.binding;
                    Intrinsics.checkNotNull(viewBinding11);
                    ((FragmentSettingBinding) viewBinding11).recyclerView.setLayoutManager(new LinearLayoutManager(settingFragment.getContext()));
                    ViewBinding viewBinding12 = settingFragment.binding;
                    Intrinsics.checkNotNull(viewBinding12);
                    ((FragmentSettingBinding) viewBinding12).recyclerView.setAdapter(new SettingAdapter(arrayList, settingFragment));
                    // Runs only after the new adapter is installed, so the notification rows are
                    // added to the list that was just built.
                    settingFragment.insertNotificationItems();
                    return;
            }
        } catch (Throwable thrown) {
            // Anything thrown above, checked or not, leaves onChanged as it is, without being
            // wrapped. rethrow never returns normally; its return type only lets this throw
            // statement compile.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onRefresh() {
        // Ignores kind: the owner must be a PostReadFragment whenever this instance is used as a
        // refresh listener.
        PostReadFragment postReadFragment = (PostReadFragment) this.owner;
        PostReadFragment.Companion postReadCompanion = PostReadFragment.Companion;
        Intrinsics.checkNotNullParameter(postReadFragment, "this$0");
        // Reloads the post with null as the first argument. Failures go to
        // RequestPostErrorFunction, which is given the fragment.
        postReadFragment.getViewModel().loadPostDetail(null, new RequestPostErrorFunction(postReadFragment));
    }

    /** Rethrows checked exceptions (such as from getPackageInfo) without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and so does nothing at runtime. The original
        // Throwable is thrown as it is, and because T is inferred as an unchecked type, callers
        // need not declare checked exceptions.
        throw (T) thrown;
    }
}
