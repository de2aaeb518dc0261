/*
 * Parses JSON into a given, possibly generic, Type with a fresh Gson; malformed input throws
 * JsonSyntaxException.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    public static <T> T fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
