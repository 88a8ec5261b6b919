/*
 * Binds the view_work_request layout. inflate builds the view tree, looks up each required child
 * by id and passes them to the constructor, which stores them as public fields for callers to read
 * and fill. The nested work_time_verification child becomes its own
 * ViewWorkTimeVerificationBinding, so a missing view inside it fails through that class's bind. A
 * missing required child stops the whole binding with a NullPointerException that names its
 * resource id. Only ruleView is looked up without that check.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.solvemex.office.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWorkRequestBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    /**
     * Holds the view with id footer_layout. inflate carries it in a local named contentLayout and
     * passes it as the linearLayout3 argument.
     */
    public final LinearLayout footerLayout;
    public final EditText inputText;
    public final TextView labelText;
    public final TextView noteText;
    public final LinearLayout rootView;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * Holds the child with id dateText, not one named after this field.
     */
    @androidx.annotation.NonNull
    public final TextView workStartTime;
    /**
     * Holds the child with id timeText.
     */
    @androidx.annotation.NonNull
    public final TextView workEndTime;

    /**
     * Built by ViewWorkTimeVerificationBinding.bind on the work_time_verification child, so every
     * required view of that nested layout must exist too.
     */
    @androidx.annotation.NonNull
    public final ViewWorkTimeVerificationBinding viewVerification;

    /** The holiday work form's rule picker. */
    public final TextView ruleView;

    /**
     * Arguments are positional and partly renamed: textView goes to statusText, textView2 to
     * titleText, linearLayout3 to footerLayout, textView5 to labelText and textView7 to noteText.
     */
    public ViewWorkRequestBinding(LinearLayout linearLayout, ViewWorkTimeVerificationBinding viewVerification, TextView textView, TextView textView2, LinearLayout contentLayout, EditText editText, TextView workStartTime, TextView workEndTime, LinearLayout linearLayout3, TextView textView5, TextView valueText, TextView textView7) {
        this.rootView = linearLayout;
        this.statusText = textView;
        this.titleText = textView2;
        this.contentLayout = contentLayout;
        this.inputText = editText;
        this.footerLayout = linearLayout3;
        this.labelText = textView5;
        this.valueText = valueText;
        this.noteText = textView7;
        this.workStartTime = workStartTime;
        this.workEndTime = workEndTime;
        this.viewVerification = viewVerification;
        // Looked up with findViewById on the root instead of being checked like the other views,
        // so a layout without ruleView leaves this field null rather than throwing.
        this.ruleView = linearLayout.findViewById(R.id.ruleView);
    }

    public static ViewWorkRequestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_work_request, (ViewGroup) null, false);
        if (z) {
            throw new NullPointerException();
        }
        // i always holds the id being looked up, so a failed check lets the exception at the end
        // report the first missing view. Lookups run in the order written and stop at the first
        // null.
        int i = R.id.work_time_verification;
        View i2 = ViewBindings.findChildViewById(inflate, R.id.work_time_verification);
        if (i2 != null) {
            ViewWorkTimeVerificationBinding bind = ViewWorkTimeVerificationBinding.bind(i2);
            i = R.id.statusText;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.statusText);
            if (textView != null) {
                i = R.id.titleText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleText);
                if (textView2 != null) {
                    i = R.id.content_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.content_layout);
                    if (linearLayout != null) {
                        i = R.id.inputText;
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.inputText);
                        if (editText != null) {
                            i = R.id.dateText;
                            TextView workStartTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.dateText);
                            if (workStartTime != null) {
                                i = R.id.timeText;
                                TextView workEndTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.timeText);
                                if (workEndTime != null) {
                                    i = R.id.footer_layout;
                                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.footer_layout);
                                    if (contentLayout != null) {
                                        i = R.id.labelText;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.labelText);
                                        if (textView5 != null) {
                                            i = R.id.valueText;
                                            TextView valueText = (TextView) ViewBindings.findChildViewById(inflate, R.id.valueText);
                                            if (valueText != null) {
                                                i = R.id.noteText;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.noteText);
                                                if (textView7 != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // root is cast to LinearLayout, so a layout with
                                                    // another root type fails with ClassCastException.
                                                    return new ViewWorkRequestBinding((LinearLayout) inflate, bind, textView, textView2, linearLayout, editText, workStartTime, workEndTime, contentLayout, textView5, valueText, textView7);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a name of the form package:id/statusText when statusText is the
        // first absent child, so the message names the view to add to the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
