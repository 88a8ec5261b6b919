/*
 * Touch listener for BaseWorkPlaceFragment that stops contentLayout and its parents from
 * intercepting touches, so the touched view receives the gesture.
 */
package app.hr.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.FragmentWorkPlaceBinding;

public final class WorkPlaceTouchListener implements View.OnTouchListener {
    public final BaseWorkPlaceFragment owner;

    public WorkPlaceTouchListener(BaseWorkPlaceFragment baseWorkPlaceFragment) {
        this.owner = baseWorkPlaceFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseWorkPlaceFragment baseWorkPlaceFragment = this.owner;
        BaseWorkPlaceFragment.Companion companion = BaseWorkPlaceFragment.Companion;
        Intrinsics.checkNotNullParameter(baseWorkPlaceFragment, "this$0");
        int action = motionEvent.getAction();
        // Actions 0, 1 and 2 are down, up and move in MotionEvent; other actions, such as cancel,
        // leave interception unchanged.
        if (action == 0 || action == 1 || action == 2) {
            ViewBinding viewBinding = baseWorkPlaceFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentWorkPlaceBinding) viewBinding).contentLayout.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event unconsumed, so the view's normal handling still runs.
        return false;
    }
}
