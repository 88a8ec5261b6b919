package calendar;

import java.util.Calendar;

import app.util3.CalendarUtils;

/** The Calendar field readers of CalendarUtils, for Java callers that name them here. */
public final class CalendarExt {
    public static int getYear(Calendar calendar) {
        return CalendarUtils.getYear(calendar);
    }

    public static int getMonth(Calendar calendar) {
        return CalendarUtils.getMonth(calendar);
    }

    public static int getDayOfMonth(Calendar calendar) {
        return CalendarUtils.getDayOfMonth(calendar);
    }
}
