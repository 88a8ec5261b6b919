package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.solvemex.office.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the work time verification block, which appears nested inside the work
 * request layout.
 */
public final class ViewWorkTimeVerificationBinding implements ViewBinding {
    public final TextView breakTimeText;
    public final TextView dateText;
    public final TextView endTimeText;
    public final TextView overtimeText;
    public final LinearLayout rootView;
    public final TextView startTimeText;
    public final TextView titleText;

    /** The same view as textView, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView restInTimeTitle;

    /** The same view as textView6, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView weeklyOvertimeText;

    /** The same view as textView3, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView leaveTimeText;

    /** The same view as textView4, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView dayOffText;

    /** The same view as textView2, under the name other callers use. */
    @androidx.annotation.NonNull
    public final TextView weeklyCumulativeText;
    public final TextView totalTimeText;

    public ViewWorkTimeVerificationBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = linearLayout;
        this.titleText = textView;
        this.dateText = textView2;
        this.startTimeText = textView3;
        this.endTimeText = textView4;
        this.breakTimeText = textView5;
        this.overtimeText = textView6;
        this.totalTimeText = textView7;
        this.restInTimeTitle = textView;
        this.weeklyOvertimeText = textView6;
        this.leaveTimeText = textView3;
        this.dayOffText = textView4;
        this.weeklyCumulativeText = textView2;
    }

    /**
     * Checks children in a fixed order and stops at the first missing one, so only that id appears
     * in the error. The view passed in must be a LinearLayout or the final cast fails.
     */
    public static ViewWorkTimeVerificationBinding bind(View view) {
        int i = R.id.verificationTitleText;
        // The title and date use ids with a verification prefix, so they do not clash with
        // titleText and dateText in the enclosing request layout.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.verificationTitleText);
        if (textView != null) {
            i = R.id.verificationDateText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.verificationDateText);
            if (textView2 != null) {
                i = R.id.startTimeText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.startTimeText);
                if (textView3 != null) {
                    i = R.id.endTimeText;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.endTimeText);
                    if (textView4 != null) {
                        i = R.id.breakTimeText;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.breakTimeText);
                        if (textView5 != null) {
                            i = R.id.overtimeText;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.overtimeText);
                            if (textView6 != null) {
                                i = R.id.totalTimeText;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.totalTimeText);
                                if (textView7 != null) {
                                    return new ViewWorkTimeVerificationBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
