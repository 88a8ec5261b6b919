package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;



import calendar.CalendarExt;




import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;


import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.StringHelper;



/**
 * Holds styleable attribute arrays and assorted static helpers. The array contents are
 * index-sensitive and must not be reordered.
 */
public class AppUtils {
    public static final int[] ACTION_BAR = {2130968640, 2130968647, 2130968648, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968891, 2130968909, 2130968910, 2130968941, 2130969052, 2130969059, 2130969066, 2130969067, 2130969071, 2130969090, 2130969116, 2130969244, 2130969386, 2130969435, 2130969442, 2130969443, 2130969551, 2130969555, 2130969681, 2130969694};
    public static final int[] ACTION_BAR_LAYOUT = {android.R.attr.layout_gravity};
    public static final int[] ACTION_MENU_ITEM_VIEW = {android.R.attr.minWidth};
    public static final int[] ACTION_MODE = {2130968640, 2130968647, 2130968785, 2130969052, 2130969555, 2130969694};
    public static final int[] ALERT_DIALOG = {android.R.attr.layout, 2130968701, 2130968702, 2130969233, 2130969234, 2130969382, 2130969503, 2130969505};
    public static final int[] IMAGE_VIEW = {android.R.attr.src, 2130969523, 2130969679, 2130969680};
    public static final int[] SEEK_BAR = {android.R.attr.thumb, 2130969675, 2130969676, 2130969677};
    public static final int[] TEXT_HELPER = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] TEXT_VIEW = {android.R.attr.textAppearance, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968922, 2130968923, 2130968924, 2130968925, 2130968927, 2130968928, 2130968929, 2130968930, 2130968945, 2130968997, 2130969031, 2130969040, 2130969142, 2130969220, 2130969596, 2130969651};
    public static final int[] THEME = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968633, 2130968676, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968704, 2130968705, 2130968730, 2130968739, 2130968798, 2130968799, 2130968800, 2130968802, 2130968803, 2130968804, 2130968805, 2130968822, 2130968824, 2130968835, 2130968863, 2130968906, 2130968907, 2130968908, 2130968912, 2130968917, 2130968934, 2130968935, 2130968938, 2130968939, 2130968940, 2130969066, 2130969084, 2130969229, 2130969230, 2130969231, 2130969232, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969411, 2130969412, 2130969413, 2130969434, 2130969436, 2130969450, 2130969452, 2130969453, 2130969454, 2130969479, 2130969483, 2130969484, 2130969485, 2130969515, 2130969516, 2130969562, 2130969619, 2130969621, 2130969622, 2130969623, 2130969625, 2130969626, 2130969627, 2130969628, 2130969639, 2130969640, 2130969696, 2130969697, 2130969699, 2130969700, 2130969732, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755};
    public static final int[] BUTTON_BAR_LAYOUT = {2130968619};
    public static final int[] CHECKED_TEXT_VIEW = {android.R.attr.checkMark, 2130968727, 2130968728, 2130968729};
    public static final int[] COMPOUND_BUTTON = {android.R.attr.button, 2130968699, 2130968706, 2130968707};
    public static final int[] DRAWER_ARROW_TOGGLE = {2130968629, 2130968630, 2130968657, 2130968797, 2130968926, 2130969045, 2130969514, 2130969663};
    public static final int[] LINEAR_LAYOUT = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, 2130968910, 2130968915, 2130969337, 2130969499};
    public static final int[] LIST_POPUP_WINDOW = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] MENU_GROUP = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] MENU_ITEM = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, 2130968591, 2130968611, 2130968613, 2130968621, 2130968847, 2130969077, 2130969078, 2130969393, 2130969497, 2130969702};
    public static final int[] MENU_VIEW = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, 2130969440, 2130969545};
    public static final int[] POPUP_WINDOW = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, 2130969401};
    public static final int[] RECYCLE_LIST_VIEW = {2130969403, 2130969409};
    public static final int[] SEARCH_VIEW = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, 2130968778, 2130968838, 2130968901, 2130969047, 2130969079, 2130969143, 2130969447, 2130969448, 2130969477, 2130969478, 2130969550, 2130969559, 2130969738};
    public static final int[] SPINNER = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, 2130969435};
    public static final int[] TEXT_APPEARANCE = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, 2130969031, 2130969040, 2130969596, 2130969651};
    public static final int[] TOOLBAR = {android.R.attr.gravity, android.R.attr.minHeight, 2130968700, 2130968786, 2130968787, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130969244, 2130969245, 2130969330, 2130969338, 2130969383, 2130969384, 2130969435, 2130969551, 2130969553, 2130969554, 2130969681, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969692, 2130969693};
    public static final int[] VIEW = {android.R.attr.theme, android.R.attr.focusable, 2130969405, 2130969408, 2130969661};
    public static final int[] VIEW_BACKGROUND = {android.R.attr.background, 2130968649, 2130968650};
    public static final int[] VIEW_STUB = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    public static final AppUtils instance = new AppUtils();

    /**
     * Only the upper bound is checked; a negative startIndex passes.
     */
    public static final void checkToIndex(final int startIndex, final int size) {
        if (startIndex > size) {
            throw new IndexOutOfBoundsException(StringHelper.concat("toIndex (", startIndex, ") is greater than size (", size, ")."));
        }
    }

    /**
     * The total length is summed first so the list is allocated once. A null inner array fails in
     * the first loop.
     */
    public static final List flattenArrays(Object[][] arr) {
        int i = 0;
        for (Object[] elements : arr) {
            i += elements.length;
        }
        ArrayList<Object> listTo = new ArrayList<Object>(i);
        for (Object[] elements : arr) {
            Intrinsics.checkNotNullParameter(elements, "elements");
            listTo.addAll(kotlin.collections.ArraysKt.asList(elements));
        }
        return listTo;
    }

    public static final String formatDuration(final long duration) {

        // Nanoseconds are rounded half away from zero into s, ms or µs. For example, 1,499,999 ns
        // gives 1 ms and 999,500 ns moves up to 1 ms. Negative values are rounded toward
        // more-negative numbers.
        String finalDuration = duration <= -999500000L ? (duration - 500000000) / 1000000000L + " s " : duration <= -999500L ? (duration - 500000) / 1000000L + " ms" : duration <= 0L ? (duration - 500) / 1000L + " µs" : duration < 999500L ? (duration + 500) / 1000L + " µs" : duration < 999500000L ? (duration + 500000) / 1000000L + " ms" : (duration + 500000000) / 1000000000L + " s ";
        Object[] args = { finalDuration };

        // The result is right-aligned in a 6-character field, for example "  1 ms".
        return StringFormatUtils.formatString(args, 1, "%6s", "java.lang.String.format(format, *args)");
    }

    public static int resolveAttrValue(final Context context, final int attrId, int defaultValue) {
        TypedValue tv = com.google.android.material.resources.MaterialAttributes.resolve(context, attrId);
        // Returns the resolved data, or defaultValue when the attribute is not in the theme.
        return tv != null ? tv.data : defaultValue;
    }

    public static int resolveViewAttrValue(final View view, final int attrId) {
        final Context context = view.getContext();
        final String canonicalName = view.getClass().getCanonicalName();
        int c = com.google.android.material.resources.MaterialAttributes.resolveOrThrow(context, attrId, canonicalName);
        return c;
    }

    /**
     * Despite the name, this returns true for light colors: relative luminance Y is above 50.
     * Fully transparent black (0) returns false. Alpha is ignored.
     */
    public static boolean isDarkColor(final int color) {
        if (color == 0) {
            return false;
        }
        final ThreadLocal<double[]> a = new ThreadLocal<>();
        double[] value = a.get();
        if (value == null) {
            value = new double[3];
            a.set(value);
        }
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        if (value.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // This is sRGB linearization. For example, 128/255 ≈ 0.502 becomes
        // ((0.502+0.055)/1.055)^2.4 ≈ 0.216.
        final double n = red / 255.0;
        double pow;
        if (n < 0.04045) {
            pow = n / 12.92;
        } else {
            pow = Math.pow((n + 0.055) / 1.055, 2.4);
        }
        final double n2 = green / 255.0;
        double pow2;
        if (n2 < 0.04045) {
            pow2 = n2 / 12.92;
        } else {
            pow2 = Math.pow((n2 + 0.055) / 1.055, 2.4);
        }
        final double n3 = blue / 255.0;
        double pow3;
        if (n3 < 0.04045) {
            pow3 = n3 / 12.92;
        } else {
            pow3 = Math.pow((n3 + 0.055) / 1.055, 2.4);
        }
        // This converts linear RGB to CIE XYZ scaled to 0..100; only Y (value[1]) feeds the
        // result.
        value[0] = (0.4124 * pow + 0.3576 * pow2 + 0.1805 * pow3) * 100.0;
        value[1] = (pow * 0.2126 + pow2 * 0.7152 + pow3 * 0.0722) * 100.0;
        value[2] = (pow * 0.0193 + pow2 * 0.1192 + pow3 * 0.9505) * 100.0;
        return value[1] / 100.0 > 0.5;
    }

    public static int blendColor(final int color1, final int color2, final float ratio) {
        // color2's alpha is scaled by ratio and color2 is then drawn over color1. A ratio of 0
        // returns color1's look, and a ratio of 1 keeps color2 at full alpha.
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio)), color1);
    }

    public static final Calendar toCalendar(final Date date) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance;
    }

    /**
     * Times from today show "HH:mm", times from this year "MM-dd HH:mm", and times from other
     * years include "yy". Fields 11–13 are HOUR_OF_DAY, MINUTE and SECOND, zeroed to mark midnight
     * today.
     */
    public static final String formatRelativeDate(final Date date) {
        final Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        final Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        final int g = CalendarExt.getYear(instance);
        final int g2 = CalendarExt.getYear(instance2);
        String s;
        if (g == g2) {
            if (CalendarExt.getMonth(instance) == CalendarExt.getMonth(instance2)
                    && CalendarExt.getDayOfMonth(instance) == CalendarExt.getDayOfMonth(instance2)) {
                s = formatDateDefault(date, "HH:mm", false, 2);
            } else {
                s = formatDateDefault(date, "MM-dd HH:mm", false, 2);
            }
        } else {
            // Future dates in another year also take this branch.
            s = formatDateDefault(date, "yy-MM-dd HH:mm", false, 2);
        }
        return s;
    }

    public static final LocalDate toLocalDate2(final Date date) {
        final LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "this.toInstant().atZone(\u2026mDefault()).toLocalDate()");
        return localDate;
    }

    public static final String formatDate(final Date date, final String format, boolean b) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(format, "format");
        // A new formatter is made on every call, because SimpleDateFormat is not thread-safe. The
        // default zone is used unless b asks for UTC.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        if (b) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        final String format2 = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format2, "newFormatter.format(this)");
        return format2;
    }

    public static String formatDateDefault(final Date date, final String s, boolean b, final int n) {
        // Bit 2 of n forces local time regardless of b.
        if ((n & 2) != 0x0) {
            b = false;
        }
        return formatDate(date, s, b);
    }

    /**
     * Returns the array2 entry at the first index where array matches anObject, with null matching
     * null. Only the shorter length is searched, and null is returned when nothing matches.
     */
    public static String lookupMappedValue(final String anObject, final String[] array, final String[] array2) {
        final int min = Math.min(array.length, array2.length);
        for (int i = 0; i < min; ++i) {
            final String s = array[i];
            if ((anObject == null && s == null) || (anObject != null && anObject.equals(s))) {
                return array2[i];
            }
        }
        return null;
    }

    public static String getGoogleAppId(Context context, String s, String str) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        // When str is empty, the app's own package is searched. If the resource is missing, the
        // result is null rather than an exception.
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(str) ? context.getPackageName() : str);
        String str2 = null;
        if (identifier != 0) {
            try {
                str2 = resources.getString(identifier);
            } catch (Resources.NotFoundException unused) {
                return null;
            }
        }
        return str2;
    }

    public static String formatDate(java.util.Date date, String pattern) {
        return formatDate(date, pattern, false);
    }
}
