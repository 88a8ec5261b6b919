/*
 * Predicate that matches a ResponseDocumentViewableDepartment whose id equals the department id
 * given at construction, for locating one department in a list.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment;
import kotlin.jvm.internal.Intrinsics;

public final class DepartmentIdPredicate implements Predicate {
    public final long $departmentId;

    public DepartmentIdPredicate(long j) {
        this.$departmentId = j;
    }

    @Override
    public final boolean test(Object obj) {
        // An element of another type throws ClassCastException, and a null element fails the null
        // check.
        Intrinsics.checkNotNullParameter((ResponseDocumentViewableDepartment) obj, "it");
        return ((ResponseDocumentViewableDepartment) obj).getId() == this.$departmentId;
    }
}
