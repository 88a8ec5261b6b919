/*
 * Click handler on a work-record row that reports the record's id and workStatusId to the adapter
 * listener's onDateSet.
 */
package app.adapter;

import android.view.View;

import app.hr.WorkData;

public final class SecondaryClickListener implements View.OnClickListener {
    public final ChangeWorkCheckAdapter owner;
    public final WorkData info;

    public SecondaryClickListener(ChangeWorkCheckAdapter owner, WorkData info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        ChangeWorkCheckAdapter adapter = owner;
        WorkData item = info;

        ChangeWorkCheckAdapter.ChangeWorkCheckListener listener = adapter.listener;
        String workId = item.getId();
        // A record whose getId returns null is ignored, so onDateSet never receives a null id.
        if (workId != null) {
            listener.onDateSet(workId, item.workStatusId);
        }
    }
}
