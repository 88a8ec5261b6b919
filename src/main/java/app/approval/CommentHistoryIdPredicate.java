/*
 * Predicate that matches a ResponseDocumentCommentOrHistory whose id equals the history id given
 * at construction, for finding one entry in a list.
 */
package app.approval;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory;
import kotlin.jvm.internal.Intrinsics;

public final class CommentHistoryIdPredicate implements Predicate {
    public final long $historyId;

    public CommentHistoryIdPredicate(long j) {
        this.$historyId = j;
    }

    @Override
    public final boolean test(Object obj) {
        // An element of another type throws ClassCastException, and a null element fails the null
        // check.
        Intrinsics.checkNotNullParameter((ResponseDocumentCommentOrHistory) obj, "it");
        return ((ResponseDocumentCommentOrHistory) obj).getId() == this.$historyId;
    }
}
