/*
 * Click handler on a work-place row that passes the ResponseWorkPlace captured at construction to
 * the holder listener's onPlaceClick.
 */
package app.adapter;

import android.view.View;

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace;

public final class WorkPlaceClickListener implements View.OnClickListener {
    public final ResponseWorkPlace workPlace;
    public final WorkPlaceAdapter.WorkPlaceViewHolder owner;

    public WorkPlaceClickListener(WorkPlaceAdapter.WorkPlaceViewHolder owner, ResponseWorkPlace workPlace) {
        this.owner = owner;
        this.workPlace = workPlace;
    }

    @Override
    public final void onClick(View view) {
        WorkPlaceAdapter.WorkPlaceViewHolder workPlaceViewHolder = owner;
        ResponseWorkPlace responseWorkPlace = workPlace;
        // The holder's listener is read on each click rather than stored here.
        workPlaceViewHolder.listener.onPlaceClick(responseWorkPlace);
    }
}
