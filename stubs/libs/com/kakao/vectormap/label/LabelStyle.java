package com.kakao.vectormap.label;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.Objects;

/** Stand-in for the Kakao map SDK (not the real library): a label's look, an icon resource or bitmap. */
public class LabelStyle {

    private final int iconResId;
    private final Bitmap bitmap;

    private LabelStyle(int iconResId, Bitmap bitmap) {
        this.iconResId = iconResId;
        this.bitmap = bitmap;
    }

    public static LabelStyle from(int iconResId) {
        return new LabelStyle(iconResId, null);
    }

    public static LabelStyle from(Bitmap bitmap) {
        return new LabelStyle(0, bitmap);
    }

    /** A style from a resource, taken as the icon; null for no resource. */
    public static LabelStyle from(Context context, int resId) {
        return resId == 0 ? null : from(resId);
    }

    public int getIconResId() {
        return iconResId;
    }

    public Bitmap getIconBitmap() {
        return bitmap;
    }

    /** Text styles are not kept by this stand-in. */
    public int getTextStyleCount() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LabelStyle && ((LabelStyle) o).iconResId == iconResId && ((LabelStyle) o).bitmap == bitmap;
    }

    @Override
    public int hashCode() {
        return Objects.hash(iconResId, bitmap == null ? 0 : System.identityHashCode(bitmap));
    }
}
