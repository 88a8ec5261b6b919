/*
 * Decides, for a candidate name, whether any ResponseMenu in the list given at construction has a
 * menu enum whose string form equals that name. The list is read again on each test, so later
 * changes to it are seen.
 */
package kr.co.solvemex.office;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.menu.ResponseMenu;

public final class MenuNamePredicate implements Predicate {
    public final List menus;

    // True when none of the menus carries the given name.
    @Override
    public final boolean test(Object input) {
        Iterable menus = this.menus;
        String name = (String) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menus, "$menus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "it");
        // The loop scans in list order. A mismatch continues the loop. The first match leaves
        // found holding that item and ends the scan. Exhausting the iterator leaves found null.
        // For example, with menus whose enums print as "A" and "B", the input "B" matches the
        // second item and gives false, while "C" or an empty list gives true.
        Iterator iterator = menus.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            Object found = null;
            if (hasNext) {
                Object item;
                Object match = item = iterator.next();
                Enum menu = ((ResponseMenu) item).getMenu();
                // A menu with a null enum leaves found null, and null never equals the name, which
                // was checked to be non-null.
                if (menu != null) {
                    found = menu.toString();
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(found, name)) {
                    continue;
                }
                found = match;
            }
            return found == null;
        }
    }

    public MenuNamePredicate(List menus) {
        this.menus = menus;
    }
}
