/*
 * Exercises AdConfig's ad unit ids, its daily click cap and its per-type display frequency. All
 * this state lives in app_prefs under keys built from today's date plus a suffix. Robolectric
 * gives each test a fresh application and preferences, so every counter starts at zero.
 */
package videodownloader.free.downloader.com.downloaderone.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import videodownloader.free.downloader.com.downloaderone.DownloadApp;
import videodownloader.free.downloader.com.downloaderone.utils.DateUtils;
import videodownloader.free.downloader.com.downloaderone.utils.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void adUnitIdsReadTheirOwnKeysWithDefaults() {
        String[] keys = {"a_id", "a_kai", "a_cha", "a_cha_eixt", "a_cha_videoplay", "a_cha_tip"};
        List<Supplier<String>> getters = Arrays.asList(AdConfig::getAdAppId, AdConfig::getKaiAdId,
                AdConfig::getChaAdId, AdConfig::getChaExitAdId, AdConfig::getVideoPlayAdId, AdConfig::getTipAdId);
        for (int i = 0; i < keys.length; i++) {
            // Index 0 is the app id, whose default differs from the default the five unit ids
            // share.
            String defaultId = i == 0 ? "ca-app-pub-0000000000000000~0000000000" : "ca-app-pub-0000000000000000/0000000000";
            assertEquals(keys[i], defaultId, getters.get(i).get());
            // An empty stored string must still give the default, so empty counts as unset rather
            // than as an id.
            PrefsUtils.getPrefs(DownloadApp.appContext).edit().putString(keys[i], "").apply();
            assertEquals(keys[i], defaultId, getters.get(i).get());
        }
        for (String key : keys) {
            // Every key is set before any getter is read again, so a getter reading another
            // getter's key shows up as a mismatch.
            PrefsUtils.getPrefs(DownloadApp.appContext).edit().putString(key, "id-" + key).apply();
        }
        for (int i = 0; i < keys.length; i++) {
            assertEquals("id-" + keys[i], getters.get(i).get());
        }
    }

    @Test
    public void clicksAreAllowedFiveTimesADay() {
        // A sixth incrementAdClickCount would exit the test run.
        for (int i = 0; i < AdConfig.maxAdClickCount; i++) {
            assertTrue(AdConfig.isAdClickAllowed());
            AdConfig.incrementAdClickCount();
        }
        // After maxAdClickCount increments the cap is reached and clicks are refused.
        assertFalse(AdConfig.isAdClickAllowed());
    }

    @Test
    public void adFrequencyFollowsStartDayAndPeriod() {
        List<Integer> logoShown = new ArrayList<>();
        // Logo ads are skipped on call 1, then shown on call 2 and every third call after it: 2,
        // 5, 8 up to 20 within 21 calls.
        for (int call = 1; call <= 21; call++) {
            if (AdConfig.shouldShowAd(AdConfig.logoTypeCode)) {
                logoShown.add(call);
            }
        }
        assertEquals(Arrays.asList(2, 5, 8, 11, 14, 17, 20), logoShown);
        // App-exit ads show on each of the first 20 calls and are refused on the 21st, a daily cap
        // of 20.
        for (int call = 1; call <= 20; call++) {
            assertTrue(AdConfig.shouldShowAd(AdConfig.appExitTypeCode));
        }
        assertFalse(AdConfig.shouldShowAd(AdConfig.appExitTypeCode));
        // An unknown type code is shown while clicks remain.
        assertTrue(AdConfig.shouldShowAd(99));
    }

    @Test
    public void clickCapRefusesEveryTypeWithoutCounting() {
        // Writes the click counter straight to the cap, reaching the limit without calling
        // incrementAdClickCount.
        PrefsUtils.putInt(DownloadApp.appContext, AdConfig.getTodayDateKey() + "ad_click_count", AdConfig.maxAdClickCount);
        for (int type = 1; type <= 6; type++) {
            assertFalse(AdConfig.shouldShowAd(type));
        }
        assertFalse(AdConfig.shouldShowAd(99));
        // Refused calls must leave the per-type counters for app exit and logo untouched.
        assertEquals(0, PrefsUtils.getInt(DownloadApp.appContext, DateUtils.getTodayKey() + "cha_appexit", 0));
        assertEquals(0, PrefsUtils.getInt(DownloadApp.appContext, DateUtils.getTodayKey() + "cha_logo", 0));
    }
}
