/*
 * Matches a Comment whose id equals the id given at construction, so comments can be found or
 * filtered by id.
 */
package app.ixvomex;

import java.util.function.Predicate;

import app.board.model.Comment;

public final class CommentIdPredicate implements Predicate {

    public final String commentId;

    public CommentIdPredicate(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public final boolean test(Object t) {
        String commentId = this.commentId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentId, "$commentId");
        Comment comment = (Comment) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "it");
        // The stored id and the argument are null-checked first, and the argument must be a
        // Comment; areEqual then compares the two ids with equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(comment.getId(), commentId);
    }
}
