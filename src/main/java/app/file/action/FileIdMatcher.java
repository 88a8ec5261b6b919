/*
 * Predicate that accepts a ResponseFileOrDir whose id equals the id given at construction, using
 * null-safe equality. A non-ResponseFileOrDir argument fails the cast, and a null id or element
 * fails the not-null checks.
 */
package app.file.action;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;

public final class FileIdMatcher implements Predicate {
   public final String targetId;

   public FileIdMatcher(String id) {
      this.targetId = id;
   }

   @Override
   public final boolean test(Object o) {
      String targetId = this.targetId;
      ResponseFileOrDir file = (ResponseFileOrDir)o;
      Intrinsics.checkNotNullParameter(targetId, "$id");
      Intrinsics.checkNotNullParameter(file, "file");
      return Intrinsics.areEqual(file.getId(), targetId);
   }
}
