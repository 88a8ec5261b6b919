/*
 * Matches WorkPlan entries whose id equals the id captured at construction. The comparison uses
 * Intrinsics.areEqual, which is equals with nulls allowed, so a WorkPlan with a null id never
 * matches the non-null stored id.
 */
package app.hr.ui;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan;

public final class WorkPlanIdPredicate implements Predicate {
    public final String id;

    @Override
    public final boolean test(Object obj) {
        String str = id;
        RequestChangeWorkPlan.WorkPlan workPlan = (RequestChangeWorkPlan.WorkPlan) obj;
        // A null stored id is only caught here, when the first test runs, not at construction.
        Intrinsics.checkNotNullParameter(str, "$id");
        Intrinsics.checkNotNullParameter(workPlan, "it");
        return Intrinsics.areEqual(workPlan.getId(), str);
    }

    public WorkPlanIdPredicate(String str) {
        this.id = str;
    }
}
