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

    public final CheckBox checkBox6;

    public final TextView textView14;

    public final ApprovalItemExpandLayout approvalItemExpandLayout3;

    public final LinearLayout linearLayout6;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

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
        this.checkBox6 = checkBox6;
        this.textView14 = textView14;
        this.approvalItemExpandLayout3 = approvalItemExpandLayout3;
        this.linearLayout6 = linearLayout6;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    }

    /**
     * Always returns rootLayout, the view passed in first.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
