/*
 * Reads and writes ints in the single private preferences file app_prefs, the same store the ad
 * settings and counters live in.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a getInt right
        // after sees the value.
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
