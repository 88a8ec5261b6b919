/*
 * Groups static helpers used across the app: ordered attribute-id arrays for reading styled
 * attributes, an index bound check, array flattening, nanosecond duration text, theme attribute
 * lookup, color luminance and blending, date conversion and formatting, a lookup across two
 * parallel arrays, and a string resource lookup by name. No method keeps state between calls. The
 * date-formatting helpers all end in the three-argument formatDate, which builds a new
 * SimpleDateFormat each time and picks either UTC or the device zone.
 */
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

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.StringHelper;



public class AppUtils {
    /**
     * Each array fixes an order of attribute ids. When such an array is passed to
     * obtainStyledAttributes, the values come back at the same positions, so code that reads them
     * by index depends on this order, and entries must not be moved or removed.
     */
    public static final int[] ACTION_BAR = {R.attr.background, R.attr.backgroundSplit, R.attr.backgroundStacked, R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions, R.attr.contentInsetLeft, R.attr.contentInsetRight, R.attr.contentInsetStart, R.attr.contentInsetStartWithNavigation, R.attr.customNavigationLayout, R.attr.displayOptions, R.attr.divider, R.attr.elevation, R.attr.height, R.attr.hideOnContentScroll, R.attr.homeAsUpIndicator, R.attr.homeLayout, R.attr.icon, R.attr.indeterminateProgressStyle, R.attr.itemPadding, R.attr.logo, R.attr.navigationMode, R.attr.popupTheme, R.attr.progressBarPadding, R.attr.progressBarStyle, R.attr.subtitle, R.attr.subtitleTextStyle, R.attr.title, R.attr.titleTextStyle};
    public static final int[] ACTION_BAR_LAYOUT = {android.R.attr.layout_gravity};
    public static final int[] ACTION_MENU_ITEM_VIEW = {android.R.attr.minWidth};
    public static final int[] ACTION_MODE = {R.attr.background, R.attr.backgroundSplit, R.attr.closeItemLayout, R.attr.height, R.attr.subtitleTextStyle, R.attr.titleTextStyle};
    public static final int[] ALERT_DIALOG = {android.R.attr.layout, R.attr.buttonIconDimen, R.attr.buttonPanelSideLayout, R.attr.listItemLayout, R.attr.listLayout, R.attr.multiChoiceItemLayout, R.attr.showTitle, R.attr.singleChoiceItemLayout};
    public static final int[] IMAGE_VIEW = {android.R.attr.src, R.attr.srcCompat, R.attr.tint, R.attr.tintMode};
    public static final int[] SEEK_BAR = {android.R.attr.thumb, R.attr.tickMark, R.attr.tickMarkTint, R.attr.tickMarkTintMode};
    public static final int[] TEXT_HELPER = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] TEXT_VIEW = {android.R.attr.textAppearance, R.attr.autoSizeMaxTextSize, R.attr.autoSizeMinTextSize, R.attr.autoSizePresetSizes, R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType, R.attr.drawableBottomCompat, R.attr.drawableEndCompat, R.attr.drawableLeftCompat, R.attr.drawableRightCompat, R.attr.drawableStartCompat, R.attr.drawableTint, R.attr.drawableTintMode, R.attr.drawableTopCompat, R.attr.emojiCompatEnabled, R.attr.firstBaselineToTopHeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.lastBaselineToBottomHeight, R.attr.lineHeight, R.attr.textAllCaps, R.attr.textLocale};
    public static final int[] THEME = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, R.attr.actionBarDivider, R.attr.actionBarItemBackground, R.attr.actionBarPopupTheme, R.attr.actionBarSize, R.attr.actionBarSplitStyle, R.attr.actionBarStyle, R.attr.actionBarTabBarStyle, R.attr.actionBarTabStyle, R.attr.actionBarTabTextStyle, R.attr.actionBarTheme, R.attr.actionBarWidgetTheme, R.attr.actionButtonStyle, R.attr.actionDropDownStyle, R.attr.actionMenuTextAppearance, R.attr.actionMenuTextColor, R.attr.actionModeBackground, R.attr.actionModeCloseButtonStyle, R.attr.actionModeCloseContentDescription, R.attr.actionModeCloseDrawable, R.attr.actionModeCopyDrawable, R.attr.actionModeCutDrawable, R.attr.actionModeFindDrawable, R.attr.actionModePasteDrawable, R.attr.actionModePopupWindowStyle, R.attr.actionModeSelectAllDrawable, R.attr.actionModeShareDrawable, R.attr.actionModeSplitBackground, R.attr.actionModeStyle, R.attr.actionModeTheme, R.attr.actionModeWebSearchDrawable, R.attr.actionOverflowButtonStyle, R.attr.actionOverflowMenuStyle, R.attr.activityChooserViewStyle, R.attr.alertDialogButtonGroupStyle, R.attr.alertDialogCenterButtons, R.attr.alertDialogStyle, R.attr.alertDialogTheme, R.attr.autoCompleteTextViewStyle, R.attr.borderlessButtonStyle, R.attr.buttonBarButtonStyle, R.attr.buttonBarNegativeButtonStyle, R.attr.buttonBarNeutralButtonStyle, R.attr.buttonBarPositiveButtonStyle, R.attr.buttonBarStyle, R.attr.buttonStyle, R.attr.buttonStyleSmall, R.attr.checkboxStyle, R.attr.checkedTextViewStyle, R.attr.colorAccent, R.attr.colorBackgroundFloating, R.attr.colorButtonNormal, R.attr.colorControlActivated, R.attr.colorControlHighlight, R.attr.colorControlNormal, R.attr.colorError, R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.colorSwitchThumbNormal, R.attr.controlBackground, R.attr.dialogCornerRadius, R.attr.dialogPreferredPadding, R.attr.dialogTheme, R.attr.dividerHorizontal, R.attr.dividerVertical, R.attr.dropDownListViewStyle, R.attr.dropdownListPreferredItemHeight, R.attr.editTextBackground, R.attr.editTextColor, R.attr.editTextStyle, R.attr.homeAsUpIndicator, R.attr.imageButtonStyle, R.attr.listChoiceBackgroundIndicator, R.attr.listChoiceIndicatorMultipleAnimated, R.attr.listChoiceIndicatorSingleAnimated, R.attr.listDividerAlertDialog, R.attr.listMenuViewStyle, R.attr.listPopupWindowStyle, R.attr.listPreferredItemHeight, R.attr.listPreferredItemHeightLarge, R.attr.listPreferredItemHeightSmall, R.attr.listPreferredItemPaddingEnd, R.attr.listPreferredItemPaddingLeft, R.attr.listPreferredItemPaddingRight, R.attr.listPreferredItemPaddingStart, R.attr.panelBackground, R.attr.panelMenuListTheme, R.attr.panelMenuListWidth, R.attr.popupMenuStyle, R.attr.popupWindowStyle, R.attr.radioButtonStyle, R.attr.ratingBarStyle, R.attr.ratingBarStyleIndicator, R.attr.ratingBarStyleSmall, R.attr.searchViewStyle, R.attr.seekBarStyle, R.attr.selectableItemBackground, R.attr.selectableItemBackgroundBorderless, R.attr.spinnerDropDownItemStyle, R.attr.spinnerStyle, R.attr.switchStyle, R.attr.textAppearanceLargePopupMenu, R.attr.textAppearanceListItem, R.attr.textAppearanceListItemSecondary, R.attr.textAppearanceListItemSmall, R.attr.textAppearancePopupMenuHeader, R.attr.textAppearanceSearchResultSubtitle, R.attr.textAppearanceSearchResultTitle, R.attr.textAppearanceSmallPopupMenu, R.attr.textColorAlertDialogListItem, R.attr.textColorSearchUrl, R.attr.toolbarNavigationButtonStyle, R.attr.toolbarStyle, R.attr.tooltipForegroundColor, R.attr.tooltipFrameBackground, R.attr.viewInflaterClass, R.attr.windowActionBar, R.attr.windowActionBarOverlay, R.attr.windowActionModeOverlay, R.attr.windowFixedHeightMajor, R.attr.windowFixedHeightMinor, R.attr.windowFixedWidthMajor, R.attr.windowFixedWidthMinor, R.attr.windowMinWidthMajor, R.attr.windowMinWidthMinor, R.attr.windowNoTitle};
    public static final int[] BUTTON_BAR_LAYOUT = {R.attr.allowStacking};
    public static final int[] CHECKED_TEXT_VIEW = {android.R.attr.checkMark, R.attr.checkMarkCompat, R.attr.checkMarkTint, R.attr.checkMarkTintMode};
    public static final int[] COMPOUND_BUTTON = {android.R.attr.button, R.attr.buttonCompat, R.attr.buttonTint, R.attr.buttonTintMode};
    public static final int[] DRAWER_ARROW_TOGGLE = {R.attr.arrowHeadLength, R.attr.arrowShaftLength, R.attr.barLength, R.attr.color, R.attr.drawableSize, R.attr.gapBetweenBars, R.attr.spinBars, R.attr.thickness};
    public static final int[] LINEAR_LAYOUT = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, R.attr.divider, R.attr.dividerPadding, R.attr.measureWithLargestChild, R.attr.showDividers};
    public static final int[] LIST_POPUP_WINDOW = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] MENU_GROUP = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] MENU_ITEM = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, R.attr.actionLayout, R.attr.actionProviderClass, R.attr.actionViewClass, R.attr.alphabeticModifiers, R.attr.contentDescription, R.attr.iconTint, R.attr.iconTintMode, R.attr.numericModifiers, R.attr.showAsAction, R.attr.tooltipText};
    public static final int[] MENU_VIEW = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, R.attr.preserveIconSpacing, R.attr.subMenuArrow};
    public static final int[] POPUP_WINDOW = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, R.attr.overlapAnchor};
    public static final int[] RECYCLE_LIST_VIEW = {R.attr.paddingBottomNoButtons, R.attr.paddingTopNoTitle};
    public static final int[] SEARCH_VIEW = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, R.attr.closeIcon, R.attr.commitIcon, R.attr.defaultQueryHint, R.attr.goIcon, R.attr.iconifiedByDefault, R.attr.layout, R.attr.queryBackground, R.attr.queryHint, R.attr.searchHintIcon, R.attr.searchIcon, R.attr.submitBackground, R.attr.suggestionRowLayout, R.attr.voiceIcon};
    public static final int[] SPINNER = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, R.attr.popupTheme};
    public static final int[] TEXT_APPEARANCE = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
    public static final int[] TOOLBAR = {android.R.attr.gravity, android.R.attr.minHeight, R.attr.buttonGravity, R.attr.collapseContentDescription, R.attr.collapseIcon, R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions, R.attr.contentInsetLeft, R.attr.contentInsetRight, R.attr.contentInsetStart, R.attr.contentInsetStartWithNavigation, R.attr.logo, R.attr.logoDescription, R.attr.maxButtonHeight, R.attr.menu, R.attr.navigationContentDescription, R.attr.navigationIcon, R.attr.popupTheme, R.attr.subtitle, R.attr.subtitleTextAppearance, R.attr.subtitleTextColor, R.attr.title, R.attr.titleMargin, R.attr.titleMarginBottom, R.attr.titleMarginEnd, R.attr.titleMarginStart, R.attr.titleMarginTop, R.attr.titleMargins, R.attr.titleTextAppearance, R.attr.titleTextColor};
    public static final int[] VIEW = {android.R.attr.theme, android.R.attr.focusable, R.attr.paddingEnd, R.attr.paddingStart, R.attr.theme};
    public static final int[] VIEW_BACKGROUND = {android.R.attr.background, R.attr.backgroundTint, R.attr.backgroundTintMode};
    public static final int[] VIEW_STUB = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    public static final AppUtils instance = new AppUtils();

    /**
     * Allows startIndex to equal size, as for an exclusive end bound: with size 5, index 5 passes
     * and 6 throws IndexOutOfBoundsException. Negative values pass this check.
     */
    public static final void checkToIndex(final int startIndex, final int size) {
        if (startIndex > size) {
            throw new IndexOutOfBoundsException(StringHelper.concat("toIndex (", startIndex, ") is greater than size (", size, ")."));
        }
    }

    /**
     * Concatenates the inner arrays in order into one list, so {{a, b}, {c}} gives [a, b, c]. An
     * empty outer array gives an empty list.
     */
    public static final List flattenArrays(Object[][] arr) {
        // The first pass sums the lengths so the list is sized once, 3 in the example, and never
        // grows during the copy. A null inner array throws NullPointerException here, before the
        // check below runs.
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

    /**
     * Takes a count of nanoseconds and picks the unit from its size. It rounds half away from zero
     * by adding or subtracting half a unit before integer division.
     */
    public static final String formatDuration(final long duration) {

        // The thresholds sit half a unit below 1000, so a value that would round to 1000 moves to
        // the next unit. For example, 999499 ns gives (999499 + 500) / 1000 = 999 µs, while 999500
        // ns gives (999500 + 500000) / 1000000 = 1 ms. Negative values mirror this: -1500 ns gives
        // (-1500 - 500) / 1000 = -2 µs, and 0 gives 0 µs. The seconds suffix has a trailing space,
        // so every unit takes three characters.
        String finalDuration = duration <= -999500000L ? (duration - 500000000) / 1000000000L + " s " : duration <= -999500L ? (duration - 500000) / 1000000L + " ms" : duration <= 0L ? (duration - 500) / 1000L + " µs" : duration < 999500L ? (duration + 500) / 1000L + " µs" : duration < 999500000L ? (duration + 500000) / 1000000L + " ms" : (duration + 500000000) / 1000000000L + " s ";
        Object[] args = { finalDuration };

        // %6s right-aligns the text to at least six characters, so "1 ms" becomes "  1 ms". Longer
        // texts are not cut.
        return StringFormatUtils.formatString(args, 1, "%6s", "java.lang.String.format(format, *args)");
    }

    /**
     * Returns the raw data field of the theme attribute, such as a packed color, or defaultValue
     * when the context's theme does not define it.
     */
    public static int resolveAttrValue(final Context context, final int attrId, int defaultValue) {
        TypedValue tv = com.google.android.material.resources.MaterialAttributes.resolve(context, attrId);
        return tv != null ? tv.data : defaultValue;
    }

    /**
     * Unlike resolveAttrValue, this has no fallback. A missing attribute makes the Material helper
     * throw, and the view's class name goes into that error message.
     */
    public static int resolveViewAttrValue(final View view, final int attrId) {
        final Context context = view.getContext();
        final String canonicalName = view.getClass().getCanonicalName();
        int c = com.google.android.material.resources.MaterialAttributes.resolveOrThrow(context, attrId, canonicalName);
        return c;
    }

    /**
     * Converts the color to CIE XYZ with the sRGB formulas and returns true when the luminance Y
     * is above half of full scale. Alpha is ignored, and 0 returns false before any math is done.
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
        // Each channel is linearized: below 0.04045 the curve is linear, and above it a 2.4 power
        // is used. For a channel value of 128, n is about 0.502, which gives ((0.502 + 0.055) /
        // 1.055)^2.4, about 0.216.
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
        // This is the sRGB-to-XYZ matrix scaled to 0..100, and only the Y row decides the result.
        // Mid gray 128 gives Y of about 21.6 and returns false, while white gives Y = 100 and
        // returns true.
        value[0] = (0.4124 * pow + 0.3576 * pow2 + 0.1805 * pow3) * 100.0;
        value[1] = (pow * 0.2126 + pow2 * 0.7152 + pow3 * 0.0722) * 100.0;
        value[2] = (pow * 0.0193 + pow2 * 0.1192 + pow3 * 0.9505) * 100.0;
        return value[1] / 100.0 > 0.5;
    }

    /**
     * Scales color2's alpha by ratio and draws it over color1. With ratio 0 the result is color1,
     * and with ratio 1 and an opaque color2 it is color2. With 0.5 the alpha becomes round(255 *
     * 0.5) = 128. The scaled alpha must stay within 0..255, or setAlphaComponent rejects it.
     */
    public static int blendColor(final int color1, final int color2, final float ratio) {
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio)), color1);
    }

    /**
     * Uses the device's default time zone and locale.
     */
    public static final Calendar toCalendar(final Date date) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance;
    }

    /**
     * Picks the shortest pattern that still places the date relative to today: time only on the
     * same calendar day, month, day and time within the same year, and otherwise a two-digit year
     * as well. Future dates follow the same rules.
     */
    public static final String formatRelativeDate(final Date date) {
        final Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // Fields 11, 12 and 13 are hour of day, minute and second. Zeroing them does not change
        // the year, month or day compared below.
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
                // Flag 2 makes formatDateDefault ignore the boolean, so all three patterns render
                // in the device zone.
                s = formatDateDefault(date, "HH:mm", false, 2);
            } else {
                s = formatDateDefault(date, "MM-dd HH:mm", false, 2);
            }
        } else {
            s = formatDateDefault(date, "yy-MM-dd HH:mm", false, 2);
        }
        return s;
    }

    public static final LocalDate toLocalDate2(final Date date) {
        // The conversion uses the device's default zone, so the same Date can yield different
        // LocalDates on devices in different zones.
        final LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "this.toInstant().atZone(\u2026mDefault()).toLocalDate()");
        return localDate;
    }

    /**
     * An invalid pattern makes SimpleDateFormat throw IllegalArgumentException. When b is true the
     * output is in UTC, and otherwise it is in the device zone.
     */
    public static final String formatDate(final Date date, final String format, boolean b) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(format, "format");
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        if (b) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        final String format2 = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format2, "newFormatter.format(this)");
        return format2;
    }

    /**
     * Bit 2 of n forces b to false whatever was passed, and other bits have no effect.
     */
    public static String formatDateDefault(final Date date, final String s, boolean b, final int n) {
        if ((n & 2) != 0x0) {
            b = false;
        }
        return formatDate(date, s, b);
    }

    /**
     * Treats the two arrays as key and value columns and returns the value beside the first key
     * equal to anObject, with null matching null. Only the shared length is scanned, so for keys
     * {"a", "b"} and values {"1"}, a lookup of "b" returns null, as does a key that is absent.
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

    /**
     * Looks up the string resource named google_app_id in the chosen package. A null context fails
     * at once with NullPointerException.
     */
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

    /**
     * Convenience form that formats in the device zone.
     */
    public static String formatDate(java.util.Date date, String pattern) {
        return formatDate(date, pattern, false);
    }
}
