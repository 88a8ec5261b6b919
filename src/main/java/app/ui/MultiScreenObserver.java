/*
 * A shared observer and map click listener whose behavior depends on kind and on the fragment it
 * holds. As an Observer, kind 0 renders a post detail response on a PostReadFragment, and kind 2
 * ends a certificate list refresh and shows a snackbar. Kind 3 fills the messenger, mail and SMS
 * alarm rows of a SelectAlarmSheet, and any other kind hands a list to the repeat sheet's adapter.
 * A map click ignores kind and hides the label kept by the owning BaseGpsFragment. Kinds 0 and 2
 * require the owner's binding to be set; kind 3 and the default skip their work without it.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.board.model.Attachment;
import app.comment.PostCommentAdapter;
import app.hr.ui.BaseGpsFragment;
import app.hr.ui.CertificateListFragment;
import app.schedule.ScheduleLabelAdapter;
import schedule.EmailNameMapper;
import app.schedule.ui.SelectAlarmSheet;
import app.schedule.ui.SelectRepeatBottomSheet;
import app.schedule.ui.UserNameMapper;
import app.util3.ActivityUtilsKt;
import app.util3.ImageLoader;
import app.util3.ViewKt;

import com.kakao.vectormap.KakaoMap;
import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.Poi;
import com.kakao.vectormap.label.Label;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.BottomSheetSelectAlarmBinding;
import kr.co.solvemex.office.databinding.BottomSheetSelectRepeatBinding;
import kr.co.solvemex.office.databinding.FragmentCertificateListBinding;
import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.network.model.board.AttachFile;
import kr.co.solvemex.office.network.model.board.GoodJob;
import kr.co.solvemex.office.network.model.board.Post;
import kr.co.solvemex.office.network.model.board.ResponsePostDetail;
import kr.co.solvemex.office.network.model.board.ResponseSurvey;
import kr.co.solvemex.office.network.model.board.Writer;
import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm;
import kr.co.solvemex.office.ui.board.PostReadViewModel;

public final class MultiScreenObserver implements Observer, KakaoMap.OnMapClickListener {
    /**
     * Chooses the onChanged branch. 1, and any value other than 0, 2 and 3, takes the default
     * branch.
     */
    public final int kind;
    /**
     * Cast to the fragment type of the branch that runs. An owner that does not match kind fails
     * with ClassCastException on the first event.
     */
    public final Object owner;

    /**
     * Nothing checks that the fragment matches kind; a mismatch surfaces only when an event or
     * click arrives.
     */
    public MultiScreenObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public void onMapClicked(KakaoMap kakaoMap, LatLng latLng, PointF pointF, Poi poi) {
        BaseGpsFragment this$0 = (BaseGpsFragment) this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(kakaoMap, "$noName_0");
        Intrinsics.checkNotNullParameter(latLng, "$noName_1");
        Intrinsics.checkNotNullParameter(pointF, "$noName_2");
        Intrinsics.checkNotNullParameter(poi, "$noName_3");
        // Hides the shown label and clears the field, so further clicks do nothing until a new
        // label is set. The click's position, point and POI are checked for null but not used.
        Label label = this$0.currentLabel;
        if (label != null) {
            label.hide();
            this$0.currentLabel = null;
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                PostReadFragment this$0 = (PostReadFragment) this.owner;
                ResponsePostDetail responsePostDetail = (ResponsePostDetail) obj;
                PostReadFragment.Companion companion = PostReadFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle arguments = this$0.getArguments();
                // A board name passed in the arguments overrides the title derived from the post.
                // With no arguments or no such key, the post's own board title is shown.
                String specificBoardName = arguments == null ? null : arguments.getString("specificBoardName");
                // The header part is skipped when the response or its post is null. The writer,
                // attachment, survey and like parts below still run, each with its own null
                // fallback.
                if (responsePostDetail != null) {
                    Post post = responsePostDetail.getPost();
                    if (post != null) {
                        FragmentPostReadBinding fragmentPostReadBinding = (FragmentPostReadBinding) this$0.binding;
                        // Each binding read is checked and throws when the binding is null, so
                        // this branch requires the fragment's view to exist.
                        Intrinsics.checkNotNull(fragmentPostReadBinding);
                        ConstraintLayout constraintLayout = fragmentPostReadBinding.postReadContainer;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.postReadContainer");
                        ViewKt.showIfHidden(constraintLayout);
                        FragmentPostReadBinding fragmentPostReadBinding2 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding2);
                        fragmentPostReadBinding2.viewTopSubNavigationBar.title.setText(specificBoardName == null ? post.convertBoardTitle() : specificBoardName);
                        FragmentPostReadBinding fragmentPostReadBinding3 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding3);
                        fragmentPostReadBinding3.postReadTag.setText(post.convertTagTitle());
                        FragmentPostReadBinding fragmentPostReadBinding4 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding4);
                        fragmentPostReadBinding4.postReadTitle.setText(post.convertTitle());
                        FragmentPostReadBinding fragmentPostReadBinding5 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding5);
                        // The read count is formatted into the post_visit_detail string resource.
                        fragmentPostReadBinding5.postReadVisitCount.setText(this$0.getString(R.string.post_visit_detail, Integer.valueOf(post.getReadCount())));
                        FragmentPostReadBinding fragmentPostReadBinding6 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding6);
                        View linearLayout = fragmentPostReadBinding6.postReadImportant;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.postReadImportant");
                        ViewKt.showIfHidden(linearLayout);
                        // A modified post shows its update time, then one space, then the modify
                        // label; an unmodified post shows only its creation time.
                        if (post.isModified()) {
                            FragmentPostReadBinding fragmentPostReadBinding7 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding7);
                            fragmentPostReadBinding7.postReadDate.setText(post.getUpdatedAt() + " " + this$0.getString(R.string.modify));
                        } else {
                            FragmentPostReadBinding fragmentPostReadBinding8 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding8);
                            fragmentPostReadBinding8.postReadDate.setText(post.getCreatedAt());
                        }
                        // The shared badge is shown for a shared post and gone otherwise.
                        if (post.getSharedPost()) {
                            FragmentPostReadBinding fragmentPostReadBinding9 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding9);
                            TextView textView7 = fragmentPostReadBinding9.postReadSharedBadge;
                            Intrinsics.checkNotNullExpressionValue(textView7, "binding.postReadSharedBadge");
                            ViewKt.showIfHidden(textView7);
                        } else {
                            FragmentPostReadBinding fragmentPostReadBinding10 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding10);
                            TextView textView8 = fragmentPostReadBinding10.postReadSharedBadge;
                            Intrinsics.checkNotNullExpressionValue(textView8, "binding.postReadSharedBadge");
                            ViewKt.goneIfVisible(textView8);
                        }
                        // The single | evaluates both calls; the notice badge shows when either
                        // notice flag is set.
                        if (post.isNotice() | post.isRecentNotice()) {
                            FragmentPostReadBinding fragmentPostReadBinding11 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding11);
                            TextView textView9 = fragmentPostReadBinding11.postReadNoticeBadge;
                            Intrinsics.checkNotNullExpressionValue(textView9, "binding.postReadNoticeBadge");
                            ViewKt.showIfHidden(textView9);
                        } else {
                            FragmentPostReadBinding fragmentPostReadBinding12 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding12);
                            TextView textView10 = fragmentPostReadBinding12.postReadNoticeBadge;
                            Intrinsics.checkNotNullExpressionValue(textView10, "binding.postReadNoticeBadge");
                            ViewKt.goneIfVisible(textView10);
                        }
                        // The tag's margin is 0 when no badge comes before it, and 8 when any of
                        // shared, notice or recent notice is set.
                        if (!post.getSharedPost() & !post.isNotice() & !post.isRecentNotice()) {
                            FragmentPostReadBinding fragmentPostReadBinding13 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding13);
                            TextView textView11 = fragmentPostReadBinding13.postReadTag;
                            Intrinsics.checkNotNullExpressionValue(textView11, "binding.postReadTag");
                            ViewKt.setLeftTopMargins(textView11, 0.0f, null, null, null);
                        } else {
                            FragmentPostReadBinding fragmentPostReadBinding14 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding14);
                            TextView textView12 = fragmentPostReadBinding14.postReadTag;
                            Intrinsics.checkNotNullExpressionValue(textView12, "binding.postReadTag");
                            ViewKt.setLeftTopMargins(textView12, 8.0f, null, null, null);
                        }
                        // Same test as above, kept so that the title margin can combine it with
                        // the tag check.
                        boolean noBadge = !post.getSharedPost() & !post.isNotice() & !post.isRecentNotice();
                        String tagTitle = post.getTagTitle();
                        // The title's margin is 0 only when there is no badge and the tag is null
                        // or blank. For example, a plain post with a blank tag gets 0, and a
                        // notice post with no tag gets 8.
                        if (noBadge & (tagTitle == null || StringsKt.isBlank(tagTitle))) {
                            FragmentPostReadBinding fragmentPostReadBinding15 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding15);
                            TextView textView13 = fragmentPostReadBinding15.postReadTitle;
                            Intrinsics.checkNotNullExpressionValue(textView13, "binding.postReadTitle");
                            ViewKt.setLeftTopMargins(textView13, 0.0f, null, null, null);
                        } else {
                            FragmentPostReadBinding fragmentPostReadBinding16 = (FragmentPostReadBinding) this$0.binding;
                            Intrinsics.checkNotNull(fragmentPostReadBinding16);
                            TextView textView14 = fragmentPostReadBinding16.postReadTitle;
                            Intrinsics.checkNotNullExpressionValue(textView14, "binding.postReadTitle");
                            ViewKt.setLeftTopMargins(textView14, 8.0f, null, null, null);
                        }
                        FragmentPostReadBinding fragmentPostReadBinding18 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding18);
                        // The full mark shows when the important flag is set, and the empty mark
                        // otherwise.
                        fragmentPostReadBinding18.postReadImportant.setImageResource(post.getImportantFlag() ? R.drawable.ic_ty_favorite_mark_full : R.drawable.ic_ty_favorite_mark_empty);
                    }
                }
                // Unit records that a writer was rendered. Null means the response or its writer
                // was missing, and the fallback below runs.
                Unit writerResult;
                if (responsePostDetail == null) {
                    writerResult = null;
                } else {
                    Writer writer = responsePostDetail.getWriter();
                    if (writer == null) {
                        writerResult = null;
                    } else {
                        FragmentPostReadBinding fragmentPostReadBinding19 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding19);
                        // An unknown writer shows the unknown-account label instead of a name.
                        fragmentPostReadBinding19.postReadWriterName.setText(writer.isUnknown() ? this$0.getString(R.string.unknown_account_name) : writer.getName());
                        FragmentPostReadBinding fragmentPostReadBinding20 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding20);
                        CircleImageView circleImageView = fragmentPostReadBinding20.postReadWriterProfile;
                        Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.postReadWriterProfile");
                        // The profile image is loaded from the writer's thumbnail file name.
                        ImageLoader.load(circleImageView, writer.getThumbnailFileName());
                        FragmentPostReadBinding fragmentPostReadBinding21 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding21);
                        RecyclerView.Adapter adapter = fragmentPostReadBinding21.postReadCommentList.getAdapter();
                        // The account number reaches the comment adapter only when the list holds
                        // a PostCommentAdapter and the writer has a user number. Otherwise the
                        // adapter keeps its earlier value.
                        PostCommentAdapter postCommentAdapter = adapter instanceof PostCommentAdapter ? (PostCommentAdapter) adapter : null;
                        if (postCommentAdapter != null) {
                            Long userNumber = writer.getUserNumber();
                            if (userNumber != null) {
                                postCommentAdapter.currentAccountNumber = userNumber;
                            }
                        }
                        writerResult = Unit.INSTANCE;
                    }
                }
                // Without a writer, the name shows the anonymous label, or null text when the
                // fragment has no context. The view model is then asked to load a default profile,
                // which reports to a WriterLoadObserver for this fragment.
                if (writerResult == null) {
                    FragmentPostReadBinding fragmentPostReadBinding22 = (FragmentPostReadBinding) this$0.binding;
                    Intrinsics.checkNotNull(fragmentPostReadBinding22);
                    TextView textView17 = fragmentPostReadBinding22.postReadWriterName;
                    Context context = this$0.getContext();
                    textView17.setText(context == null ? null : context.getString(R.string.anonymous_post));
                    PostReadViewModel viewModel = this$0.getViewModel();
                    WriterLoadObserver writerLoadObserver = new WriterLoadObserver(this$0);
                    Objects.requireNonNull(viewModel);
                    viewModel.loadDefaultProfile(writerLoadObserver);
                }
                List attachments;
                if (responsePostDetail == null) {
                    attachments = null;
                } else {
                    Iterable attachFiles = responsePostDetail.getAttachFiles();
                    if (attachFiles == null) {
                        attachments = null;
                    } else {
                        // Inline files are left out; each remaining file becomes an Attachment.
                        ArrayList arrayList = new ArrayList();
                        for (Object next : attachFiles) {
                            if (!((AttachFile) next).getInline()) {
                                arrayList.add(next);
                            }
                        }
                        // Sized to the filtered count, because the filtered list is a collection.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (AttachFile file : (ArrayList<AttachFile>) arrayList) {
                            Intrinsics.checkNotNullParameter(file, "response");
                            // The numeric id is stored in its string form.
                            String id = String.valueOf(file.getId());
                            String fileName = file.getFileName();
                            long fileSize = file.getFileSize();
                            String fileType = file.getFileType();
                            // The store path is the directory string followed directly by the file
                            // name, with no separator added.
                            String storePath = Intrinsics.stringPlus(file.getStoreFileDir(), file.getStoreFileName());
                            // The arguments not taken from the file are the Attachment defaults.
                            arrayList2.add(new Attachment(id, fileName, fileSize, "", storePath, false, fileType, false, false, 0L,
                                    0L, true));
                        }
                        attachments = arrayList2;
                    }
                }
                // With three files of which one is inline, the view model gets two attachments.
                // With no response or no file list, it gets an empty list.
                List attachmentList = attachments == null ? EmptyList.INSTANCE : attachments;
                // The list is copied into a new ArrayList before it is handed to the view model.
                this$0.getViewModel().setAttachmentList(new ArrayList<>(attachmentList));
                ResponseSurvey surveys = responsePostDetail == null ? null : responsePostDetail.getSurveys();
                // The survey area is gone when there is no survey, and otherwise shown with the
                // survey's title.
                if (surveys == null) {
                    FragmentPostReadBinding fragmentPostReadBinding23 = (FragmentPostReadBinding) this$0.binding;
                    Intrinsics.checkNotNull(fragmentPostReadBinding23);
                    View constraintLayout2 = fragmentPostReadBinding23.postReadSurveyContainer;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.postReadSurveyContainer");
                    ViewKt.goneIfVisible(constraintLayout2);
                } else {
                    FragmentPostReadBinding fragmentPostReadBinding24 = (FragmentPostReadBinding) this$0.binding;
                    Intrinsics.checkNotNull(fragmentPostReadBinding24);
                    View constraintLayout3 = fragmentPostReadBinding24.postReadSurveyContainer;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.postReadSurveyContainer");
                    ViewKt.showIfHidden(constraintLayout3);
                    FragmentPostReadBinding fragmentPostReadBinding25 = (FragmentPostReadBinding) this$0.binding;
                    Intrinsics.checkNotNull(fragmentPostReadBinding25);
                    fragmentPostReadBinding25.postReadSurveyTitle.setText(surveys.getTitle());
                }
                GoodJob goodJob = responsePostDetail == null ? null : responsePostDetail.getGoodJob();
                // With no like data, the like area is hidden and the branch returns here, so the
                // top bar's first button is not made clickable on this path.
                if (goodJob == null) {
                    FragmentPostReadBinding fragmentPostReadBinding26 = (FragmentPostReadBinding) this$0.binding;
                    Intrinsics.checkNotNull(fragmentPostReadBinding26);
                    LinearLayout linearLayout2 = fragmentPostReadBinding26.postReadGoodJob;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.postReadGoodJob");
                    ViewKt.goneIfVisible(linearLayout2);
                    return;
                }
                FragmentPostReadBinding fragmentPostReadBinding27 = (FragmentPostReadBinding) this$0.binding;
                Intrinsics.checkNotNull(fragmentPostReadBinding27);
                LinearLayout linearLayout3 = fragmentPostReadBinding27.postReadGoodJob;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.postReadGoodJob");
                ViewKt.showIfHidden(linearLayout3);
                FragmentPostReadBinding fragmentPostReadBinding28 = (FragmentPostReadBinding) this$0.binding;
                Intrinsics.checkNotNull(fragmentPostReadBinding28);
                // The total count is shown as plain digits; for example, 12 shows as 12.
                fragmentPostReadBinding28.postReadGoodJobCount.setText(String.valueOf(goodJob.getTotalCount()));
                Context context2 = this$0.getContext();
                // The icon and count color change only when a context is available; the count text
                // above is set either way.
                if (context2 != null) {
                    // A user who already liked sees the full icon and a yellow count; otherwise
                    // the empty icon and a gray count.
                    if (goodJob.getDidGoodJob()) {
                        FragmentPostReadBinding fragmentPostReadBinding29 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding29);
                        fragmentPostReadBinding29.postReadGoodJobIcon.setImageResource(R.drawable.ic_ty_like_full);
                        FragmentPostReadBinding fragmentPostReadBinding30 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding30);
                        fragmentPostReadBinding30.postReadGoodJobCount.setTextColor(context2.getColor(R.color.ty_yellow));
                    } else {
                        FragmentPostReadBinding fragmentPostReadBinding31 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding31);
                        fragmentPostReadBinding31.postReadGoodJobIcon.setImageResource(R.drawable.ic_ty_like_empty);
                        FragmentPostReadBinding fragmentPostReadBinding32 = (FragmentPostReadBinding) this$0.binding;
                        Intrinsics.checkNotNull(fragmentPostReadBinding32);
                        fragmentPostReadBinding32.postReadGoodJobCount.setTextColor(context2.getColor(R.color.gray_5c));
                    }
                }
                FragmentPostReadBinding fragmentPostReadBinding33 = (FragmentPostReadBinding) this$0.binding;
                Intrinsics.checkNotNull(fragmentPostReadBinding33);
                // The first top-bar button is enabled only after a response with like data has
                // been rendered.
                fragmentPostReadBinding33.viewTopSubNavigationBar.imageButtonOne.setClickable(true);
                return;
            }
            case 2: {
                CertificateListFragment this$03 = (CertificateListFragment) this.owner;
                Integer it2 = (Integer) obj;
                int i = CertificateListFragment.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                FragmentCertificateListBinding fragmentCertificateListBinding = (FragmentCertificateListBinding) this$03.binding;
                Intrinsics.checkNotNull(fragmentCertificateListBinding);
                // The refresh indicator stops before the activity check, so it ends even when no
                // snackbar can be shown.
                fragmentCertificateListBinding.certificateRefreshLayout.setRefreshing(false);
                FragmentActivity activity = this$03.getActivity();
                if (activity != null) {
                    // The emitted Integer must be non-null; it is passed to showSnackbar as it is.
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    ActivityUtilsKt.showSnackbar(activity, it2);
                    return;
                }
                return;
            }
            case 3: {
                SelectAlarmSheet this$04 = (SelectAlarmSheet) this.owner;
                ScheduleAlarm[] it3 = (ScheduleAlarm[]) obj;
                int i2 = SelectAlarmSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                BottomSheetSelectAlarmBinding binding = (BottomSheetSelectAlarmBinding) this$04.binding;
                // Without a binding the sheet's view is gone, and the event is ignored.
                if (binding != null) {
                    ArrayList arrayList3 = new ArrayList();
                    for (ScheduleAlarm it4 : it3) {
                        // isAlarm is compared with TRUE, so a null flag counts as off. Only alarms
                        // that are on and use the messenger channel are kept.
                        if (Intrinsics.areEqual((Object) it4.isAlarm(), (Object) Boolean.TRUE) && it4.isAlarmMessenger()) {
                            arrayList3.add(it4);
                        }
                    }
                    ArrayList arrayList4 = arrayList3;
                    // The toggle is selected when at least one such alarm exists.
                    binding.messengerToggleButton.setSelected(!arrayList4.isEmpty());
                    // 8 is View.GONE and 0 is View.VISIBLE, so the detail row shows only when at
                    // least one messenger alarm is on.
                    binding.messengerDetailLayout.setVisibility(arrayList4.isEmpty() ? 8 : 0);
                    TextView textView23 = binding.messengerTimeText;
                    String str2;
                    // The time text comes from the first matching alarm, or is empty when none
                    // match.
                    if (arrayList4.isEmpty()) {
                        str2 = "";
                    } else {
                        ScheduleAlarm scheduleAlarm = (ScheduleAlarm) arrayList4.get(0);
                        Context context3 = binding.messengerTimeText.getContext();
                        Intrinsics.checkNotNullExpressionValue(context3, "context");
                        str2 = scheduleAlarm.convertMessengerCaseString(context3);
                    }
                    textView23.setText(str2);
                    ArrayList arrayList5 = new ArrayList();
                    for (ScheduleAlarm it5 : it3) {
                        // The same filter applied to the mail channel. Its result drives the
                        // toggle, the detail row, the recipients and the time text below.
                        if (Intrinsics.areEqual((Object) it5.isAlarm(), (Object) Boolean.TRUE) && it5.isAlarmEmail()) {
                            arrayList5.add(it5);
                        }
                    }
                    ArrayList arrayList6 = arrayList5;
                    binding.mailToggleButton.setSelected(!arrayList6.isEmpty());
                    binding.mailDetailLayout.setVisibility(arrayList6.isEmpty() ? 8 : 0);
                    ArrayList arrayList7 = new ArrayList();
                    for (Object next2 : arrayList6) {
                        // Only alarms whose office user number is non-zero count as recipients.
                        // The recipient label takes the number of recipients and their names
                        // joined with ", ".
                        if (((ScheduleAlarm) next2).getOfficeUserNo() != 0) {
                            arrayList7.add(next2);
                        }
                    }
                    ArrayList arrayList8 = arrayList7;
                    // joinToString uses no prefix or suffix and no limit (-1), and turns each
                    // alarm into text with EmailNameMapper. For example, two kept alarms give a
                    // count of 2 and their two texts separated by ", ". With no kept alarms the
                    // label is empty.
                    binding.mailReceiverText.setText(arrayList8.isEmpty() ? "" : this$04.getString(R.string.receiver_title, Integer.valueOf(arrayList8.size()), CollectionsKt.joinToString(arrayList8, ", ", "", "", -1, "...", EmailNameMapper.INSTANCE)));
                    TextView textView24 = binding.mailTimeText;
                    String str3;
                    if (arrayList6.isEmpty()) {
                        str3 = "";
                    } else {
                        // Only the first mail alarm sets the time text; others still count as
                        // recipients.
                        ScheduleAlarm scheduleAlarm2 = (ScheduleAlarm) arrayList6.get(0);
                        Context context4 = binding.mailTimeText.getContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "context");
                        str3 = scheduleAlarm2.convertMailCaseString(context4);
                    }
                    textView24.setText(str3);
                    ArrayList arrayList9 = new ArrayList();
                    for (ScheduleAlarm it6 : it3) {
                        // SMS alarms follow the same rules as mail.
                        if (Intrinsics.areEqual((Object) it6.isAlarm(), (Object) Boolean.TRUE) && it6.isAlarmSms()) {
                            arrayList9.add(it6);
                        }
                    }
                    ArrayList arrayList10 = arrayList9;
                    binding.smsToggleButton.setSelected(!arrayList10.isEmpty());
                    binding.smsDetailLayout.setVisibility(arrayList10.isEmpty() ? 8 : 0);
                    ArrayList arrayList11 = new ArrayList();
                    for (Object next3 : arrayList10) {
                        // As for mail, a user number of 0 leaves the alarm out of the recipients.
                        if (((ScheduleAlarm) next3).getOfficeUserNo() != 0) {
                            arrayList11.add(next3);
                        }
                    }
                    ArrayList arrayList12 = arrayList11;
                    // Recipient names come from UserNameMapper instead of the mapper used for
                    // mail.
                    binding.smsReceiverText.setText(arrayList12.isEmpty() ? "" : this$04.getString(R.string.receiver_title, Integer.valueOf(arrayList12.size()), CollectionsKt.joinToString(arrayList12, ", ", "", "", -1, "...", UserNameMapper.INSTANCE)));
                    TextView textView25 = binding.smsTimeText;
                    String str;
                    // As for the other channels, the text is empty when no SMS alarm is on.
                    if (arrayList10.isEmpty()) {
                        str = "";
                    } else {
                        ScheduleAlarm scheduleAlarm3 = (ScheduleAlarm) arrayList10.get(0);
                        Context context5 = binding.smsTimeText.getContext();
                        Intrinsics.checkNotNullExpressionValue(context5, "context");
                        str = scheduleAlarm3.convertSmsCaseString(context5);
                    }
                    textView25.setText(str);
                    return;
                }
                return;
            }
            default: {
                SelectRepeatBottomSheet this$05 = (SelectRepeatBottomSheet) this.owner;
                List it = (List) obj;
                int i3 = SelectRepeatBottomSheet.NO_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                BottomSheetSelectRepeatBinding repeatBinding = (BottomSheetSelectRepeatBinding) this$05.binding;
                RecyclerView recyclerView;
                RecyclerView.Adapter repeatAdapter;
                // The binding, the list or the adapter may be missing; any gap leaves the adapter
                // null, and the list is dropped.
                if (repeatBinding != null && (recyclerView = repeatBinding.selectRepeatList) != null) {
                    repeatAdapter = recyclerView.getAdapter();
                } else {
                    repeatAdapter = null;
                }
                // Only a ScheduleLabelAdapter receives the list. submitList hands it to the
                // ListAdapter, which diffs it against the current list.
                ListAdapter adapter = repeatAdapter instanceof ScheduleLabelAdapter ? (ScheduleLabelAdapter) repeatAdapter : null;
                if (adapter != null) {
                    adapter.submitList(it);
                }
                return;
            }
        }
    }
}
