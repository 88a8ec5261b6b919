/*
 * Predicate matching an Attachment whose getId equals the stored id; Objects.equals makes two
 * nulls match, and non-Attachment objects fail the cast.
 */
package app.mail.select;

import app.board.model.Attachment;
import java.util.Objects;
import java.util.function.Predicate;

public final class IdPredicate implements Predicate {
  public final String id;

  public IdPredicate(String id) {
    this.id = id;
  }

  @Override
  public final boolean test(Object obj) {
    Attachment attachment = (Attachment) obj;
    return Objects.equals(attachment.getId(), id);
  }
}
