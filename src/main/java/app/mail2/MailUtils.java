/*
 * Holds two static helpers. One null-checks a value and then loads a string resource; the other
 * adds a callback to a list and returns a new converter factory.
 */
package app.mail2;

import android.content.Context;

import java.util.List;

import retrofit2.Callback;
import app.support.EnumConverterFactory;

// 유틸리티

public final class MailUtils {

    public static String getStringResource(String id, String types, Context c, int resId, String resName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, types);

        String i2 = c.getString(resId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(i2, resName);

        return i2;
    }

    public static EnumConverterFactory addAndCreate(List list, Callback callback) {
        list.add(callback);

        return new EnumConverterFactory();

    }
}
