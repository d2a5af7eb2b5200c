package com.a.a.a;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/** Stand-in for the queue's header helper (i): a(date) parses an HTTP date to epoch millis, 0 if bad. */
public final class i {
    public static long a(String date) {
        try {
            return ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
