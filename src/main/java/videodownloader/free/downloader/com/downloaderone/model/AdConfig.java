/*
 * Holds the static tuning values and ad unit IDs that decide when full-screen ads may appear, and
 * keeps daily counters in shared preferences through PrefsUtils. Each counter key starts with a
 * date string, so a new day reads fresh keys that default to 0. shouldShowAd first checks the
 * daily ad-click total kept by incrementAdClickCount and isAdClickAllowed. It then maps a
 * placement type code to that placement's settings and lets checkShowByDayCount advance and judge
 * that placement's own counter. The ID getters prefer stored preference values and fall back to
 * built-in defaults.
 */
package videodownloader.free.downloader.com.downloaderone.model;

import android.text.TextUtils;

import com.tools.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import videodownloader.free.downloader.com.downloaderone.DownloadApp;
import videodownloader.free.downloader.com.downloaderone.utils.DateUtils;
import videodownloader.free.downloader.com.downloaderone.utils.PrefsUtils;

public class AdConfig {

    /**
     * Each placement has four settings read by shouldShowAd: a ceiling on its daily counter, the
     * counter value at which it first shows, the step between later shows, and the type code
     * callers pass in.
     */
    public static int addTaskMaxCount = 20;
    public static int addTaskStartDay = 1;
    public static int addTaskPeriod = 3;
    public static int addTaskTypeCode = 4;

    public static int appExitMaxCount = 20;
    public static int appExitStartDay = 1;
    public static int appExitPeriod = 1;
    public static int appExitTypeCode = 1;


    public static int fileManagerBackMaxCount = 20;
    public static int fileManagerBackStartDay = 2;
    public static int fileManagerPeriod = 3;
    public static int fileManagerTypeCode = 6;

    public static int logoMaxCount = 20;
    public static int logoStartDay = 2;
    public static int logoPeriod = 3;
    public static int logoTypeCode = 2;

    public static int downClickMaxCount = 20;
    public static int downClickStartDay = 1;
    public static int downClickPeriod = 1;
    public static int downClickTypeCode = 3;

    public static int videoPlayerMaxCount = 20;
    public static int videoPlayerStartDay = 2;
    public static int videoPlayerPeriod = 3;
    public static int videoPlayerTypeCode = 5;

    /**
     * Daily ad-click ceiling shared by every placement; isAdClickAllowed compares today's stored
     * click count against it.
     */
    public static int maxAdClickCount = 5;

    public static String adUnitIdBanner = "ca-app-pub-0000000000000000/0000000000";
    public static String adUnitIdInterstitial = "ca-app-pub-0000000000000000/0000000000";
    public static String adUnitIdSecondary = "ca-app-pub-0000000000000000/1111111111";
    public static String parseUrlEndpoint = "www.video-parse.example/parse";

    public static String encodedConfigValue1 = "MSlicyaHR0cHM6Ly92aW1lby5jb20vM!?TE4MzMwNjg0";
    public static String encodedConfigValue2 = "66mmcae1ff6c4ef392bb!?b56a!?338ee1cee65e27";
    public static long cutoffTimestamp = 1543078888000L;
    public static int unusedCounter2 = 0;
    public static int unusedCounter3 = 3;
    public static int unusedTypeCode4 = 4;
    public static int unusedFlagA = 1;
    public static int unusedFlagB = 1;
    public static int unusedFlagC = 1;
    public static int unusedFlagD = 1;
    public static int unusedFlagE = 1;
    public static int unusedFlagF = 1;
    public static int unusedFlagG = 1;
    public static int unusedFlagH = 1;
    public static int unusedFlagI = 1;






    public static String getAdAppId(){
        // The default argument only applies when the key is absent, so the isEmpty check below
        // also covers a key that was stored as an empty string.
        String s=PrefsUtils.getPrefs(DownloadApp.appContext).getString("a_id","ca-app-pub-0000000000000000~0000000000");
        if (TextUtils.isEmpty(s)){
            s="ca-app-pub-0000000000000000~0000000000";
        }
        return s;
    }
    /**
     * Same lookup-with-fallback as getAdAppId, here for the "a_kai" preference key; the getters
     * below repeat it for their own keys.
     */
    public static String getKaiAdId(){
        String s=PrefsUtils.getPrefs(DownloadApp.appContext).getString("a_kai","ca-app-pub-0000000000000000/0000000000");
        if (TextUtils.isEmpty(s)){
            s="ca-app-pub-0000000000000000/0000000000";
        }
        return s;
    }
    public static String getChaAdId(){
        String s=PrefsUtils.getPrefs(DownloadApp.appContext).getString("a_cha","ca-app-pub-0000000000000000/0000000000");
        if (TextUtils.isEmpty(s)){
            s="ca-app-pub-0000000000000000/0000000000";
        }
        return s;
    }

    public static String getChaExitAdId(){
        String s=PrefsUtils.getPrefs(DownloadApp.appContext).getString("a_cha_eixt","ca-app-pub-0000000000000000/0000000000");
        if (TextUtils.isEmpty(s)){
            s="ca-app-pub-0000000000000000/0000000000";
        }
        return s;
    }

