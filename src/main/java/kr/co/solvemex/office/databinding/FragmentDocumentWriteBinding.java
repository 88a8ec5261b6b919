package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the document write screen. The fields are final and fixed at construction.
 */
public final class FragmentDocumentWriteBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    /**
     * Nested binding for the add approver part; its views are reached through this binding, not as
     * fields here.
     */
    public final ViewAddApproverBinding addApproverBinding;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final CheckBox checkBox1;

    public final LinearLayout linearLayout1;

    public final RecyclerView recyclerView;

    public final TextView textView4;

    public final TextView textView5;

    public final CheckBox checkBox2;

    public final LinearLayout linearLayout2;

    public final RelativeLayout relativeLayout;

    public final ApprovalItemExpandLayout approvalItemExpandLayout1;

    public final TextView textView6;

    public final CheckBox checkBox3;

    public final LinearLayout linearLayout3;

    public final CheckBox checkBox4;

    public final LinearLayout linearLayout4;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final CheckBox checkBox5;

    public final TextView textView10;

    public final ApprovalItemExpandLayout approvalItemExpandLayout2;

    public final LinearLayout linearLayout5;

    public final TextView textView11;

    /**
     * Editor web view for the document body, with editText below as a separate plain text input.
     */
    public final SynapEditorWebView synapEditorWebView;

    public final EditText editText;

    public final TextView textView12;

    public final TextView textView13;

    /** The universal-form label and value under the form title. */
    public final Header headerLayout;

    public static final class Header {
        public final TextView universalTitle;
        public final TextView universalValue;

        Header(View root) {
            universalTitle = root.findViewById(kr.co.solvemex.office.R.id.universalTitle);
            universalValue = root.findViewById(kr.co.solvemex.office.R.id.universalValue);
        }
    }

    public final CheckBox checkBox6;

    public final TextView textView14;

    public final ApprovalItemExpandLayout approvalItemExpandLayout3;

    public final LinearLayout linearLayout6;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    /** The same view as topSubNavigationBarBinding, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

    /** The same view as addApproverBinding, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ViewAddApproverBinding approvalLineButtons;

    /** The same view as recyclerView, under the name other callers use. */
    @androidx.annotation.NonNull
    public final RecyclerView approvalLineRecyclerView;

    /** The same view as approvalItemExpandLayout1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout approvalExpandLayout;

    /** The same view as approvalItemExpandLayout1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout approvalItemExpandLayout;

    /** The same view as approvalItemExpandLayout2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final ApprovalItemExpandLayout relatedDocumentLayout;

    /** The same view as textView10, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView relatedDocumentCountText;

    /** The same view as synapEditorWebView, under the name other callers use. */
    @androidx.annotation.NonNull
    public final SynapEditorWebView contentEditor;

    /** The same view as synapEditorWebView, under the name other callers use. */
    @androidx.annotation.NonNull
    public final SynapEditorWebView documentWriteSynapEditor;

    /** The same view as synapEditorWebView, under the name other callers use. */
    @androidx.annotation.NonNull
    public final SynapEditorWebView editor;

    /** The same view as editText, under the name other callers use. */
    @androidx.annotation.NonNull
    public final EditText etTitle;

    /** The same view as textView9, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView tvPreservedTerm;

    /** The same view as textView11, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView tvSecurityLevel;

    /** The same view as checkBox1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final CheckBox documentWriteApprovalLineCheck;

    /** The same view as linearLayout1, under the name other callers use. */
    @androidx.annotation.NonNull
    public final LinearLayout documentWriteApprovalLineLayout;

    /** The same view as checkBox2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final CheckBox documentWriteAttachmentFileCheck;

    /** The same view as linearLayout2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final LinearLayout documentWriteAttachmentFileLayout;

    /** The same view as checkBox3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final CheckBox documentWriteContentCheck;

    /** The same view as linearLayout3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final LinearLayout documentWriteContentLayout;

    /** The same view as checkBox4, under the name other callers use. */
    @androidx.annotation.NonNull
    public final CheckBox documentWriteBasicSettingCheck;

    /** The same view as linearLayout4, under the name other callers use. */
    @androidx.annotation.NonNull
    public final LinearLayout documentWriteBasicSettingLayout;

    /** The same view as checkBox5, under the name other callers use. */
    @androidx.annotation.NonNull
    public final CheckBox documentWriteRelatedDocumentCheck;

    /** The same view as linearLayout5, under the name other callers use. */
    @androidx.annotation.NonNull
    public final LinearLayout documentWriteRelatedDocumentLayout;

    /** The same view as checkBox6, under the name other callers use. */
    @androidx.annotation.NonNull
    public final CheckBox documentWriteViewableDepartmentCheck;

    /** The same view as linearLayout6, under the name other callers use. */
    @androidx.annotation.NonNull
    public final LinearLayout documentWriteViewableDepartmentLayout;

    /**
     * Positional arguments with many repeated types; a swapped pair of CheckBox or TextView
     * arguments compiles silently and binds the wrong views.
     */
    public FragmentDocumentWriteBinding(LinearLayout rootLayout, ViewAddApproverBinding addApproverBinding, TextView textView1, TextView textView2, TextView textView3, CheckBox checkBox1, LinearLayout linearLayout1, RecyclerView recyclerView, TextView textView4, TextView textView5, CheckBox checkBox2, LinearLayout linearLayout2, RelativeLayout relativeLayout, ApprovalItemExpandLayout approvalItemExpandLayout1, TextView textView6, CheckBox checkBox3, LinearLayout linearLayout3, CheckBox checkBox4, LinearLayout linearLayout4, TextView textView7, TextView textView8, TextView textView9, CheckBox checkBox5, TextView textView10, ApprovalItemExpandLayout approvalItemExpandLayout2, LinearLayout linearLayout5, TextView textView11, SynapEditorWebView synapEditorWebView, EditText editText, TextView textView12, TextView textView13, CheckBox checkBox6, TextView textView14, ApprovalItemExpandLayout approvalItemExpandLayout3, LinearLayout linearLayout6, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.addApproverBinding = addApproverBinding;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.checkBox1 = checkBox1;
        this.linearLayout1 = linearLayout1;
        this.recyclerView = recyclerView;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.checkBox2 = checkBox2;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout;
        this.approvalItemExpandLayout1 = approvalItemExpandLayout1;
        this.textView6 = textView6;
        this.checkBox3 = checkBox3;
        this.linearLayout3 = linearLayout3;
        this.checkBox4 = checkBox4;
        this.linearLayout4 = linearLayout4;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.checkBox5 = checkBox5;
        this.textView10 = textView10;
        this.approvalItemExpandLayout2 = approvalItemExpandLayout2;
        this.linearLayout5 = linearLayout5;
        this.textView11 = textView11;
        this.synapEditorWebView = synapEditorWebView;
        this.editText = editText;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.headerLayout = new Header(rootLayout);
        this.checkBox6 = checkBox6;
        this.textView14 = textView14;
        this.approvalItemExpandLayout3 = approvalItemExpandLayout3;
        this.linearLayout6 = linearLayout6;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
        this.viewTopSubNavigationBar = topSubNavigationBarBinding;
        this.approvalLineButtons = addApproverBinding;
        this.approvalLineRecyclerView = recyclerView;
        this.approvalExpandLayout = approvalItemExpandLayout1;
        this.approvalItemExpandLayout = approvalItemExpandLayout1;
        this.relatedDocumentLayout = approvalItemExpandLayout2;
        this.relatedDocumentCountText = textView10;
        this.contentEditor = synapEditorWebView;
        this.documentWriteSynapEditor = synapEditorWebView;
        this.editor = synapEditorWebView;
        this.etTitle = editText;
        this.tvPreservedTerm = textView9;
        this.tvSecurityLevel = textView11;
        this.documentWriteApprovalLineCheck = checkBox1;
        this.documentWriteApprovalLineLayout = linearLayout1;
        this.documentWriteAttachmentFileCheck = checkBox2;
        this.documentWriteAttachmentFileLayout = linearLayout2;
        this.documentWriteContentCheck = checkBox3;
        this.documentWriteContentLayout = linearLayout3;
        this.documentWriteBasicSettingCheck = checkBox4;
        this.documentWriteBasicSettingLayout = linearLayout4;
        this.documentWriteRelatedDocumentCheck = checkBox5;
        this.documentWriteRelatedDocumentLayout = linearLayout5;
        this.documentWriteViewableDepartmentCheck = checkBox6;
        this.documentWriteViewableDepartmentLayout = linearLayout6;
    }

    /**
     * Always returns rootLayout, the view passed in first.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static FragmentDocumentWriteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentDocumentWriteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.fragment_document_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentDocumentWriteBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.addApproverBinding;
            android.view.View addApproverBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addApproverBindingView == null) {
                break missingId;
            }
            ViewAddApproverBinding addApproverBinding = ViewAddApproverBinding.bind(addApproverBindingView);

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

            id = kr.co.solvemex.office.R.id.checkBox1;
            CheckBox checkBox1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout1;
            LinearLayout linearLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView4;
            TextView textView4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView5;
            TextView textView5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox2;
            CheckBox checkBox2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout2;
            LinearLayout linearLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.relativeLayout;
            RelativeLayout relativeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalItemExpandLayout1;
            ApprovalItemExpandLayout approvalItemExpandLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalItemExpandLayout1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView6;
            TextView textView6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox3;
            CheckBox checkBox3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout3;
            LinearLayout linearLayout3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox4;
            CheckBox checkBox4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout4;
            LinearLayout linearLayout4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView7;
            TextView textView7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView8;
            TextView textView8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView9;
            TextView textView9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox5;
            CheckBox checkBox5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView10;
            TextView textView10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalItemExpandLayout2;
            ApprovalItemExpandLayout approvalItemExpandLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalItemExpandLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout5;
            LinearLayout linearLayout5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView11;
            TextView textView11 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.synapEditorWebView;
            SynapEditorWebView synapEditorWebView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (synapEditorWebView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.editText;
            EditText editText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView12;
            TextView textView12 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView13;
            TextView textView13 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox6;
            CheckBox checkBox6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox6 == null) {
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

            id = kr.co.solvemex.office.R.id.linearLayout6;
            LinearLayout linearLayout6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.topSubNavigationBarBinding;
            android.view.View topSubNavigationBarBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

            return new FragmentDocumentWriteBinding((LinearLayout) rootView, addApproverBinding, textView1, textView2, textView3, checkBox1, linearLayout1, recyclerView, textView4, textView5, checkBox2, linearLayout2, relativeLayout, approvalItemExpandLayout1, textView6, checkBox3, linearLayout3, checkBox4, linearLayout4, textView7, textView8, textView9, checkBox5, textView10, approvalItemExpandLayout2, linearLayout5, textView11, synapEditorWebView, editText, textView12, textView13, checkBox6, textView14, approvalItemExpandLayout3, linearLayout6, topSubNavigationBarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
