/*
 * Sets a static application Context on start, then loads every URL rule set, so later code can
 * read both.
 */
package videodownloader.free.downloader.com.downloaderone;

import android.app.Application;
import android.content.Context;

import videodownloader.free.downloader.com.downloaderone.utils.UrlRules;

public class DownloadApp extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        UrlRules.initAllRules();
    }
}
