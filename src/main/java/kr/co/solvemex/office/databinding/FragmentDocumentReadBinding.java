package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.ContentWebView;
import kr.co.solvemex.office.ui.views.PinchZoomScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the document read screen so callers reach them as fields instead of looking
 * each one up by id. Every field is final and set once in the constructor, so one instance always
 * points at the same view tree.
 */
public final class FragmentDocumentReadBinding implements ViewBinding {

    /**
     * Outermost view of the screen; getRoot returns it, so it is the view to attach to or return
     * from the host.
     */
    public final LinearLayout rootLayout;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final ImageView imageView;

    public final LinearLayout linearLayout1;

    public final TextView textView5;

    public final RecyclerView recyclerView1;

    public final TextView textView6;

    public final RelativeLayout relativeLayout1;

    public final LinearLayout linearLayout2;

    public final TextView textView7;

    public final CheckBox checkBox1;

    /**
     * One of five ApprovalItemExpandLayout sections on this screen; they are separate views, and
     * changing one does not affect the others.
     */
    public final ApprovalItemExpandLayout approvalItemExpandLayout1;

    public final TextView textView8;

    public final EditText editText;

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout3;

    public final RecyclerView recyclerView2;

    public final ImageButton imageButton;

    /**
     * Web view that shows the document body; it sits alongside the pinch zoom scroll view declared
     * further down.
     */
    public final ContentWebView contentWebView;

    public final TextView textView9;

    public final AppCompatCheckBox appCompatCheckBox;

    public final RecyclerView recyclerView3;

    public final TextView textView10;

    public final TextView textView12;

    public final LinearLayout linearLayout4;

    public final TextView textView13;

    public final CheckBox checkBox2;

    public final ApprovalItemExpandLayout approvalItemExpandLayout2;

    public final TextView textView14;

    public final ApprovalItemExpandLayout approvalItemExpandLayout3;

    public final LinearLayout linearLayout5;

    public final PinchZoomScrollView pinchZoomScrollView;

    public final RadioButton radioButton1;

    /**
     * Group holding radioButton1 and radioButton2, so only one of the two can be checked at a
     * time.
     */
    public final RadioGroup radioGroup;

    public final RadioButton radioButton2;

    public final TextView textView15;

    public final ApprovalItemExpandLayout approvalItemExpandLayout4;

    public final LinearLayout linearLayout6;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView20;

    public final TextView textView22;

    public final ApprovalItemExpandLayout approvalItemExpandLayout5;

    public final LinearLayout linearLayout7;

    /**
     * Binding of the shared sub navigation bar, held as a whole binding so its own views are
     * reached through it.
     */
    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    /** The same view as topSubNavigationBarBinding, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

    /** The same view as approvalItemExpandLayout3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout approvalExpandLayout;

    /** The same view as approvalItemExpandLayout3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout approvalItemExpandLayout;

    /** The same view as approvalItemExpandLayout3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout approvalLineLayout;

    /** The same view as approvalItemExpandLayout1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout attachmentExpandLayout;

    /** The same view as approvalItemExpandLayout2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout viewableDepartmentLayout;

    /** The same view as approvalItemExpandLayout4, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout relatedDocumentLayout;

    /** The same view as approvalItemExpandLayout4, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout linkedDocumentLayout;

    /** The attachment list (approvalItemExpandLayout1, which the attachments are submitted to), under the name the document observer gives it. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout receiverLineLayout;

    /** The same view as linearLayout2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final LinearLayout attachmentLayout;

    /** The same view as textView5, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView attachmentCount;

    /** The same view as textView6, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView attachmentSize;

    /** The same view as relativeLayout1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;

    /** The same view as textView7, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView attachmentAction;

    /** The same view as textView7, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView attachmentActionView;

    /** The same view as recyclerView1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RecyclerView attachmentList;

    /** The same view as recyclerView2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RecyclerView commentList;

    /** The same view as recyclerView2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RecyclerView commentRecyclerView;

    /** The same view as recyclerView3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RecyclerView commentHistoryList;

    /** The same view as editText, under the name other callers use. */
    @androidx.annotation.NonNull
    public final EditText documentReadCommentEdit;

    /** The same view as appCompatCheckBox, under the name other callers use. */
    @androidx.annotation.NonNull
    public final AppCompatCheckBox favoriteCheck;

