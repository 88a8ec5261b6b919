/*
 * Predicate that matches a ReqResApprovalLineUser whose officeUserNo equals the number given at
 * construction, to pick one user from an approval line.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser;
import kotlin.jvm.internal.Intrinsics;

public final class OfficeUserNoPredicate implements Predicate {
    public final long $officeUserNo;

    public OfficeUserNoPredicate(long j) {
        this.$officeUserNo = j;
    }

    @Override
    public final boolean test(Object obj) {
        // An element of another type throws ClassCastException, and a null element fails the null
        // check.
        Intrinsics.checkNotNullParameter((ReqResApprovalLineUser) obj, "it");
        return ((ReqResApprovalLineUser) obj).getOfficeUserNo() == this.$officeUserNo;
    }
}
