/*
 * Click handler on a work-record row that reports the record's id and reasonId to the adapter
 * listener's onTimeSet.
 */
package app.adapter;

import android.view.View;

import app.hr.WorkData;

public final class TextClickListener implements View.OnClickListener {
    public final ChangeWorkCheckAdapter owner;
    public final WorkData info;

    public TextClickListener(ChangeWorkCheckAdapter owner, WorkData info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        ChangeWorkCheckAdapter adapter = owner;
        WorkData item = info;

        ChangeWorkCheckAdapter.ChangeWorkCheckListener listener = adapter.listener;
        String workId = item.getId();
        // A record whose getId returns null is ignored, so onTimeSet never receives a null id.
        if (workId != null) {
            listener.onTimeSet(workId, item.reasonId);
        }
    }
}