    /** The same view as textView10, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView titleText;

    /** The same view as textView11, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView formText;

    /** The same view as textView12, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView documentCodeText;

    /** The same view as textView9, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView preserveInfoText;

    /** The same view as textView3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView nodeNameText;

    /** The same view as pinchZoomScrollView, under the name other callers use. */
    @androidx.annotation.NonNull
    public final PinchZoomScrollView scrollView;

    /**
     * Arguments are matched by position, and many share a type, so swapping two TextView or
     * LinearLayout arguments still compiles but wires the wrong views.
     */
    public FragmentDocumentReadBinding(LinearLayout rootLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, LinearLayout linearLayout1, TextView textView5, RecyclerView recyclerView1, TextView textView6, RelativeLayout relativeLayout1, LinearLayout linearLayout2, TextView textView7, CheckBox checkBox1, ApprovalItemExpandLayout approvalItemExpandLayout1, TextView textView8, EditText editText, FrameLayout frameLayout, LinearLayout linearLayout3, RecyclerView recyclerView2, ImageButton imageButton, ContentWebView contentWebView, TextView textView9, AppCompatCheckBox appCompatCheckBox, RecyclerView recyclerView3, TextView textView10, TextView textView11, TextView textView12, RelativeLayout relativeLayout2, LinearLayout linearLayout4, TextView textView13, CheckBox checkBox2, ApprovalItemExpandLayout approvalItemExpandLayout2, TextView textView14, ApprovalItemExpandLayout approvalItemExpandLayout3, LinearLayout linearLayout5, PinchZoomScrollView pinchZoomScrollView, RadioButton radioButton1, RadioGroup radioGroup, RadioButton radioButton2, TextView textView15, ApprovalItemExpandLayout approvalItemExpandLayout4, LinearLayout linearLayout6, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, ApprovalItemExpandLayout approvalItemExpandLayout5, LinearLayout linearLayout7, TextView textView23, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView = imageView;
        this.linearLayout1 = linearLayout1;
        this.textView5 = textView5;
        this.recyclerView1 = recyclerView1;
        this.textView6 = textView6;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView7 = textView7;
        this.checkBox1 = checkBox1;
        this.approvalItemExpandLayout1 = approvalItemExpandLayout1;
        this.textView8 = textView8;
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.linearLayout3 = linearLayout3;
        this.recyclerView2 = recyclerView2;
        this.imageButton = imageButton;
        this.contentWebView = contentWebView;
        this.textView9 = textView9;
        this.appCompatCheckBox = appCompatCheckBox;
        this.recyclerView3 = recyclerView3;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.linearLayout4 = linearLayout4;
        this.textView13 = textView13;
        this.checkBox2 = checkBox2;
        this.approvalItemExpandLayout2 = approvalItemExpandLayout2;
        this.textView14 = textView14;
        this.approvalItemExpandLayout3 = approvalItemExpandLayout3;
        this.linearLayout5 = linearLayout5;
        this.pinchZoomScrollView = pinchZoomScrollView;
        this.radioButton1 = radioButton1;
        this.radioGroup = radioGroup;
        this.radioButton2 = radioButton2;
        this.textView15 = textView15;
        this.approvalItemExpandLayout4 = approvalItemExpandLayout4;
        this.linearLayout6 = linearLayout6;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView22 = textView22;
        this.approvalItemExpandLayout5 = approvalItemExpandLayout5;
        this.linearLayout7 = linearLayout7;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
        this.viewTopSubNavigationBar = topSubNavigationBarBinding;
        this.approvalExpandLayout = approvalItemExpandLayout3;
        this.approvalItemExpandLayout = approvalItemExpandLayout3;
        this.approvalLineLayout = approvalItemExpandLayout3;
        this.attachmentExpandLayout = approvalItemExpandLayout1;
        this.viewableDepartmentLayout = approvalItemExpandLayout2;
        this.relatedDocumentLayout = approvalItemExpandLayout4;
        this.linkedDocumentLayout = approvalItemExpandLayout4;
        this.receiverLineLayout = approvalItemExpandLayout1;
        this.attachmentLayout = linearLayout2;
        this.attachmentCount = textView5;
        this.attachmentSize = textView6;
        this.relativeLayout = relativeLayout1;
        this.attachmentAction = textView7;
        this.attachmentActionView = textView7;
        this.attachmentList = recyclerView1;
        this.commentList = recyclerView2;
        this.commentRecyclerView = recyclerView2;
        this.commentHistoryList = recyclerView3;
        this.documentReadCommentEdit = editText;
        this.favoriteCheck = appCompatCheckBox;
        this.titleText = textView10;
        this.formText = textView11;
        this.documentCodeText = textView12;
        this.preserveInfoText = textView9;
        this.nodeNameText = textView3;
        this.scrollView = pinchZoomScrollView;
    }

