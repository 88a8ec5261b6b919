/*
 * Binds the work-time verification block, which ViewWorkRequestBinding builds from its
 * work_time_verification child. bind looks up seven TextViews by id, and the constructor stores
 * them with the root as public fields. A missing child stops binding with a NullPointerException
 * that names its id.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.solvemex.office.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWorkTimeVerificationBinding implements ViewBinding {
    public final TextView breakTimeText;
    public final TextView dateText;
    public final TextView endTimeText;
    public final TextView overtimeText;
    public final LinearLayout rootView;
    public final TextView startTimeText;
    public final TextView titleText;

    public final TextView totalTimeText;

    /**
     * Arguments are positional: textView5 becomes breakTimeText and textView7 becomes
     * totalTimeText.
     */
    public ViewWorkTimeVerificationBinding(LinearLayout linearLayout, TextView titleText, TextView dateText, TextView startTimeText, TextView endTimeText, TextView textView5, TextView overtimeText, TextView textView7) {
        this.rootView = linearLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.breakTimeText = textView5;
        this.overtimeText = overtimeText;
        this.totalTimeText = textView7;
    }

    /**
     * The view passed in must be the LinearLayout root of the block itself, since only its
     * descendants are searched and it is cast to LinearLayout on success.
     */
    public static ViewWorkTimeVerificationBinding bind(View view) {
        // i tracks the id being looked up, so the exception names the first missing view.
        // titleText and dateText come from the ids verificationTitleText and verificationDateText.
        int i = R.id.verificationTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.verificationTitleText);
        if (titleText != null) {
            i = R.id.verificationDateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.verificationDateText);
            if (dateText != null) {
                i = R.id.startTimeText;
                TextView startTimeText = (TextView) ViewBindings.findChildViewById(view, R.id.startTimeText);
                if (startTimeText != null) {
                    i = R.id.endTimeText;
                    TextView endTimeText = (TextView) ViewBindings.findChildViewById(view, R.id.endTimeText);
                    if (endTimeText != null) {
                        i = R.id.breakTimeText;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.breakTimeText);
                        if (textView5 != null) {
                            i = R.id.overtimeText;
                            TextView overtimeText = (TextView) ViewBindings.findChildViewById(view, R.id.overtimeText);
                            if (overtimeText != null) {
                                i = R.id.totalTimeText;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.totalTimeText);
                                if (textView7 != null) {
                                    return new ViewWorkTimeVerificationBinding((LinearLayout) view, titleText, dateText, startTimeText, endTimeText, textView5, overtimeText, textView7);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with breakTimeText absent, i is
        // R.id.breakTimeText and the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
