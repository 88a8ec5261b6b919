/*
 * Stateless predicate, shared through its single INSTANCE, that accepts an approval-line user
 * whose id is exactly -1.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser;

public final class UnassignedUserPredicate implements Predicate<ReqResApprovalLineUser> {
	public static final UnassignedUserPredicate INSTANCE = new UnassignedUserPredicate();
	
	@Override
	public boolean test(final ReqResApprovalLineUser it) {
        return it.getId() == -1;
	}
}
