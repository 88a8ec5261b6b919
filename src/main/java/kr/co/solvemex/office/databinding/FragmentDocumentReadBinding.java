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
    }

    /**
     * Always returns rootLayout, the same instance given to the constructor.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
