/*
 * Click handler for a submitted-vacation row. On click it hands the SubmitVacation captured at
 * construction to the owning holder's listener through onItemClick, reading that listener at click
 * time.
 */
package app.adapter;

import android.view.View;

import app.hr.SubmitVacation;

public final class CancelClickListener implements View.OnClickListener {
    public final SubmitVacationAdapter.SubmitViewHolder owner;
    public final SubmitVacation item;

    public CancelClickListener(SubmitVacationAdapter.SubmitViewHolder owner, SubmitVacation item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SubmitVacationAdapter.SubmitViewHolder submitViewHolder = owner;
        SubmitVacation submitVacation = item;
        submitViewHolder.listener.onItemClick(submitVacation);
    }
}
