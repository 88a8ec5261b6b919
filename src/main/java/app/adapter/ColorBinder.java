package app.adapter;

import android.widget.TextView;

/**
 * Applies the given color style to a calendar view, sets the day text color and returns a new
 * color style.
 */
public final class ColorBinder {
    /**
     * activeColorStyle is applied to solarView. textColorRes is a resource id resolved through the
     * holder's context. The result is a new style built from newColorStyle.
     */
    public static VacationCalendarAdapter.CellStyle.ColorStyle applyTextColor(TextView textView, String dateText, VacationCalendarAdapter.CalendarViewHolder viewHolder, TextView solarView, VacationCalendarAdapter.CellStyle.ColorStyle activeColorStyle, int textColorRes, int newColorStyle) {
        viewHolder.applyStyle(solarView, activeColorStyle);
        viewHolder.binding.dayText.setTextColor(viewHolder.context.getColor(textColorRes));
        return new VacationCalendarAdapter.CellStyle.ColorStyle(newColorStyle);
    }
}
