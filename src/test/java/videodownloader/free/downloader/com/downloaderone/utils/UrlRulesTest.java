/*
 * Pins UrlRules' URL matching. It covers remote page rules loaded as fragments plus a numeric-id
 * condition for vimeo, case-insensitive keyword and social substrings, and rule-marker stripping.
 * It also checks that isParseSupported accepts a URL passing any one of ParseUrlActivity's kinds
 * of check.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlRulesTest {

    @Test
    public void remoteRulesMatchAssetFragmentsAndNumericVimeoIds() {
        assertTrue(UrlRules.matchesRemoteRule("https://www.dailymotion.com/video/x7tgad0"));
        assertTrue(UrlRules.matchesRemoteRule("https://vimeo.com/76979871"));
        // The "vimeo.com/" fragment alone would match this URL, so the vimeo rule also demands a
        // numeric id.
        assertFalse(UrlRules.matchesRemoteRule("https://vimeo.com/channels/staffpicks"));
        assertFalse(UrlRules.matchesRemoteRule("https://example.com/video/1"));
        // An empty URL matches no rule.
        assertFalse(UrlRules.matchesRemoteRule(""));
    }

    @Test
    public void keywordAndSocialSitesMatchAnywhereInAnyCase() {
        assertTrue(UrlRules.isKeywordSite("https://M.YouTube.com/watch?v=1"));
        // A match in the query counts too, since the check is a substring over the whole URL.
        assertTrue(UrlRules.isKeywordSite("https://example.com/?from=SoundCloud"));
        assertFalse(UrlRules.isKeywordSite("https://example.com/"));
        assertFalse(UrlRules.isKeywordSite(""));
        assertTrue(UrlRules.isSocialSite("https://www.Facebook.com/watch/1"));
        assertFalse(UrlRules.isSocialSite("https://example.com/"));
        assertFalse(UrlRules.isSocialSite(""));
    }

    @Test
    public void ruleMarkers() {
        assertEquals("https://example.com/a", UrlRules.decodeRule("https://example.com/a"));
        // The expected value shows the leading "abcdef" and both "!?" markers removed, leaving
        // "XYZ".
        assertEquals("XYZ", UrlRules.stripRuleMarker("abcdefX!?YZ!?"));
    }

    @Test
    public void parseSupportRunsEachCheck() {
        // Each URL is built to pass one kind of check: page rule, media extension, embed path,
        // social site, stream or post path. Dropping any check from isParseSupported makes one
        // entry fail.
        String[] supported = {
                "https://www.dailymotion.com/video/x7tgad0",
                "https://cdn.example.com/media/clip.MP4?sig=1",
                "https://player.example.com/embed/42",
                "https://www.instagram.com/p/abc",
                "https://live.example.com/hls/index.m3u8",
                "https://example.com/user/status/123"};
        for (String url : supported) {
            assertTrue(url, UrlRules.isParseSupported(url));
        }
        // "mp4" appears only in the query, which the path checks ignore, so this URL is refused.
        assertFalse(UrlRules.isParseSupported("https://example.com/about?file=clip.mp4"));
        // An empty URL passes no check.
        assertFalse(UrlRules.isParseSupported(""));
    }
}
