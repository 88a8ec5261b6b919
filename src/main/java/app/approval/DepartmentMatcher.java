/*
 * Tests whether a viewable department has the same node id as the department stored at
 * construction, so that department can be found or dropped wherever a Predicate is accepted.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment;

public final class DepartmentMatcher implements Predicate {
    public final ResponseDocumentViewableDepartment item;

    @Override
    public final boolean test(Object value) {
        ResponseDocumentViewableDepartment item = this.item;
        ResponseDocumentViewableDepartment department = (ResponseDocumentViewableDepartment) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(department, "it");
        // Only node ids are compared; other fields may differ and the department still matches.
        return department.getNodeId() == item.getNodeId();
    }

    public DepartmentMatcher(ResponseDocumentViewableDepartment item) {
        this.item = item;
    }
}
