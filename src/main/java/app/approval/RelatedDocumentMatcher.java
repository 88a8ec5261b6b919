/*
 * Matches related documents by document number against the one stored at construction, for use
 * wherever a Predicate is accepted.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument;

public final class RelatedDocumentMatcher implements Predicate {
    public final ResponseRelatedDocument item;

    @Override
    public final boolean test(Object value) {
        ResponseRelatedDocument item = this.item;
        ResponseRelatedDocument document = (ResponseRelatedDocument) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(document, "it");
        // Only the related document number is compared, so two entries with the same number match
        // even if their other fields differ.
        return document.getRelatedDocumentNo() == item.getRelatedDocumentNo();
    }

    public RelatedDocumentMatcher(ResponseRelatedDocument item) {
        this.item = item;
    }
}
