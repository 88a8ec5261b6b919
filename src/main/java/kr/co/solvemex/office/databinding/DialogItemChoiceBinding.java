/*
 * Binds the two-choice dialog layout. inflate builds and optionally attaches the view tree, and
 * bind requires eight children in a fixed order, failing with a NullPointerException that names
 * the first missing id. The constructor maps its positional arguments to the named fields, so the
 * order of the arguments matters.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class DialogItemChoiceBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RadioGroup radioGroup;

    public final TextView btnOk;

    public final TextView btnThird;

    public final TextView quest;

    public final AppCompatRadioButton rbFirst;

    public final AppCompatRadioButton rbSecond;

    public final TextView tvMessage;

    public final TextView tvTitle;

    /**
     * The argument positions do not follow the field order. The third text is quest, the two radio
     * buttons follow it, the radio group is seventh, and the message and title texts come last.
     * Swapping arguments of the same type still compiles but wires the wrong views.
     */
    public DialogItemChoiceBinding(RelativeLayout rootView, TextView textView, TextView textView1,
            TextView textView2, AppCompatRadioButton radioButton, AppCompatRadioButton radioButton1,
            RadioGroup radioGroup, TextView textView3, TextView textView4) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.btnOk = textView;
        this.btnThird = textView1;
        this.quest = textView2;
        this.rbFirst = radioButton;
        this.rbSecond = radioButton1;
        this.tvMessage = textView3;
        this.tvTitle = textView4;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogItemChoiceBinding inflate(LayoutInflater inflater) {
        // The short form passes a null parent and false, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static DialogItemChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view. addView below does so only on request, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_item_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogItemChoiceBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        // Lookups go btn_ok, btn_third, quest, rb_first, rb_second, radio_group, tv_message,
        // tv_title. id is set before each one, so a layout missing only the radio group reports
        // radio_group.
        missingId: {
            id = R.id.btn_ok;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.btn_third;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.quest;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.rb_first;
            AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            id = R.id.rb_second;
            AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }
            // The radio group is looked up after both radio buttons, yet it is the seventh
            // constructor argument, after the two buttons and before the two message texts.
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            // The root must be a RelativeLayout for this cast to succeed.
            return new DialogItemChoiceBinding((RelativeLayout) rootView, textView, textView1,
                textView2, radioButton, radioButton1, radioGroup, textView3, textView4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
