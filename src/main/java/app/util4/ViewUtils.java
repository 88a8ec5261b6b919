/*
 * Converts dp values to pixels using the system display density and formats counts for display.
 * The conversions read the density from the system Resources on each call.
 */
package app.util4;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public class ViewUtils {

    public static final ViewUtils INSTANCE = new ViewUtils();

    public ViewUtils() {
    }

    /**
     * @param pxValIn value in dp
     * @return value in pixels, rounded
     */
    public static int dpToPx(int pxValIn) {
        // Adding 0.5f before the int cast rounds non-negative results: at density 2.75, 10 dp
        // gives 27.5 + 0.5 = 28.
        return (int) (pxValIn * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // method to convert dp to pixel
    }

    public static int dpToPxTruncated(int pxValIn) {
        // The cast drops the fraction, so 10 dp at density 2.75 gives 27.
        return (int) (pxValIn * Resources.getSystem().getDisplayMetrics().density);
        // method to convert dp to pixel
    }

    public static String formatCount(int count) {
        String countStr;
        // Zero yields an empty string rather than "0".
        if(0 == count) countStr = "";
        else if(9999 < count){
            // Counts above 9999 are capped at the fixed text.
            countStr = "9,999+";
        } else {
            countStr = String.valueOf(count);
            int startIdx = countStr.length();
            // Only four-digit values reach here, so a single comma after the first digit suffices:
            // 1234 becomes "1,234".
            if(3 < startIdx){
                String preStr = countStr.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(preStr, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String postStr = countStr.substring(1);
                Intrinsics.checkNotNullExpressionValue(postStr, "this as java.lang.String).substring(startIndex)");
                countStr = preStr +","+postStr;
            }
        }
        return countStr;
    }

}