    public static String getVideoPlayAdId(){
        String s=PrefsUtils.getPrefs(DownloadApp.appContext).getString("a_cha_videoplay","ca-app-pub-0000000000000000/0000000000");
        if (TextUtils.isEmpty(s)){
            s="ca-app-pub-0000000000000000/0000000000";
        }
        return s;
    }

    public static String getTipAdId(){
        String s=PrefsUtils.getPrefs(DownloadApp.appContext).getString("a_cha_tip","ca-app-pub-0000000000000000/0000000000");
        if (TextUtils.isEmpty(s)){
            s="ca-app-pub-0000000000000000/0000000000";
        }
        return s;
    }

    // Counts today's ad clicks and exits the app once the daily limit has been reached.
    public static void incrementAdClickCount() {
        // The old count is read, stored plus one, and then the old value is compared: with
        // maxAdClickCount 5, the calls that store counts 1 to 5 return normally, and the next call
        // (old count 5) stores 6 and ends the process.
        int adClickCount = PrefsUtils.getInt(DownloadApp.appContext, getTodayDateKey() + "ad_click_count", 0);

        PrefsUtils.putInt(DownloadApp.appContext, getTodayDateKey() + "ad_click_count", adClickCount + 1);

        if (adClickCount >= maxAdClickCount) {
            System.exit(1);
        }
    }

    /**
     * Returns false from the moment today's stored count reaches maxAdClickCount, for example from
     * a count of 5 onward.
     */
    public static boolean isAdClickAllowed() {
        int adClickCount = PrefsUtils.getInt(DownloadApp.appContext, getTodayDateKey() + "ad_click_count", 0);
        if (adClickCount < maxAdClickCount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the device's default time zone, and creates a new formatter on each call because
     * SimpleDateFormat instances are not thread-safe.
     */
    public static String getTodayDateKey() {
        Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(currentDate);
    }

    /**
     * Type codes are compared with the mutable static fields in branch order, so if two codes are
     * equal the earlier branch wins. An unknown type is limited only by the click check. Each
     * matched call consumes one step of that placement's daily counter, even when it returns
     * false.
     */
    public static boolean shouldShowAd(int type) {
        if (!isAdClickAllowed()) {
            return false;
        }
        if (type == AdConfig.appExitTypeCode) {
            return checkShowByDayCount(DateUtils.getTodayKey() + "cha_appexit",
                    appExitStartDay, appExitMaxCount, appExitPeriod);
        } else if (type == AdConfig.logoTypeCode) {
            return checkShowByDayCount(DateUtils.getTodayKey() + "cha_logo",
                    logoStartDay, logoMaxCount, logoPeriod);
        } else if (type == AdConfig.downClickTypeCode) {
            return checkShowByDayCount(DateUtils.getTodayKey() + "cha_downclick",
                    downClickStartDay,  downClickMaxCount, downClickPeriod);
        } else if (type == AdConfig.addTaskTypeCode) {
            return checkShowByDayCount(DateUtils.getTodayKey() + "cha_addtask",
                    addTaskStartDay, addTaskMaxCount, addTaskPeriod);
        } else if (type == AdConfig.videoPlayerTypeCode) {
            return checkShowByDayCount(DateUtils.getTodayKey() + "cha_videoplayer",
                    videoPlayerStartDay, videoPlayerMaxCount, videoPlayerPeriod);
        } else if (type == AdConfig.fileManagerTypeCode) {
            return checkShowByDayCount(DateUtils.getTodayKey() + "cha_filemanager_back",
                    fileManagerBackStartDay, fileManagerBackMaxCount, fileManagerPeriod);
        } else {
            return true;
        }
    }

    // Increments the stored counter for the key; allows showing at the start count
    // and every period-th time after it, but never beyond maxCount.
    private static boolean checkShowByDayCount(String key,
                                               int startDay,int maxCount, int period){
        // The counter is incremented and saved before any test, so every call advances it whatever
        // the outcome, and counting continues past maxCount.
        int dayCount = PrefsUtils.getInt(DownloadApp.appContext,
                key, 0);
        dayCount++;
        LogUtil.d(key+"dayCount = ", dayCount);
        PrefsUtils.putInt(DownloadApp.appContext,
                key, dayCount);
        // With startDay 1, period 3 and maxCount 20, counts 1, 4, 7 … 19 return true; with
        // startDay 2, counts 2, 5 … 20 do. A period of 1 allows every count from startDay up to
        // maxCount. Period must be nonzero, or the modulo below throws ArithmeticException once
        // the count passes startDay.
        if (dayCount> maxCount) {
            LogUtil.d(key+"dayCount not allow 1 ");
            return false;
        } else {
            if (dayCount < startDay) {
                LogUtil.d(key+"dayCount  allow < ");
                return false;
            }
            if (dayCount == startDay) {
                LogUtil.d(key+"dayCount  allow s ");
                return true;
            } else {
                if ((dayCount - startDay) % period == 0) {
                    return true;
                } else {
                    LogUtil.d(key+"dayCount not allow 2 ");
                    return false;
                }
            }
        }

    }
}
