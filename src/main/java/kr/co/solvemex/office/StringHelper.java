/*
 * Two helpers: matchesResource compares a string with a resource string resolved through the
 * drawer's context, using the null-tolerant Intrinsics.areEqual; concat joins five values, so
 * ("a", 1, "b", 2, "c") gives a1b2c.
 */
package kr.co.solvemex.office;

import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.ui.views.MyDrawerLayout;

public final class StringHelper {
    public static boolean matchesResource(MyDrawerLayout drawerLayout, int arrResId, String resource) {
        return Intrinsics.areEqual(resource, drawerLayout.getContext().getString(arrResId));
    }

    public static String concat(String str, int num, String str2, int num2, String str3) {
        return str + num + str2 + num2 + str3;
    }
}
