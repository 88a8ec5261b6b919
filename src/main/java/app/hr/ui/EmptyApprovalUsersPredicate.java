/*
 * Predicate that is true when a ReqResApprovalLineGroup has no approval users; the single
 * stateless INSTANCE can be shared by all callers.
 */
package app.hr.ui;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup;

public final class EmptyApprovalUsersPredicate implements Predicate {
    public static final EmptyApprovalUsersPredicate INSTANCE = new EmptyApprovalUsersPredicate();

    @Override
    public final boolean test(Object obj) {
        // The predicate is raw, so any other argument type throws ClassCastException here.
        ReqResApprovalLineGroup reqResApprovalLineGroup = (ReqResApprovalLineGroup) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reqResApprovalLineGroup, "it");
        return reqResApprovalLineGroup.getApprovalUsers().isEmpty();
    }
}
