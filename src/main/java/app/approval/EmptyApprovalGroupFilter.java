/*
 * Shared stateless predicate that matches approval line groups with no approval users, so those
 * groups can be filtered out of a collection.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup;

public final class EmptyApprovalGroupFilter implements Predicate {
    public static final EmptyApprovalGroupFilter INSTANCE = new EmptyApprovalGroupFilter();

    @Override
    public final boolean test(Object it) {
        ReqResApprovalLineGroup group = (ReqResApprovalLineGroup) it;
        return group.getApprovalUsers().isEmpty();
    }
}
