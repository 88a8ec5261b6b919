/*
 * Stateless predicate over approval line groups; since it holds no fields, callers reuse the
 * single INSTANCE. Passing anything other than a ReqResApprovalLineGroup fails the cast.
 */
package app.hr.ui;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup;

public final class NonEmptyApprovalGroupPredicate implements Predicate {
    public static final NonEmptyApprovalGroupPredicate INSTANCE = new NonEmptyApprovalGroupPredicate();

    // Matches approval line groups that have no approval users.
    @Override
    public final boolean test(Object obj) {
        ReqResApprovalLineGroup reqResApprovalLineGroup = (ReqResApprovalLineGroup) obj;
        // A null element throws here instead of being treated as empty.
        Intrinsics.checkNotNullParameter(reqResApprovalLineGroup, "it");
        return reqResApprovalLineGroup.getApprovalUsers().isEmpty();
    }
}
