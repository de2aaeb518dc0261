/*
 * Builds the yyyyMMdd key that prefixes per-day counter keys, so counters restart at local
 * midnight.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    // Today's date in the device's default time zone, as yyyyMMdd.
    public static String getTodayKey() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
