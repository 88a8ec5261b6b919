/*
 * Stateless predicate, used through INSTANCE, that accepts approval-line users with the id -1 and
 * rejects every other id.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser;

public final class UnsavedUserPredicate implements Predicate<ReqResApprovalLineUser> {
	public static final UnsavedUserPredicate INSTANCE = new UnsavedUserPredicate();
	
	@Override
	public boolean test(final ReqResApprovalLineUser it) {
        return it.getId() == -1;
	}
}
