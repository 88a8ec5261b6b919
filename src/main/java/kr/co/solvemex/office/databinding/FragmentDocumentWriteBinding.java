/*
 * Gives typed references to the views of the fragment_document_write layout. inflate builds the
 * layout with LayoutInflater and passes the root to bind. bind resolves each required child by id,
 * wraps both included layouts in their own bindings, and then either calls the constructor or
 * throws a NullPointerException naming the first id it could not find. Unlike the other fields,
 * headerLayout is filled inside the constructor with plain findViewById on the root, so its two
 * views are not checked by bind. getRoot returns the LinearLayout given to bind.
 */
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
 * Every field is final and set once per construction; headerLayout is the only field the
 * constructor computes rather than copies from a parameter.
 */
public final class FragmentDocumentWriteBinding implements ViewBinding {

    /**
     * The view bind received as rootView, cast to LinearLayout; getRoot returns it and Header
     * searches it.
     */
    public final LinearLayout rootLayout;

    /**
     * Nested binding for an included layout: bind finds its root under id approvalLineButtons and
     * wraps it with ViewAddApproverBinding.bind, so the included children are reached through this
     * object.
     */
    public final ViewAddApproverBinding approvalLineButtons;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * The documentWrite...Check boxes and the documentWrite...Layout containers are bound as
     * separate fields; the binding creates no connection between a check box and a layout, so any
     * link between them is made by the code that uses this binding.
     */
    public final CheckBox documentWriteApprovalLineCheck;

    public final LinearLayout documentWriteApprovalLineLayout;

    /**
     * Bound from id recyclerView; the name says nothing about which list it shows, so check the
     * code that sets its adapter.
     */
    public final RecyclerView recyclerView;

    public final TextView textView4;

    public final TextView textView5;

    public final CheckBox documentWriteAttachmentFileCheck;

    public final LinearLayout documentWriteAttachmentFileLayout;

    public final RelativeLayout relativeLayout;

    /**
     * approvalItemExpandLayout1, relatedDocumentLayout and approvalItemExpandLayout3 are
     * ApprovalItemExpandLayout instances; each must be that class or a subclass in the layout for
     * bind's casts to pass.
     */
    public final ApprovalItemExpandLayout approvalItemExpandLayout1;

    public final TextView textView6;

    public final CheckBox documentWriteContentCheck;

    public final LinearLayout documentWriteContentLayout;

    public final CheckBox documentWriteBasicSettingCheck;

    public final LinearLayout documentWriteBasicSettingLayout;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView tvPreservedTerm;

    public final CheckBox documentWriteRelatedDocumentCheck;

    public final TextView relatedDocumentCountText;

    public final ApprovalItemExpandLayout relatedDocumentLayout;

    public final LinearLayout documentWriteRelatedDocumentLayout;

    public final TextView tvSecurityLevel;

    /**
     * Typed as SynapEditorWebView, so the layout element under id editor must be that class or a
     * subclass; otherwise bind fails with ClassCastException.
     */
    public final SynapEditorWebView editor;

    public final EditText editText;

    public final TextView textView12;

    public final TextView textView13;

    /** The universal-form label and value under the form title. */
    public final Header headerLayout;

    /**
     * Looks up its two views with View.findViewById when it is built. That call returns null
     * instead of throwing when an id is absent, so universalTitle or universalValue can be null,
     * unlike every view that bind checks. findViewById also tests the root itself, not only its
     * descendants.
     */
    public static final class Header {
        public final TextView universalTitle;
        public final TextView universalValue;

        /**
         * Package-private, so only code in this package, such as the outer constructor, can create
         * a Header; each construction repeats both lookups on the root it is given.
         */
        Header(View root) {
            // Not routed through ViewBindings.findChildViewById or bind's labeled block, so an
            // absent universalTitle raises no missing-view exception and simply leaves this field
            // null.
            universalTitle = root.findViewById(kr.co.solvemex.office.R.id.universalTitle);
            universalValue = root.findViewById(kr.co.solvemex.office.R.id.universalValue);
        }
    }

    public final CheckBox documentWriteViewableDepartmentCheck;

    public final TextView textView14;

    public final ApprovalItemExpandLayout approvalItemExpandLayout3;

    public final LinearLayout linearLayout6;

    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

