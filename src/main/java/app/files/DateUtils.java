package app.files;

import java.util.Calendar;

public final class DateUtils {

    /**
     * Get the day of today's date
     * @return current day
     */
    public static final int getTodayDay() {
        return getDay(now());
    }

    /**
     * Get the month of today's date
     * @return current month
     */
    public static final int getTodayMonth() {
        return getMonth(now());
    }

    /**
     * Get current system time (milliseconds)
     */
    public static final long now() {
        return System.currentTimeMillis();
    }

    /**
     * Get the year of today's date
     * @return current year
     */
    public static final int getTodayYear() {
        return getYear(now());
    }

    /**
     * Get the day of the month
     * @param millis milliseconds
     * @return the day of the month corresponding to the milliseconds
     */
    public static final int getDay(long millis) {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(millis);
        return localCalendar.get(Calendar.DATE);
    }

    /**
     * Get the month
     * @param millis milliseconds
     * @return the month corresponding to the milliseconds
     */
    public static final int getMonth(long millis) {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(millis);
        return localCalendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Get the year
     * @param millis milliseconds
     * @return the year corresponding to the milliseconds
     */
    public static final int getYear(long millis) {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(millis);
        return localCalendar.get(Calendar.YEAR);
    }

    // Whether it is today
    public static final boolean isToday(long millis) {
        return getYear(millis) == getTodayYear() && getMonth(millis) == getTodayMonth() && getDay(millis) == getTodayDay();
    }
}
