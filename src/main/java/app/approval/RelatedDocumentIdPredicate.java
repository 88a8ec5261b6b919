/*
 * Predicate that matches a ResponseRelatedDocument whose nullable id equals the document id given
 * at construction.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument;
import kotlin.jvm.internal.Intrinsics;

public final class RelatedDocumentIdPredicate implements Predicate {
    public final long $documentId;

    public RelatedDocumentIdPredicate(long j) {
        this.$documentId = j;
    }

    @Override
    public final boolean test(Object obj) {
        Intrinsics.checkNotNullParameter((ResponseRelatedDocument) obj, "it");
        Long id2 = ((ResponseRelatedDocument) obj).getId();
        // A document with a null id never matches, and the null check comes first so null is never
        // unboxed.
        return id2 != null && id2.longValue() == this.$documentId;
    }
}
