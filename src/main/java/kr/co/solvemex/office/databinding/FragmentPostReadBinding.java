/*
 * Holds typed references to the views of the fragment_post_read layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind resolves
 * fifty-five required children by id in a fixed order and wraps the included navigation bar in
 * ViewTopSubNavigationBarBinding. It then either calls the constructor or throws a
 * NullPointerException naming the first id it cannot find. Constraint helpers such as the two
 * barriers, the guideline and the file group are among the lookups, so they must carry ids in the
 * layout as well. The constructor copies the views into final public fields.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.solvemex.office.ui.views.ContentWebView;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.ui.views.PinchZoomScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPostReadBinding implements ViewBinding {

    /**
     * The view bind received as rootView, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    public final TextView postReadTag;

    public final EditText postReadCommentEdit;

    public final RecyclerView postReadSurveyList;

    public final ImageButton postReadCommentWrite;

    public final FrameLayout frameLayout;

    public final ConstraintLayout postReadContainer;

    public final ContentWebView postReadContent;

    public final TextView postReadTitle;

    /**
     * view1, view2 and view3 are typed as plain View, so bind accepts a view of any class under
     * those ids.
     */
    public final View view1;

    public final View view2;

    public final View view3;

    public final TextView postReadWriterName;

    public final TextView postReadFileAllSave;

    /**
     * A ConstraintLayout Group; bind finds it by id like any child because Group is itself a View
     * subclass.
     */
    public final Group postReadFileGroup;

    /**
     * An ItemExpandLayout bound from id expandLayout; the layout must use that class or a
     * subclass.
     */
    public final ItemExpandLayout expandLayout;

    public final TextView postReadFileCount;

    public final CheckBox postReadCheckBox;

    public final LinearLayout postReadSurveyContainer;

    public final TextView postReadFileSize;

    public final ImageView postReadImportant;

    public final LinearLayout linearLayout2;

    public final ImageView postReadGoodJobIcon;

    public final TextView textView8;

    public final PinchZoomScrollView postReadScroll;

    /**
     * A SwipeRefreshLayout; the binding only stores it and sets no listener.
     */
    public final SwipeRefreshLayout postReadRefresh;

    public final TextView postReadGoodJobCount;

    public final RecyclerView postReadSharedPostList;

    /**
     * postReadSurveySubmit, postReadSharedPostMore and appCompatButton3 are AppCompatButton
     * instances, so the layout elements under those ids must be at least that class.
     */
    public final AppCompatButton postReadSurveySubmit;

    public final AppCompatButton postReadSharedPostMore;

    public final AppCompatButton appCompatButton3;

    public final ConstraintLayout constraintLayout4;

    public final TextView postReadActionText;

    public final RecyclerView postReadCommentList;

    /**
     * chip1 and chip2 are looked up separately from postReadChipGroup; bind does not check that
     * they sit inside that group.
     */
    public final Chip chip1;

    public final Chip chip2;

    public final ChipGroup postReadChipGroup;

    public final TextView postReadButton1;

    public final TextView postReadButton2;

    public final TextView postReadModify;

    public final TextView postReadDate;

    public final TextView postReadVisitCount;

    /**
     * A CircleImageView from the de.hdodenhof circleimageview library; the element under
     * postReadWriterProfile must be that class.
     */
    public final CircleImageView postReadWriterProfile;

    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;
    @androidx.annotation.NonNull
    public final LinearLayout postReadGoodJob;

    /** The post's parts as MultiScreenObserver names them. */
    @androidx.annotation.NonNull
    public final TextView postReadNoticeBadge;
    /**
     * Bound from id post_read_shared_badge, in the snake_case form used by the last five ids,
     * unlike the camelCase ids earlier in bind.
     */
    @androidx.annotation.NonNull
    public final TextView postReadSharedBadge;
    /**
     * Bound from post_read_survey_title; postReadSurveyCount below comes from
     * post_read_survey_count.
     */
    @androidx.annotation.NonNull
    public final TextView postReadSurveyTitle;
    @androidx.annotation.NonNull
    public final TextView postReadSurveyCount;

    /**
     * Parameters follow bind's lookup order, with the root first. The constructor does no null
     * checks, so direct callers must supply non-null views themselves.
     */
    public FragmentPostReadBinding(ConstraintLayout rootLayout, Barrier barrier1, TextView postReadTag, EditText postReadCommentEdit, RecyclerView postReadSurveyList, ImageButton postReadCommentWrite, FrameLayout frameLayout, ConstraintLayout postReadContainer, ConstraintLayout constraintLayout2, ContentWebView postReadContent, TextView postReadTitle, View view1, View view2, View view3, TextView postReadWriterName, TextView postReadFileAllSave, Group postReadFileGroup, ItemExpandLayout expandLayout, TextView postReadFileCount, CheckBox postReadCheckBox, LinearLayout postReadSurveyContainer, TextView postReadFileSize, ImageView postReadImportant, LinearLayout linearLayout2, ImageView postReadGoodJobIcon, TextView textView7, ConstraintLayout constraintLayout3, TextView textView8, PinchZoomScrollView postReadScroll, SwipeRefreshLayout postReadRefresh, TextView postReadGoodJobCount, RecyclerView postReadSharedPostList, AppCompatButton postReadSurveySubmit, AppCompatButton postReadSharedPostMore, Guideline guideline, AppCompatButton appCompatButton3, ConstraintLayout constraintLayout4, TextView postReadActionText, ImageView imageView3, RecyclerView postReadCommentList, Chip chip1, Chip chip2, ChipGroup postReadChipGroup, TextView postReadButton1, TextView postReadButton2, Barrier barrier2, TextView postReadModify, TextView postReadDate, TextView postReadVisitCount, CircleImageView postReadWriterProfile, ViewTopSubNavigationBarBinding viewTopSubNavigationBar, TextView postReadNoticeBadge, TextView postReadSharedBadge, TextView postReadSurveyTitle, TextView postReadSurveyCount, LinearLayout postReadGoodJob) {
        this.rootLayout = rootLayout;
        this.postReadTag = postReadTag;
        this.postReadCommentEdit = postReadCommentEdit;
        this.postReadSurveyList = postReadSurveyList;
        this.postReadCommentWrite = postReadCommentWrite;
        this.frameLayout = frameLayout;
        this.postReadContainer = postReadContainer;
        this.postReadContent = postReadContent;
        this.postReadTitle = postReadTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.postReadWriterName = postReadWriterName;
        this.postReadFileAllSave = postReadFileAllSave;
        this.postReadFileGroup = postReadFileGroup;
        this.expandLayout = expandLayout;
        this.postReadFileCount = postReadFileCount;
        this.postReadCheckBox = postReadCheckBox;
        this.postReadSurveyContainer = postReadSurveyContainer;
        this.postReadFileSize = postReadFileSize;
        this.postReadImportant = postReadImportant;
        this.linearLayout2 = linearLayout2;
        this.postReadGoodJobIcon = postReadGoodJobIcon;
        this.textView8 = textView8;
        this.postReadScroll = postReadScroll;
        this.postReadRefresh = postReadRefresh;
        this.postReadGoodJobCount = postReadGoodJobCount;
        this.postReadSharedPostList = postReadSharedPostList;
        this.postReadSurveySubmit = postReadSurveySubmit;
        this.postReadSharedPostMore = postReadSharedPostMore;
        this.appCompatButton3 = appCompatButton3;
        this.constraintLayout4 = constraintLayout4;
        this.postReadActionText = postReadActionText;
        this.postReadCommentList = postReadCommentList;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.postReadChipGroup = postReadChipGroup;
        this.postReadButton1 = postReadButton1;
        this.postReadButton2 = postReadButton2;
        this.postReadModify = postReadModify;
        this.postReadDate = postReadDate;
        this.postReadVisitCount = postReadVisitCount;
        this.postReadWriterProfile = postReadWriterProfile;
        this.viewTopSubNavigationBar = viewTopSubNavigationBar;
        // Assigned before the badge fields although it is the last parameter; the order of these
        // assignments does not matter, since each one only copies a parameter.
        this.postReadGoodJob = postReadGoodJob;
        this.postReadNoticeBadge = postReadNoticeBadge;
        this.postReadSharedBadge = postReadSharedBadge;
        this.postReadSurveyTitle = postReadSurveyTitle;
        this.postReadSurveyCount = postReadSurveyCount;
    }

    /**
     * Returns the stored ConstraintLayout; the same object on every call.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with a null parent, so the layout's root gets no LayoutParams from its layout_
     * attributes until a container supplies them.
     */
    @androidx.annotation.NonNull
    public static FragmentPostReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false so LayoutInflater returns the layout root rather than parent; if
     * attachToParent is true, the root is added afterwards, and parent must then be non-null.
     */
    @androidx.annotation.NonNull
    public static FragmentPostReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.fragment_post_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any absent required child makes bind throw here, after the root may already have been
        // added to parent.
        return bind(root);
    }

    /**
     * Records each id before looking it up, so a null result breaks out of the labeled block with
     * id naming the view that was not found; success returns from inside the block.
     */
    @androidx.annotation.NonNull
    public static FragmentPostReadBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            // Barrier is a constraint helper but is found like any view, so a layout without
            // barrier1 fails bind on the very first lookup.
            id = kr.co.solvemex.office.R.id.barrier1;
            // The generic lookup is cast to Barrier at this assignment, so a view of another class
            // under this id fails with ClassCastException before the null check.
            Barrier barrier1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadTag;
            TextView postReadTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadTag == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadCommentEdit;
            EditText postReadCommentEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadCommentEdit == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadSurveyList;
            RecyclerView postReadSurveyList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadSurveyList == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadCommentWrite;
            ImageButton postReadCommentWrite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadCommentWrite == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.frameLayout;
            FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadContainer;
            ConstraintLayout postReadContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadContainer == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadContent;
            ContentWebView postReadContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadContent == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadTitle;
            TextView postReadTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadTitle == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.view1;
            // The result is assigned to a plain View, so any view class under id view1 passes;
            // only its absence stops bind.
            View view1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.view2;
            View view2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.view3;
            View view3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadWriterName;
            TextView postReadWriterName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadWriterName == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadFileAllSave;
            TextView postReadFileAllSave = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadFileAllSave == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadFileGroup;
            // The cast to Group happens here; a Group under this id passes, while another helper
            // or view class fails with ClassCastException.
            Group postReadFileGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadFileGroup == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.expandLayout;
            ItemExpandLayout expandLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadFileCount;
            TextView postReadFileCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadFileCount == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadCheckBox;
            CheckBox postReadCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadCheckBox == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadSurveyContainer;
            LinearLayout postReadSurveyContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadSurveyContainer == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadFileSize;
            TextView postReadFileSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadFileSize == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadImportant;
            ImageView postReadImportant = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadImportant == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout2;
            LinearLayout linearLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadGoodJobIcon;
            ImageView postReadGoodJobIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadGoodJobIcon == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView7;
            TextView textView7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView8;
            TextView textView8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadScroll;
            PinchZoomScrollView postReadScroll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadScroll == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadRefresh;
            SwipeRefreshLayout postReadRefresh = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadRefresh == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadGoodJobCount;
            TextView postReadGoodJobCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadGoodJobCount == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadSharedPostList;
            RecyclerView postReadSharedPostList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadSharedPostList == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadSurveySubmit;
            AppCompatButton postReadSurveySubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadSurveySubmit == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadSharedPostMore;
            AppCompatButton postReadSharedPostMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadSharedPostMore == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.guideline;
            // Guideline is a ConstraintLayout helper as well; the layout must give it the id
            // guideline for bind to pass.
            Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.appCompatButton3;
            AppCompatButton appCompatButton3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadActionText;
            TextView postReadActionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadActionText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageView3;
            ImageView imageView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadCommentList;
            RecyclerView postReadCommentList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadCommentList == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.chip1;
            // Chip comes from the Material Components library, so the element under chip1 must be
            // a Chip or a subclass.
            Chip chip1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chip1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.chip2;
            Chip chip2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chip2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadChipGroup;
            ChipGroup postReadChipGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadChipGroup == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadButton1;
            TextView postReadButton1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadButton1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadButton2;
            TextView postReadButton2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadButton2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.barrier2;
            Barrier barrier2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadModify;
            TextView postReadModify = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadModify == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadDate;
            TextView postReadDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadDate == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadVisitCount;
            TextView postReadVisitCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadVisitCount == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.postReadWriterProfile;
            // The CircleImageView cast happens here; a plain ImageView under postReadWriterProfile
            // fails this assignment.
            CircleImageView postReadWriterProfile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadWriterProfile == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.viewTopSubNavigationBar;
            // The included navigation bar is fetched as a plain View;
            // ViewTopSubNavigationBarBinding.bind then resolves its children from that root.
            android.view.View topSubNavigationBarBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

            // These five lookups run after the navigation bar is bound, so an absent
            // post_read_notice_badge is reported only when every earlier id,
            // viewTopSubNavigationBar included, was found.
            id = kr.co.solvemex.office.R.id.post_read_notice_badge;
            TextView postReadNoticeBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadNoticeBadge == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.post_read_shared_badge;
            TextView postReadSharedBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadSharedBadge == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.post_read_survey_title;
            TextView postReadSurveyTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadSurveyTitle == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.post_read_survey_count;
            TextView postReadSurveyCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadSurveyCount == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.post_read_good_job;
            LinearLayout postReadGoodJob = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postReadGoodJob == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root must be a ConstraintLayout for
            // this cast, and the fifty-six arguments must keep the constructor's order, since many
            // neighbours share TextView or ConstraintLayout and a swap would compile.
            return new FragmentPostReadBinding((ConstraintLayout) rootView, barrier1, postReadTag, postReadCommentEdit, postReadSurveyList, postReadCommentWrite, frameLayout, postReadContainer, constraintLayout2, postReadContent, postReadTitle, view1, view2, view3, postReadWriterName, postReadFileAllSave, postReadFileGroup, expandLayout, postReadFileCount, postReadCheckBox, postReadSurveyContainer, postReadFileSize, postReadImportant, linearLayout2, postReadGoodJobIcon, textView7, constraintLayout3, textView8, postReadScroll, postReadRefresh, postReadGoodJobCount, postReadSharedPostList, postReadSurveySubmit, postReadSharedPostMore, guideline, appCompatButton3, constraintLayout4, postReadActionText, imageView3, postReadCommentList, chip1, chip2, postReadChipGroup, postReadButton1, postReadButton2, barrier2, postReadModify, postReadDate, postReadVisitCount, postReadWriterProfile, viewTopSubNavigationBar, postReadNoticeBadge, postReadSharedBadge, postReadSurveyTitle, postReadSurveyCount, postReadGoodJob);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form; for
        // example, an absent post_read_good_job yields
        // kr.co.solvemex.office:id/post_read_good_job.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
