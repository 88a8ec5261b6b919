package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root and radio group are kept; the text views and radio buttons passed in cannot be
 * reached from this binding.
 */
public final class DialogItemChoiceBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RadioGroup radioGroup;

    public DialogItemChoiceBinding(RelativeLayout rootView, TextView textView, TextView textView1,
            TextView textView2, AppCompatRadioButton radioButton, AppCompatRadioButton radioButton1,
            RadioGroup radioGroup, TextView textView3, TextView textView4) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
