/*
 * Converts between the app's UTC timestamp strings and Dates. It turns them into either a relative
 * "time ago" text or a medium-length localized date. Both parsing paths share DATE_FORMAT.
 * Unparsable input is logged, and the string methods then return an empty string instead of
 * throwing.
 */
package com.lorrizo.app.presentation.util;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.toolchain.WLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeFormatUtil {

  private static final String TAG = TimeFormatUtil.class.getSimpleName();
  /**
   * A fixed English locale makes digits and month fields parse the same on every device; the
   * static block sets its time zone to UTC.
   */
  private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
  private static final DateFormat DATE_FORMAT_OF_PIC;

  static {
    DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    // The medium date style follows the system language only when that language contains the
    // French code; every other language gets the English form.
    Locale current = new Locale(App.getSystemLanguage());
    DATE_FORMAT_OF_PIC = DateFormat.getDateInstance(
            DateFormat.MEDIUM,
            current.getLanguage().contains(Locale.FRENCH.getLanguage()) ? current : Locale.ENGLISH);
  }

  /**
   * Picks the largest whole unit that is at least one, checking days, then hours, then minutes.
   * Example: a time 90 minutes ago gives 0 days and 1 hour, so the hours string is formatted with
   * 1. Under one minute, or for a future time where the difference is negative, the "moment"
   * string is returned. Null or unparsable input gives an empty string.
   */
  public static String getTimeDifference(String formattedTime) {
    Date oldTime = null;
    if (formattedTime != null) {
      oldTime = getDateFromFormattedString(formattedTime);
    }
    if (oldTime != null) {
      Date currentDate = new Date();
      long timeDifferenceInMilliseconds = currentDate.getTime() - oldTime.getTime();
      long timeInDays = TimeUnit.MILLISECONDS.toDays(timeDifferenceInMilliseconds);
      if (timeInDays > 0) {
        return String.format(App.getAppContext().getString(R.string.all_time_ago_days), timeInDays);
      }
      long timeInHours = TimeUnit.MILLISECONDS.toHours(timeDifferenceInMilliseconds);
      if (timeInHours > 0) {
        return String.format(App.getAppContext().getString(R.string.all_time_ago_hours), timeInHours);
      }
      long timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDifferenceInMilliseconds);
      if (timeInMinutes > 0) {
        return String.format(App.getAppContext().getString(R.string.all_time_ago_minutes), timeInMinutes);
      }
      long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDifferenceInMilliseconds);
      return App.getAppContext().getString(R.string.all_time_ago_moment);
    }
    return "";
  }

  public static String getFormattedTime(Date pDate) {
    return DATE_FORMAT.format(pDate);
  }

  public static Date getDateFromFormattedString(String pFormattedTime) {
    Date result = null;
    try {
      result = DATE_FORMAT.parse(pFormattedTime);
    } catch (ParseException e) {
      WLog.e(TAG, e);
    }
    return result;
  }

  /**
   * Parses the same UTC format as getDateFromFormattedString but prints only the date, in
   * DATE_FORMAT_OF_PIC's locale and the device's default time zone.
   */
  public static String getPrettyDateFromFormattedString(String pFormattedTime) {
    if (pFormattedTime == null) {
      return "";
    }
    Date result = null;
    try {
      result = DATE_FORMAT.parse(pFormattedTime);
    } catch (ParseException e) {
      WLog.e(TAG, e);
    }
    return result == null ? "" : DATE_FORMAT_OF_PIC.format(result);
  }
}
