// Stand-in for the logging library the app uses, which can't be had here: d() writes the message
// and its values to android.util.Log at debug level.
package com.tools.log;

import android.util.Log;

import java.util.Arrays;

public class LogUtil {

    public static void d(String msg, Object... values) {
        Log.d("LogUtil", values.length == 0 ? msg : msg + Arrays.toString(values));
    }
}
