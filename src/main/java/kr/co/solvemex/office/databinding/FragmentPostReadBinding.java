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

/**
 * Holds the views of the post read screen, built on ConstraintLayout. The fields are final and set
 * only by the constructor.
 */
public final class FragmentPostReadBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final TextView textView1;

    public final EditText editText;

    public final RecyclerView recyclerView1;

    public final ImageButton imageButton;

    public final FrameLayout frameLayout;

    public final ConstraintLayout constraintLayout1;

    public final ContentWebView contentWebView;

    public final TextView textView2;

    public final View view1;

    public final View view2;

    public final View view3;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * Constraint Group; setting its visibility applies to every view it references, so toggling it
     * can override a member view's own visibility.
     */
    public final Group group;

    public final ItemExpandLayout itemExpandLayout;

    public final TextView textView5;

    public final CheckBox checkBox;

    public final LinearLayout linearLayout1;

    public final TextView textView6;

    public final ImageView imageView1;

    public final LinearLayout linearLayout2;

    public final ImageView imageView2;

    public final TextView textView8;

    public final PinchZoomScrollView pinchZoomScrollView;

    /**
     * Swipe refresh container; the content inside it is the scroll target of the pull to refresh
     * gesture.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView textView9;

    public final RecyclerView recyclerView2;

    public final AppCompatButton appCompatButton1;

    public final AppCompatButton appCompatButton2;

    public final AppCompatButton appCompatButton3;

    public final ConstraintLayout constraintLayout4;

    public final TextView textView10;

    public final RecyclerView recyclerView3;

    public final Chip chip1;

    public final Chip chip2;

    /**
     * Group holding chip1 and chip2.
     */
    public final ChipGroup chipGroup;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    /**
     * Round image view from the circleimageview library.
     */
    public final CircleImageView circleImageView;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    /** The same view as topSubNavigationBarBinding, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

    /** The same view as topSubNavigationBarBinding, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ViewTopSubNavigationBarBinding postReadTopBar;

    /** The same view as swipeRefreshLayout, under the name other callers use. */
    @androidx.annotation.NonNull
    public final SwipeRefreshLayout postReadRefresh;

    /** The same view as pinchZoomScrollView, under the name other callers use. */
    @androidx.annotation.NonNull
    public final PinchZoomScrollView postReadScroll;

    /** The same view as contentWebView, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ContentWebView postReadContent;

    /** The same view as itemExpandLayout, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ItemExpandLayout postReadAttachment;

    /** The same view as itemExpandLayout, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ItemExpandLayout expandLayout;

    /** The same view as itemExpandLayout, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ItemExpandLayout postReadFileList;

    /** The same view as group, under the name other callers use. */
    @androidx.annotation.NonNull
    public final Group postReadFileGroup;

    /** The same view as checkBox, under the name other callers use. */
    @androidx.annotation.NonNull
    public final CheckBox postReadCheckBox;

    /** The same view as textView5, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView postReadFileCount;

    /** The same view as textView6, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView postReadFileSize;

    /** The same view as textView4, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView postReadFileAllSave;

    /** The same view as recyclerView1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RecyclerView postReadSurveyList;

    /** The same view as appCompatButton1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final AppCompatButton postReadSurveySubmit;

    /** The same view as recyclerView2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RecyclerView postReadSharedPostList;

    /** The same view as postReadSharedPostList, under the name other callers use. */
    public final RecyclerView postReadSharedPostRecyclerView;

    /** The same view as appCompatButton2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final AppCompatButton postReadSharedPostMore;

    /** The same view as appCompatButton3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final LinearLayout postReadGoodJob;

    /** The same view as chipGroup, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ChipGroup postReadChipGroup;

    /** The same view as recyclerView3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RecyclerView postReadCommentList;

    /** The same view as editText, under the name other callers use. */
    @androidx.annotation.NonNull
    public final EditText postReadCommentEdit;

    /** The same view as imageButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ImageButton postReadCommentWrite;

    /** The same view as textView10, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView postReadActionText;

    /** The same view as textView11, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView postReadButton1;

    /** The same view as textView12, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView postReadButton2;

    /** The same view as textView13, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView postReadModify;


    /** The post's parts as MultiScreenObserver names them. */
    @androidx.annotation.NonNull
    public final ConstraintLayout postReadContainer;
    @androidx.annotation.NonNull
    public final TextView postReadTag;
    @androidx.annotation.NonNull
    public final TextView postReadTitle;
    @androidx.annotation.NonNull
    public final TextView postReadVisitCount;
    @androidx.annotation.NonNull
    public final View postReadImportant;
    @androidx.annotation.NonNull
    public final ImageView postReadImportantIcon;
    @androidx.annotation.NonNull
    public final TextView postReadDate;
    @androidx.annotation.NonNull
    public final TextView postReadNoticeBadge;
    @androidx.annotation.NonNull
    public final TextView postReadSharedBadge;
    @androidx.annotation.NonNull
    public final TextView postReadWriterName;
    @androidx.annotation.NonNull
    public final CircleImageView postReadWriterProfile;
    @androidx.annotation.NonNull
    public final View postReadSurveyContainer;
    @androidx.annotation.NonNull
    public final TextView postReadSurveyTitle;
    @androidx.annotation.NonNull
    public final TextView postReadSurveyCount;
    @androidx.annotation.NonNull
    public final TextView postReadGoodJobCount;
    @androidx.annotation.NonNull
    public final ImageView postReadGoodJobIcon;

    /**
     * Arguments bind by position, and many share a type, including several ConstraintLayout,
     * AppCompatButton and TextView arguments. Swapping two of them compiles but binds the wrong
     * views.
     */
    public FragmentPostReadBinding(ConstraintLayout rootLayout, Barrier barrier1, TextView textView1, EditText editText, RecyclerView recyclerView1, ImageButton imageButton, FrameLayout frameLayout, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ContentWebView contentWebView, TextView textView2, View view1, View view2, View view3, TextView textView3, TextView textView4, Group group, ItemExpandLayout itemExpandLayout, TextView textView5, CheckBox checkBox, LinearLayout linearLayout1, TextView textView6, ImageView imageView1, LinearLayout linearLayout2, ImageView imageView2, TextView textView7, ConstraintLayout constraintLayout3, TextView textView8, PinchZoomScrollView pinchZoomScrollView, SwipeRefreshLayout swipeRefreshLayout, TextView textView9, RecyclerView recyclerView2, AppCompatButton appCompatButton1, AppCompatButton appCompatButton2, Guideline guideline, AppCompatButton appCompatButton3, ConstraintLayout constraintLayout4, TextView textView10, ImageView imageView3, RecyclerView recyclerView3, Chip chip1, Chip chip2, ChipGroup chipGroup, TextView textView11, TextView textView12, Barrier barrier2, TextView textView13, TextView textView14, TextView textView15, CircleImageView circleImageView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding, TextView postReadNoticeBadge, TextView postReadSharedBadge, TextView postReadSurveyTitle, TextView postReadSurveyCount, LinearLayout postReadGoodJob) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.editText = editText;
        this.recyclerView1 = recyclerView1;
        this.imageButton = imageButton;
        this.frameLayout = frameLayout;
        this.constraintLayout1 = constraintLayout1;
        this.contentWebView = contentWebView;
        this.textView2 = textView2;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.group = group;
        this.itemExpandLayout = itemExpandLayout;
        this.textView5 = textView5;
        this.checkBox = checkBox;
        this.linearLayout1 = linearLayout1;
        this.textView6 = textView6;
        this.imageView1 = imageView1;
        this.linearLayout2 = linearLayout2;
        this.imageView2 = imageView2;
        this.textView8 = textView8;
        this.pinchZoomScrollView = pinchZoomScrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView9 = textView9;
        this.recyclerView2 = recyclerView2;
        this.appCompatButton1 = appCompatButton1;
        this.appCompatButton2 = appCompatButton2;
        this.appCompatButton3 = appCompatButton3;
        this.constraintLayout4 = constraintLayout4;
        this.textView10 = textView10;
        this.recyclerView3 = recyclerView3;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chipGroup = chipGroup;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.circleImageView = circleImageView;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
        this.viewTopSubNavigationBar = topSubNavigationBarBinding;
        this.postReadTopBar = topSubNavigationBarBinding;
        this.postReadRefresh = swipeRefreshLayout;
        this.postReadScroll = pinchZoomScrollView;
        this.postReadContent = contentWebView;
        this.postReadAttachment = itemExpandLayout;
        this.expandLayout = itemExpandLayout;
        this.postReadFileList = itemExpandLayout;
        this.postReadFileGroup = group;
        this.postReadCheckBox = checkBox;
        this.postReadFileCount = textView5;
        this.postReadFileSize = textView6;
        this.postReadFileAllSave = textView4;
        this.postReadSurveyList = recyclerView1;
        this.postReadSurveySubmit = appCompatButton1;
        this.postReadSharedPostList = recyclerView2;
        this.postReadSharedPostRecyclerView = recyclerView2;
        this.postReadSharedPostMore = appCompatButton2;
        this.postReadGoodJob = postReadGoodJob;
        this.postReadContainer = constraintLayout1;
        this.postReadTag = textView1;
        this.postReadTitle = textView2;
        this.postReadVisitCount = textView15;
        this.postReadImportant = imageView1;
        this.postReadImportantIcon = imageView1;
        this.postReadDate = textView14;
        this.postReadNoticeBadge = postReadNoticeBadge;
        this.postReadSharedBadge = postReadSharedBadge;
        this.postReadWriterName = textView3;
        this.postReadWriterProfile = circleImageView;
        this.postReadSurveyContainer = linearLayout1;
        this.postReadSurveyTitle = postReadSurveyTitle;
        this.postReadSurveyCount = postReadSurveyCount;
        this.postReadGoodJobCount = textView9;
        this.postReadGoodJobIcon = imageView2;
        this.postReadChipGroup = chipGroup;
        this.postReadCommentList = recyclerView3;
        this.postReadCommentEdit = editText;
        this.postReadCommentWrite = imageButton;
        this.postReadActionText = textView10;
        this.postReadButton1 = textView11;
        this.postReadButton2 = textView12;
        this.postReadModify = textView13;
    }

    /**
     * Returns rootLayout, the ConstraintLayout passed in first.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static FragmentPostReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentPostReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.fragment_post_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentPostReadBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.barrier1;
            Barrier barrier1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView1;
            TextView textView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.editText;
            EditText editText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView1;
            RecyclerView recyclerView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageButton;
            ImageButton imageButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.frameLayout;
            FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.contentWebView;
            ContentWebView contentWebView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentWebView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView2;
            TextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.view1;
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

            id = kr.co.solvemex.office.R.id.textView3;
            TextView textView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView4;
            TextView textView4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.group;
            Group group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.itemExpandLayout;
            ItemExpandLayout itemExpandLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemExpandLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView5;
            TextView textView5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox;
            CheckBox checkBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout1;
            LinearLayout linearLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView6;
            TextView textView6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageView1;
            ImageView imageView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout2;
            LinearLayout linearLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageView2;
            ImageView imageView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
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

            id = kr.co.solvemex.office.R.id.pinchZoomScrollView;
            PinchZoomScrollView pinchZoomScrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pinchZoomScrollView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView9;
            TextView textView9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView2;
            RecyclerView recyclerView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.appCompatButton1;
            AppCompatButton appCompatButton1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.appCompatButton2;
            AppCompatButton appCompatButton2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.guideline;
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

            id = kr.co.solvemex.office.R.id.textView10;
            TextView textView10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageView3;
            ImageView imageView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView3;
            RecyclerView recyclerView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.chip1;
            Chip chip1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chip1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.chip2;
            Chip chip2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chip2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.chipGroup;
            ChipGroup chipGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView11;
            TextView textView11 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView12;
            TextView textView12 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.barrier2;
            Barrier barrier2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView13;
            TextView textView13 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView14;
            TextView textView14 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView15;
            TextView textView15 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.circleImageView;
            CircleImageView circleImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (circleImageView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.topSubNavigationBarBinding;
            android.view.View topSubNavigationBarBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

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

            return new FragmentPostReadBinding((ConstraintLayout) rootView, barrier1, textView1, editText, recyclerView1, imageButton, frameLayout, constraintLayout1, constraintLayout2, contentWebView, textView2, view1, view2, view3, textView3, textView4, group, itemExpandLayout, textView5, checkBox, linearLayout1, textView6, imageView1, linearLayout2, imageView2, textView7, constraintLayout3, textView8, pinchZoomScrollView, swipeRefreshLayout, textView9, recyclerView2, appCompatButton1, appCompatButton2, guideline, appCompatButton3, constraintLayout4, textView10, imageView3, recyclerView3, chip1, chip2, chipGroup, textView11, textView12, barrier2, textView13, textView14, textView15, circleImageView, topSubNavigationBarBinding, postReadNoticeBadge, postReadSharedBadge, postReadSurveyTitle, postReadSurveyCount, postReadGoodJob);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
