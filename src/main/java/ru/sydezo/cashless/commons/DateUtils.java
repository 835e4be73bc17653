package ru.sydezo.cashless.commons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * Card dates come as yyMMdd (e.g. an expiry "2512" plus day "01"); the result is local midnight
     * of that day. A malformed value throws IllegalArgumentException.
     */
    public static Date toCardDateFormat(String yyMMdd) {
        try {
            final SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.US);
            format.setLenient(false);
            return format.parse(yyMMdd);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad card date: " + yyMMdd, e);
        }
    }

    /**
     * Day and time for the screen, e.g. "01.05.2024 10:15:30"; an absent date gives "".
     */
    public static String fullDateTimeToString(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(date);
    }
}