    /**
     * Always returns rootLayout, the same instance given to the constructor.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static FragmentDocumentReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentDocumentReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.fragment_document_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentDocumentReadBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.textView1;
            TextView textView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView2;
            TextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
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

            id = kr.co.solvemex.office.R.id.imageView;
            ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout1;
            LinearLayout linearLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView5;
            TextView textView5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView1;
            RecyclerView recyclerView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView6;
            TextView textView6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.relativeLayout1;
            RelativeLayout relativeLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout2;
            LinearLayout linearLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView7;
            TextView textView7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox1;
            CheckBox checkBox1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalItemExpandLayout1;
            ApprovalItemExpandLayout approvalItemExpandLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalItemExpandLayout1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView8;
            TextView textView8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.editText;
            EditText editText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.frameLayout;
            FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout3;
            LinearLayout linearLayout3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView2;
            RecyclerView recyclerView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageButton;
            ImageButton imageButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.contentWebView;
            ContentWebView contentWebView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentWebView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView9;
            TextView textView9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.appCompatCheckBox;
            AppCompatCheckBox appCompatCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appCompatCheckBox == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView3;
            RecyclerView recyclerView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView10;
            TextView textView10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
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

            id = kr.co.solvemex.office.R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout4;
            LinearLayout linearLayout4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView13;
            TextView textView13 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox2;
            CheckBox checkBox2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalItemExpandLayout2;
            ApprovalItemExpandLayout approvalItemExpandLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalItemExpandLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView14;
            TextView textView14 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalItemExpandLayout3;
            ApprovalItemExpandLayout approvalItemExpandLayout3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalItemExpandLayout3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout5;
            LinearLayout linearLayout5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.pinchZoomScrollView;
            PinchZoomScrollView pinchZoomScrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pinchZoomScrollView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.radio_button1;
            RadioButton radioButton1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.radioGroup;
            RadioGroup radioGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.radio_button2;
            RadioButton radioButton2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView15;
            TextView textView15 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalItemExpandLayout4;
            ApprovalItemExpandLayout approvalItemExpandLayout4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalItemExpandLayout4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout6;
            LinearLayout linearLayout6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView16;
            TextView textView16 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView17;
            TextView textView17 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView18;
            TextView textView18 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView19;
            TextView textView19 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView20;
            TextView textView20 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView21;
            TextView textView21 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView22;
            TextView textView22 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalItemExpandLayout5;
            ApprovalItemExpandLayout approvalItemExpandLayout5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalItemExpandLayout5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout7;
            LinearLayout linearLayout7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView23;
            TextView textView23 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.topSubNavigationBarBinding;
            android.view.View topSubNavigationBarBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

            return new FragmentDocumentReadBinding((LinearLayout) rootView, textView1, textView2, textView3, textView4, imageView, linearLayout1, textView5, recyclerView1, textView6, relativeLayout1, linearLayout2, textView7, checkBox1, approvalItemExpandLayout1, textView8, editText, frameLayout, linearLayout3, recyclerView2, imageButton, contentWebView, textView9, appCompatCheckBox, recyclerView3, textView10, textView11, textView12, relativeLayout2, linearLayout4, textView13, checkBox2, approvalItemExpandLayout2, textView14, approvalItemExpandLayout3, linearLayout5, pinchZoomScrollView, radioButton1, radioGroup, radioButton2, textView15, approvalItemExpandLayout4, linearLayout6, textView16, textView17, textView18, textView19, textView20, textView21, textView22, approvalItemExpandLayout5, linearLayout7, textView23, topSubNavigationBarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