    /**
     * Copies the views bind resolved and also builds headerLayout from rootLayout. A direct call
     * with a rootLayout lacking universalTitle or universalValue therefore still succeeds, leaving
     * those header views null. A null rootLayout fails inside Header, because findViewById is
     * called on it.
     */
    public FragmentDocumentWriteBinding(LinearLayout rootLayout, ViewAddApproverBinding approvalLineButtons, TextView textView1, TextView textView2, TextView textView3, CheckBox documentWriteApprovalLineCheck, LinearLayout documentWriteApprovalLineLayout, RecyclerView recyclerView, TextView textView4, TextView textView5, CheckBox documentWriteAttachmentFileCheck, LinearLayout documentWriteAttachmentFileLayout, RelativeLayout relativeLayout, ApprovalItemExpandLayout approvalItemExpandLayout1, TextView textView6, CheckBox documentWriteContentCheck, LinearLayout documentWriteContentLayout, CheckBox documentWriteBasicSettingCheck, LinearLayout documentWriteBasicSettingLayout, TextView textView7, TextView textView8, TextView tvPreservedTerm, CheckBox documentWriteRelatedDocumentCheck, TextView relatedDocumentCountText, ApprovalItemExpandLayout relatedDocumentLayout, LinearLayout documentWriteRelatedDocumentLayout, TextView tvSecurityLevel, SynapEditorWebView editor, EditText editText, TextView textView12, TextView textView13, CheckBox documentWriteViewableDepartmentCheck, TextView textView14, ApprovalItemExpandLayout approvalItemExpandLayout3, LinearLayout linearLayout6, ViewTopSubNavigationBarBinding viewTopSubNavigationBar) {
        this.rootLayout = rootLayout;
        this.approvalLineButtons = approvalLineButtons;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.documentWriteApprovalLineCheck = documentWriteApprovalLineCheck;
        this.documentWriteApprovalLineLayout = documentWriteApprovalLineLayout;
        this.recyclerView = recyclerView;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.documentWriteAttachmentFileCheck = documentWriteAttachmentFileCheck;
        this.documentWriteAttachmentFileLayout = documentWriteAttachmentFileLayout;
        this.relativeLayout = relativeLayout;
        this.approvalItemExpandLayout1 = approvalItemExpandLayout1;
        this.textView6 = textView6;
        this.documentWriteContentCheck = documentWriteContentCheck;
        this.documentWriteContentLayout = documentWriteContentLayout;
        this.documentWriteBasicSettingCheck = documentWriteBasicSettingCheck;
        this.documentWriteBasicSettingLayout = documentWriteBasicSettingLayout;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.tvPreservedTerm = tvPreservedTerm;
        this.documentWriteRelatedDocumentCheck = documentWriteRelatedDocumentCheck;
        this.relatedDocumentCountText = relatedDocumentCountText;
        this.relatedDocumentLayout = relatedDocumentLayout;
        this.documentWriteRelatedDocumentLayout = documentWriteRelatedDocumentLayout;
        this.tvSecurityLevel = tvSecurityLevel;
        this.editor = editor;
        this.editText = editText;
        this.textView12 = textView12;
        this.textView13 = textView13;
        // Uses the rootLayout parameter rather than the field, so its position among the
        // assignments does not matter; it would work even above the rootLayout assignment.
        this.headerLayout = new Header(rootLayout);
        this.documentWriteViewableDepartmentCheck = documentWriteViewableDepartmentCheck;
        this.textView14 = textView14;
        this.approvalItemExpandLayout3 = approvalItemExpandLayout3;
        this.linearLayout6 = linearLayout6;
        this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    }

