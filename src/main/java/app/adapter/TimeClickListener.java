/*
 * Click handler on a work-record row that works out a time and sends it, with the record id, to
 * the adapter listener's onTimeChange.
 */
package app.adapter;

import android.view.View;

import java.time.LocalTime;

import app.hr.Duration2;
import app.hr.WorkData;
import app.util3.TextUtils2;

public final class TimeClickListener implements View.OnClickListener {
    public final ChangeWorkCheckAdapter owner;
    public final WorkData info;
    public final Duration2 time;

    public TimeClickListener(ChangeWorkCheckAdapter owner, WorkData info, Duration2 time) {
        this.owner = owner;
        this.info = info;
        this.time = time;
    }

    @Override
    public final void onClick(View view) {
        Duration2 parsedTime;
        Duration2 duration2;

        ChangeWorkCheckAdapter adapter = owner;
        WorkData item = info;
        duration2 = time;

        ChangeWorkCheckAdapter.ChangeWorkCheckListener changeWorkCheckListener = adapter.listener;
        String modifyTime = item.modifyTime;
        // modifyTime is tried first; a null string or a null result from TextUtils2.decodeOrNull
        // leaves parsedTime null and triggers the fallback.
        if (modifyTime == null) {
            parsedTime = null;
        } else {
            parsedTime = TextUtils2.decodeOrNull(modifyTime);
        }

        // Falls back to the given time, then to the current time
        if (parsedTime == null) {
            if (duration2 == null) {
                // With no modifyTime and no given time, a click at 14:05 yields Duration2(14, 5,
                // 0); only the local copy changes, so the time field stays null for later clicks.
                LocalTime now = LocalTime.now();
                duration2 = new Duration2(now.getHour(), now.getMinute(), 0);
            }
            parsedTime = duration2;
        }

        String workId = item.getId();
        // No callback is made when getId is null.
        if (workId != null) {
            changeWorkCheckListener.onTimeChange(parsedTime, workId);
        }
    }
}
