/*
 * Named internal.logger, it puts a log entry bd(this, false, true) in its table q, plus silent
 * (hc_2) and unmonitored (ad) children whose own log entries use the flag pairs (true, true) and
 * (false, false). Calling a always returns p_2.f.
 */
package app.events;

import app.events.ad;
import app.events.bd;
import app.events.f4_2;
import app.events.hc_2;
import app.events.j_2;
import app.events.p_2;
import java.util.List;

public final class InternalLogger extends j_2 {
    public final r1.q_2 logger;

    public InternalLogger(r1.q_2 logger) {
        super("internal.logger");
        this.logger = logger;
        this.q.put("log", new bd(this, false, true));
        this.q.put("silent", new hc_2());
        ((j_2) this.q.get("silent")).q.put("log", new bd(this, true, true));
        this.q.put("unmonitored", new ad());
        ((j_2) this.q.get("unmonitored")).q.put("log", new bd(this, false, false));
    }

    @Override
    public final p_2 a(f4_2 scope, List args) {
        return p_2.f;
    }
}
