/*
 * Tells a RecyclerView's adapter, read when run rather than when built, that the item at one
 * stored position changed; it does nothing if no adapter is attached.
 */
package app.approval;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyItemRunnable implements Runnable {
   public final RecyclerView recyclerView;
   public final int position;

   public NotifyItemRunnable(RecyclerView recyclerView, int position) {
      this.recyclerView = recyclerView;
      this.position = position;
   }

   @Override
   public final void run() {
      RecyclerView recyclerView = this.recyclerView;
      int position = this.position;
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter != null) {
         adapter.notifyItemChanged(position);
      }
   }
}
