/*
 * Formats a string resource with the given arguments through the fragment's resources and shows it
 * as a snackbar on the activity. contextClass only labels the error raised if the formatted text
 * is null.
 */
package app.file.action;

import androidx.fragment.app.FragmentActivity;

import app.util3.ActivityUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FormattedMessages {
   public static void showFormattedMessage(FileListFragment fragment, int stringResId, Object[] formatArgs, String contextClass, FragmentActivity activity) {
      String message = fragment.getResources().getString(stringResId, formatArgs);
      Intrinsics.checkNotNullExpressionValue(message, contextClass);
      ActivityUtilsKt.showSnackbar(activity, message);
   }
}
