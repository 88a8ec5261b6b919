/*
 * Reads a string resource by its id from the given Context and passes the resulting text to the
 * callback to be shown.
 */
package app.attendance;

import android.content.Context;

import grid.GridSpanHelper;

public final class ErrorDialogUtil {
	public static int[] getTypeValues() {
		return GridSpanHelper.createValues(2);
	}

	public static void showStringResource(Context context, int i, String string, kotlin.jvm.functions.Function1 showMsgCalback) {
		String string2 = context.getString(i);
		showMsgCalback.invoke(string2);
	}
}
