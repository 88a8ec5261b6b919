package app.util4;

import checks.NullChecks;

/**
 * Utility class for appending text to a {@link StringBuilder}.
 */
public final class AppendUtil {


    /**
     * Appends {@link String} to {@link StringBuilder} and returns the builder's content.
     *
     * @param uiBuffer builder that receives the text.
     * @param nativeBuffer text to append.
     * @param kMsgCachedBuffer message used by the null check of the result.
     */
    public static String appendTo(
        StringBuilder uiBuffer,
        String nativeBuffer,
        String kMsgCachedBuffer
    ){
        uiBuffer.append(nativeBuffer);
        String result = uiBuffer.toString();
        // The check runs on the builder's full content, so a non-empty builder returns its old
        // text followed by the appended text.
        NullChecks.checkValue(result, kMsgCachedBuffer);
        return result;
    }


}
