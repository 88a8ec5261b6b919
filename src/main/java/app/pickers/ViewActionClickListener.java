/*
 * Click listener that forwards the clicked view to a stored callback. kind only chooses the switch
 * branch, and both branches invoke the callback the same way, so every kind behaves alike. A null
 * callback fails the not-null check.
 */
package app.pickers;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;

public final class ViewActionClickListener implements View.OnClickListener {
   public final int kind;
   public final Function1 callback;

   public ViewActionClickListener(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         Function1 callback = this.callback;
         int flags = ApprovalItemExpandLayout.defaultFlags;
         Intrinsics.checkNotNullParameter(callback, "$tmp0");
         callback.invoke(view);
         return;
      }
      default: {
         Function1 callback = this.callback;
         Intrinsics.checkNotNullParameter(callback, "$tmp0");
         callback.invoke(view);
         return;
      }
      }
   }
}
