package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.solvemex.office.ui.views.ContentWebView;
import kr.co.solvemex.office.ui.views.FlowLayout;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.ui.views.PinchZoomScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * 메일 상세 화면 바인딩
 */
public final class FragmentMailReadBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final LinearLayout linearLayout1;

    public final RecyclerView recyclerView1;

    public final TextView textView1;

    public final ItemExpandLayout itemExpandLayout;

    public final LinearLayout linearLayout2;

    public final TextView textView2;

    public final TextView textView3;

    public final CheckBox checkBox1;

    /**
     * One of three FlowLayout fields; flowLayout1, flowLayout2 and flowLayout3 are distinct views,
     * so keep their order when passing them in.
     */
    public final FlowLayout flowLayout1;

    public final FlowLayout flowLayout2;

    public final TextView textView4;

    public final LinearLayout linearLayout4;

    public final RecyclerView recyclerView2;

    public final CheckBox checkBox2;

    public final TextView textView5;

    public final LinearLayout linearLayout5;

    public final LinearLayout linearLayout6;

    public final LinearLayout linearLayout7;

    public final TextView textView6;

    public final EditText editText;

    public final LinearLayout linearLayout8;

    public final RecyclerView recyclerView3;

    public final ImageButton imageButton;

    public final TextView textView7;

    public final PinchZoomScrollView pinchZoomScrollView;

    public final FlowLayout flowLayout3;

    public final LinearLayout linearLayout9;

    public final TextView textView8;

    public final CheckBox checkBox3;

    public final TextView textView10;

    /**
     * Web view for the message body; the pinch zoom scroll view declared earlier is a separate
     * field.
     */
    public final ContentWebView contentWebView;

    /**
     * Binding of the shared sub navigation bar; reach its views through it.
     */
    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    /**
     * Arguments bind by position, and several share a type, so reordering same-typed arguments
     * compiles but binds the wrong views.
     */
    public FragmentMailReadBinding(LinearLayout rootLayout, LinearLayout linearLayout1, RecyclerView recyclerView1, TextView textView1, ItemExpandLayout itemExpandLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, CheckBox checkBox1, FlowLayout flowLayout1, FlowLayout flowLayout2, LinearLayout linearLayout3, TextView textView4, LinearLayout linearLayout4, RecyclerView recyclerView2, CheckBox checkBox2, TextView textView5, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView6, EditText editText, LinearLayout linearLayout8, RecyclerView recyclerView3, ImageButton imageButton, TextView textView7, PinchZoomScrollView pinchZoomScrollView, FlowLayout flowLayout3, LinearLayout linearLayout9, TextView textView8, TextView textView9, CheckBox checkBox3, TextView textView10, ContentWebView contentWebView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.linearLayout1 = linearLayout1;
        this.recyclerView1 = recyclerView1;
        this.textView1 = textView1;
        this.itemExpandLayout = itemExpandLayout;
        this.linearLayout2 = linearLayout2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.checkBox1 = checkBox1;
        this.flowLayout1 = flowLayout1;
        this.flowLayout2 = flowLayout2;
        this.textView4 = textView4;
        this.linearLayout4 = linearLayout4;
        this.recyclerView2 = recyclerView2;
        this.checkBox2 = checkBox2;
        this.textView5 = textView5;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.textView6 = textView6;
        this.editText = editText;
        this.linearLayout8 = linearLayout8;
        this.recyclerView3 = recyclerView3;
        this.imageButton = imageButton;
        this.textView7 = textView7;
        this.pinchZoomScrollView = pinchZoomScrollView;
        this.flowLayout3 = flowLayout3;
        this.linearLayout9 = linearLayout9;
        this.textView8 = textView8;
        this.checkBox3 = checkBox3;
        this.textView10 = textView10;
        this.contentWebView = contentWebView;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    }

    /**
     * Returns rootLayout, the first constructor argument.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
