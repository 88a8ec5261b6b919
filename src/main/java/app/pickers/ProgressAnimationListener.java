/*
 * Animator update listener that copies each animated integer into one of a TwiceProgressBar's two
 * progress values.
 */
package app.pickers;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.ui.views.TwiceProgressBar;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final int mode;
   public final TwiceProgressBar progressBar;

   public ProgressAnimationListener(int mode, TwiceProgressBar progressBar) {
      this.mode = mode;
      this.progressBar = progressBar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      int mode = this.mode;
      TwiceProgressBar progressBar = this.progressBar;
      int flags = TwiceProgressBar.defaultFlags;
      Intrinsics.checkNotNullParameter(progressBar, "this$0");
      Intrinsics.checkNotNullParameter(animator, "animation");
      Object animatedValue = animator.getAnimatedValue();
      Integer animatedInt;
      if (animatedValue instanceof Integer) {
         animatedInt = (Integer)animatedValue;
      } else {
         animatedInt = null;
      }

      int progress;
      // A null or non-Integer animated value is treated as 0, so an animator producing floats
      // would set the progress to 0.
      if (animatedInt == null) {
         progress = 0;
      } else {
         progress = animatedInt;
      }

      // Only mode 1 selects the first progress, and any other mode, e.g. 2, updates the second;
      // each setter gets false as its second argument.
      if (mode == 1) {
         progressBar.setFirstProgress(progress, false);
      } else {
         progressBar.setSecondProgress(progress, false);
      }

   }
}
