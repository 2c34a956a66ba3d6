package com.draverio.android.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. Times are epoch milliseconds in the device's zone. Dates sent to servers
 * are formatted in English; dates shown to the user follow the app's language.
 */
public class DateTimeUtils {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static Locale appLocale() {
        return new Locale(LocaleManager.getLocale());
    }

    private static String format(long millis, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date(millis));
    }

    private static Calendar calendarOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * In the default locale, which LocaleManager keeps at the app's language.
     */
    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern, Locale.getDefault());
    }

    public static String formatDate(long millis) {
        return format(millis, "d MMMM yyyy", appLocale());
    }

    public static String formatDateEnglish(long millis, String pattern) {
        return format(millis, pattern, Locale.ENGLISH);
    }

    /**
     * "yyyy-MM-dd", the form the server takes and parseDate reads back.
     */
    public static String formatDateAsString(long millis) {
        return format(millis, "yyyy-MM-dd", Locale.ENGLISH);
    }

    public static String formatDateForFitbit(Calendar calendar) {
        return format(calendar.getTimeInMillis(), "yyyy-MM-dd", Locale.ENGLISH);
    }

    public static String formatDateForChallenge(Long millis) {
        return millis == null ? "" : format(millis, "d MMM yyyy", appLocale());
    }

    public static String formatDateWithLocale(Long millis) {
        return millis == null ? "" : format(millis, "d MMM yyyy", appLocale());
    }

    public static String formatTime(long millis) {
        return format(millis, "hh:mm a", Locale.getDefault());
    }

    public static String formatTimeWithLocale(long millis) {
        return format(millis, "h:mm a", appLocale());
    }

    /**
     * The time alone for today, otherwise the day and the time.
     */
    public static String formatTimeWithLocaleForMessages(long millis) {
        return format(millis, isToday(millis) ? "h:mm a" : "d MMM, h:mm a", appLocale());
    }

    public static String formatTimeWithLocaleForMessages(Date date) {
        return formatTimeWithLocaleForMessages(date.getTime());
    }

    /**
     * null when the text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A server date array: year, month (1-12), day, then optional hour, minute and second.
     */
    public static Calendar getCalendarFromDateArray(int[] date) {
        if (date == null || date.length < 3) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2],
                date.length > 3 ? date[3] : 0, date.length > 4 ? date[4] : 0, date.length > 5 ? date[5] : 0);
        return calendar;
    }

    public static Date getStartOfDay(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getEndOfDay(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * The end of the day in whole seconds, as the Huawei step query takes it.
     */
    public static Date getEndOfDayForHuawei(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        calendar.setTime(getEndOfDay(day));
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The start (or, with end set, the end) of the day of a timestamp; null stays null.
     */
    public static Long getStartEnd(Long millis, boolean end) {
        if (millis == null) {
            return null;
        }
        Calendar calendar = calendarOf(millis);
        return end ? getEndOfDay(calendar).getTime() : getStartOfDay(calendar).getTime();
    }

    public static Date getDaysBackDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return calendar.getTime();
    }

    /**
     * Calendar days from one timestamp to a later one.
     */
    public static int elapsedDays(long from, long to) {
        long start = getStartOfDay(calendarOf(from)).getTime();
        long end = getStartOfDay(calendarOf(to)).getTime();
        return (int) Math.round((end - start) / (double) DAY);
    }

    public static boolean isToday(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long millis) {
        return isToday(calendarOf(millis));
    }

    /**
     * The timestamp as a plain long; null reads as 0.
     */
    public static long getRawLongDate(Long date) {
        return date == null ? 0 : date;
    }

    /**
     * The day of the year, the chart's x scale that getDateFromDayOfTheYear turns back into a date.
     */
    public static float getDayOfMonthUniqueValue(long millis) {
        return calendarOf(millis).get(Calendar.DAY_OF_YEAR);
    }

    public static Date getDateFromDayOfTheYear(int dayOfYear, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
        return calendar.getTime();
    }

    public static int getMonthNoOfDays(long millis) {
        return calendarOf(millis).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static float getMinuteOfTheDay(long millis) {
        Calendar calendar = calendarOf(millis);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * The seven days of the current week, from the locale's first day of the week.
     */
    public static List<Calendar> getCurrentWeekdays() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        List<Calendar> weekdays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weekdays.add((Calendar) day.clone());
            day.add(Calendar.DATE, 1);
        }
        return weekdays;
    }

    /**
     * Short name of a Calendar.DAY_OF_WEEK value (1 = Sunday).
     */
    public static String getWeekdayName(Integer dayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return format(calendar.getTimeInMillis(), "EEE", appLocale());
    }

    public static String getWeekdayName(String dayOfWeek) {
        return getWeekdayName(NumberUtil.getInt(dayOfWeek.trim()));
    }

    public static String getWeekdayFullName(int dayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return format(calendar.getTimeInMillis(), "EEEE", appLocale());
    }

    /**
     * Arabic-Indic digits replaced by 0-9.
     */
    public static String getInEnglishNumbers(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            builder.append(c >= '\u0660' && c <= '\u0669' ? (char) ('0' + c - '\u0660') : c);
        }
        return builder.toString();
    }

    /**
     * The zone's offset as "+hhmm", e.g. "+0300".
     */
    public static String getTimeZone() {
        return new SimpleDateFormat("Z", Locale.ENGLISH).format(new Date());
    }

    /**
     * The zone's offset as "GMT+hh:mm", e.g. "GMT+03:00".
     */
    public static String getTimeZoneInGMT() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.ENGLISH, "GMT%s%02d:%02d", offsetMinutes < 0 ? "-" : "+",
                Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
    }
}
