/*
 * Click handler for a submitted-vacation row's time field. It forwards the captured
 * SubmitVacation, together with the binding's itemSubmitVacationStartTime field, to the holder
 * listener's onTimeClick.
 */
package app.adapter;

import android.view.View;

import app.hr.SubmitVacation;
import kr.co.solvemex.office.databinding.ItemSubmitVacationBinding;

public final class HourClickListener implements View.OnClickListener {
    public final SubmitVacationAdapter.SubmitViewHolder owner;
    public final SubmitVacation item;
    public final ItemSubmitVacationBinding binding;

    public HourClickListener(SubmitVacationAdapter.SubmitViewHolder owner, SubmitVacation item, ItemSubmitVacationBinding binding) {
        this.owner = owner;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        SubmitVacationAdapter.SubmitViewHolder viewHolder = owner;
        SubmitVacation submitVacation = item;
        ItemSubmitVacationBinding itemSubmitVacationBinding = binding;

        // The clicked view argument is ignored, so the start-time field is what the listener
        // always receives.
        viewHolder.listener.onTimeClick(submitVacation, itemSubmitVacationBinding.itemSubmitVacationStartTime);
    }
}