    /**
     * Returns the stored root unchanged on every call; no lookup is repeated.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with a null parent, so no LayoutParams are built from the layout_ attributes on the
     * layout's root; whoever adds the view to a container later supplies them.
     */
    @androidx.annotation.NonNull
    public static FragmentDocumentWriteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false to LayoutInflater so the returned view is the layout's own root,
     * not the parent; parent, when non-null, still supplies LayoutParams for that root.
     */
    @androidx.annotation.NonNull
    public static FragmentDocumentWriteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.fragment_document_write, parent, false);
        // Attaching after inflation keeps root pointing at the new view. When attachToParent is
        // true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any absent required child makes bind throw here, possibly after root was already added
        // to parent.
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed order, recording the id before each lookup so a
     * failed lookup can break out of the labeled block with id naming that view. The header's
     * universalTitle and universalValue are not among these lookups; the constructor handles them.
     */
    @androidx.annotation.NonNull
    public static FragmentDocumentWriteBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            // The included approver-button layout is checked first, so if it is absent the error
            // names approvalLineButtons before any other id is tried.
            id = kr.co.solvemex.office.R.id.approvalLineButtons;
            // Fetched as a plain View because only the include's root is needed; its children are
            // resolved by ViewAddApproverBinding.bind.
            android.view.View addApproverBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addApproverBindingView == null) {
                break missingId;
            }
            // Called as soon as the include's root is found, so whatever
            // ViewAddApproverBinding.bind does runs before the remaining lookups in this method.
            ViewAddApproverBinding approvalLineButtons = ViewAddApproverBinding.bind(addApproverBindingView);

            id = kr.co.solvemex.office.R.id.textView1;
            // The generic lookup is cast to TextView at this assignment, so a view of another
            // class under textView1 fails with ClassCastException before the null check.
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

            id = kr.co.solvemex.office.R.id.documentWriteApprovalLineCheck;
            CheckBox documentWriteApprovalLineCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteApprovalLineCheck == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentWriteApprovalLineLayout;
            LinearLayout documentWriteApprovalLineLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteApprovalLineLayout == null) {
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

            id = kr.co.solvemex.office.R.id.documentWriteAttachmentFileCheck;
            CheckBox documentWriteAttachmentFileCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteAttachmentFileCheck == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentWriteAttachmentFileLayout;
            LinearLayout documentWriteAttachmentFileLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteAttachmentFileLayout == null) {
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

            id = kr.co.solvemex.office.R.id.documentWriteContentCheck;
            CheckBox documentWriteContentCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteContentCheck == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentWriteContentLayout;
            LinearLayout documentWriteContentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteContentLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentWriteBasicSettingCheck;
            CheckBox documentWriteBasicSettingCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteBasicSettingCheck == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentWriteBasicSettingLayout;
            LinearLayout documentWriteBasicSettingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteBasicSettingLayout == null) {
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

            // tvPreservedTerm and tvSecurityLevel use a tv prefix that the layout ids share,
            // unlike the textViewN ids around them.
            id = kr.co.solvemex.office.R.id.tvPreservedTerm;
            TextView tvPreservedTerm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPreservedTerm == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentWriteRelatedDocumentCheck;
            CheckBox documentWriteRelatedDocumentCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteRelatedDocumentCheck == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.relatedDocumentCountText;
            TextView relatedDocumentCountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relatedDocumentCountText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.relatedDocumentLayout;
            ApprovalItemExpandLayout relatedDocumentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relatedDocumentLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentWriteRelatedDocumentLayout;
            LinearLayout documentWriteRelatedDocumentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteRelatedDocumentLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.tvSecurityLevel;
            TextView tvSecurityLevel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityLevel == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.editor;
            // The cast to SynapEditorWebView happens here; a layout using another WebView class
            // under id editor fails at this assignment.
            SynapEditorWebView editor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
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

            id = kr.co.solvemex.office.R.id.documentWriteViewableDepartmentCheck;
            CheckBox documentWriteViewableDepartmentCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentWriteViewableDepartmentCheck == null) {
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

            id = kr.co.solvemex.office.R.id.viewTopSubNavigationBar;
            // The included navigation bar is fetched as a plain View;
            // ViewTopSubNavigationBarBinding.bind then resolves the bar's own children from it.
            android.view.View topSubNavigationBarBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

            // Reached only when every lookup succeeded. The root must be a LinearLayout for this
            // cast, and the arguments must follow the constructor's order exactly, since many
            // neighbours share the types TextView and CheckBox and a swap would compile but bind
            // the wrong views.
            return new FragmentDocumentWriteBinding((LinearLayout) rootView, approvalLineButtons, textView1, textView2, textView3, documentWriteApprovalLineCheck, documentWriteApprovalLineLayout, recyclerView, textView4, textView5, documentWriteAttachmentFileCheck, documentWriteAttachmentFileLayout, relativeLayout, approvalItemExpandLayout1, textView6, documentWriteContentCheck, documentWriteContentLayout, documentWriteBasicSettingCheck, documentWriteBasicSettingLayout, textView7, textView8, tvPreservedTerm, documentWriteRelatedDocumentCheck, relatedDocumentCountText, relatedDocumentLayout, documentWriteRelatedDocumentLayout, tvSecurityLevel, editor, editText, textView12, textView13, documentWriteViewableDepartmentCheck, textView14, approvalItemExpandLayout3, linearLayout6, viewTopSubNavigationBar);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form; for
        // example, an absent editor yields kr.co.solvemex.office:id/editor.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; it either returns a full binding or throws here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
