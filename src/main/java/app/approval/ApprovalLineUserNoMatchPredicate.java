/*
 * Predicate that holds one approval-line user and accepts each candidate whose office user number
 * equals that user's, compared with ==.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser;

public final class ApprovalLineUserNoMatchPredicate implements Predicate<ReqResApprovalLineUser> {
	public final ReqResApprovalLineUser user;
	
	public ApprovalLineUserNoMatchPredicate(final ReqResApprovalLineUser user) {
		this.user = user;
	}
	@Override
	public boolean test(final ReqResApprovalLineUser it) {
		return it.getOfficeUserNo() == user.getOfficeUserNo();
	}
}
