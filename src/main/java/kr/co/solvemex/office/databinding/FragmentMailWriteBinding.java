package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.solvemex.office.ui.views.FlowLayout;
import kr.co.solvemex.office.ui.views.SolvemexRichEditor;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.ui.views.KeyEventEditText;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the mail write screen. Its root is a RelativeLayout, unlike the LinearLayout
 * roots of most sibling bindings.
 */
public final class FragmentMailWriteBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final ItemExpandLayout itemExpandLayout;
    public final LinearLayout linearLayout1;
    public final TextView textView3;
    public final RelativeLayout relativeLayout1;

    public final RecyclerView recyclerView;

    /**
     * keyEventEditText1, keyEventEditText2 and keyEventEditText3 each pair with the FlowLayout of
     * the same number declared after it.
     */
    public final KeyEventEditText keyEventEditText1;

    public final FlowLayout flowLayout1;
    public final LinearLayout linearLayout2;

    public final ImageButton imageButton1;

    public final ImageButton imageButton2;

    public final ImageButton imageButton3;

    public final KeyEventEditText keyEventEditText2;

    public final FlowLayout flowLayout2;
    public final LinearLayout linearLayout3;

    public final ImageButton imageButton4;

    public final ImageButton imageButton5;

    public final ImageButton imageButton6;

    public final ImageButton imageButton7;

    public final RelativeLayout relativeLayout2;
    /**
     * Rich text editor view; editText further down is a separate plain input.
     */
    public final SolvemexRichEditor solvemexRichEditor;
    public final RelativeLayout relativeLayout3;

    public final CheckBox checkBox;

    public final KeyEventEditText keyEventEditText3;

    public final FlowLayout flowLayout3;
    public final RelativeLayout relativeLayout5;

    public final TextView textView7;
    public final TextView textView9;

    public final EditText editText;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    /**
     * Positional arguments with many repeated types; same-typed arguments such as the seven
     * ImageButtons must keep their order or the wrong buttons are bound.
     */
    public FragmentMailWriteBinding(RelativeLayout rootLayout, TextView textView1, TextView textView2, ItemExpandLayout itemExpandLayout, LinearLayout linearLayout1, TextView textView3, RelativeLayout relativeLayout1, RecyclerView recyclerView, TextView textView4, KeyEventEditText keyEventEditText1, FlowLayout flowLayout1, LinearLayout linearLayout2, ImageButton imageButton1, ImageButton imageButton2, ImageButton imageButton3, TextView textView5, KeyEventEditText keyEventEditText2, FlowLayout flowLayout2, LinearLayout linearLayout3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, RelativeLayout relativeLayout2, SolvemexRichEditor solvemexRichEditor, RelativeLayout relativeLayout3, CheckBox checkBox, RelativeLayout relativeLayout4, TextView textView6, KeyEventEditText keyEventEditText3, FlowLayout flowLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout5, TextView textView7, TextView textView8, ScrollView scrollView, TextView textView9, LinearLayout linearLayout5, RelativeLayout relativeLayout6, EditText editText, SynapEditorWebView synapEditorWebView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.itemExpandLayout = itemExpandLayout;
        this.linearLayout1 = linearLayout1;
        this.textView3 = textView3;
        this.relativeLayout1 = relativeLayout1;
        this.recyclerView = recyclerView;
        this.keyEventEditText1 = keyEventEditText1;
        this.flowLayout1 = flowLayout1;
        this.linearLayout2 = linearLayout2;
        this.imageButton1 = imageButton1;
        this.imageButton2 = imageButton2;
        this.imageButton3 = imageButton3;
        this.keyEventEditText2 = keyEventEditText2;
        this.flowLayout2 = flowLayout2;
        this.linearLayout3 = linearLayout3;
        this.imageButton4 = imageButton4;
        this.imageButton5 = imageButton5;
        this.imageButton6 = imageButton6;
        this.imageButton7 = imageButton7;
        this.relativeLayout2 = relativeLayout2;
        this.solvemexRichEditor = solvemexRichEditor;
        this.relativeLayout3 = relativeLayout3;
        this.checkBox = checkBox;
        this.keyEventEditText3 = keyEventEditText3;
        this.flowLayout3 = flowLayout3;
        this.relativeLayout5 = relativeLayout5;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.editText = editText;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    }

    /**
     * Returns rootLayout, typed here as a plain View.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
