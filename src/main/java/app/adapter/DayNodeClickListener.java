/*
 * One click handler class serves two kinds of row, chosen by the kind code. Kind 0 passes a
 * CalendarDay to a calendar holder's listener. Any other code passes a TreeNode to a checkable
 * parent holder's listener through onExpand.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.hr.CalendarEntry;
import app.sidemenu2.CheckableParentViewHolder;
import app.tree.TreeNode;

public final class DayNodeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public DayNodeClickListener(RecyclerView.ViewHolder target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // target and item are cast according to kind, so a target or item that does not match the
        // kind given to the constructor throws ClassCastException on click.
        switch (kind) {
            case 0:
                VacationCalendarAdapter.CalendarViewHolder holder = (VacationCalendarAdapter.CalendarViewHolder) target;
                CalendarEntry.CalendarDay calendarDay = (CalendarEntry.CalendarDay) item;

                holder.listener.onItemClick(calendarDay);
                break;
            default:
                CheckableParentViewHolder holder0 = (CheckableParentViewHolder) target;
                TreeNode node = (TreeNode) item;
                int index = CheckableParentViewHolder.DEFAULT_INDEX;

                holder0.listener.onExpand(node);
                break;
        }
    }
}
