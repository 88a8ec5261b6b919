/*
 * Predicate that accepts a ResponseFileOrDir only when both its parent id and its id equal the
 * given values. parentId is not null-checked, so a null parentId matches only items whose parent
 * id is also null. A null id fails the check in test.
 */
package app.file.action;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;

public final class FileParentIdFilter implements Predicate {
   public final String parentId;
   public final String targetId;

   public FileParentIdFilter(String parentId, String id) {
      this.parentId = parentId;
      this.targetId = id;
   }

   @Override
   public final boolean test(Object o) {
      String parentId = this.parentId;
      String targetId = this.targetId;
      ResponseFileOrDir file = (ResponseFileOrDir)o;
      Intrinsics.checkNotNullParameter(targetId, "$id");
      Intrinsics.checkNotNullParameter(file, "item");
      return Intrinsics.areEqual(file.getParentId(), parentId) && Intrinsics.areEqual(file.getId(), targetId);
   }
}
