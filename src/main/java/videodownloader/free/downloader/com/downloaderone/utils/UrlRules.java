/*
 * Keeps static URL rule lists and tests URLs against them. initAllRules fills the lists, partly
 * from hard-coded entries and partly from an asset file that is decoded with decodeRule and parsed
 * by Gson as a JSON string list. The predicates lower-case both sides and test either substring
 * containment or exact equality. isParseSupported instead delegates to a chain of checks in
 * ParseUrlActivity. The add methods only append, so calling initAllRules again duplicates entries.
 * loadRemoteRules replaces its list outright and may set it to null.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import videodownloader.free.downloader.com.downloaderone.DownloadApp;
import videodownloader.free.downloader.com.downloaderone.down.ParseUrlActivity;
import com.google.re2j.Pattern;

public class UrlRules {

    public static ArrayList<String> encodedHostRules = new ArrayList<>();
    public static ArrayList<String> loadedRemoteRules = new ArrayList<>();
    public static ArrayList<String> extraRules = new ArrayList<>();
    public static ArrayList<String> keywordSites = new ArrayList<>();
    public static ArrayList<String> socialSites = new ArrayList<>();


    public static String dbFileName = "url_rg.db";
    public static ArrayList<String> encodedBlockRules = new ArrayList<>();

    /**
     * Callers must run this once before using the predicates; until then the lists are empty and
     * every rule check returns false.
     */
    public static void initAllRules() {
        addEncodedHostRules();
        addKeywordSites();
        loadRemoteRules();
        addEncodedBlockRules();
        addSocialSites();

    }

    /**
     * Matches when any keyword occurs anywhere in the URL, ignoring case, so a host string also
     * matches inside a path or query.
     */
    public static boolean isKeywordSite(String url) {
        if (TextUtils.isEmpty(url) || keywordSites == null) {
            return false;
        }
        for (String hostRule : keywordSites) {
            if (url.toLowerCase().contains(hostRule.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
public static boolean isSocialSite(String url) {
        if (TextUtils.isEmpty(url) || socialSites == null) {
            return false;
        }
        for (String hostRule : socialSites) {
            if (url.toLowerCase().contains(hostRule.toLowerCase())) {
                return true;
            }
        }
        return false;
    }



    /**
     * Each stored rule is decoded on every call, and the URL must equal the decoded text exactly,
     * ignoring case; a URL that only begins with a rule does not match.
     */
    public static boolean isEncodedBlockedSite(String url) {
        if (TextUtils.isEmpty(url) || encodedBlockRules == null) {
            return false;
        }
        for (String encKey : encodedBlockRules) {
            String decodedKey = decodeRule(encKey);
            if (url.toLowerCase().equals(decodedKey.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first ParseUrlActivity check that accepts the URL, trying them in the
     * order shown.
     */
    public static boolean isParseSupported(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (ParseUrlActivity.isSupportedHostUrl(url)) {
            return true;
        }
        if (ParseUrlActivity.isSupportedPageUrl(url)) {
            return true;
        }
        if (ParseUrlActivity.isSupportedMediaUrl(url)) {
            return true;
        }

        if (ParseUrlActivity.isSupportedEmbedUrl(url)) {
            return true;
        }

        if (ParseUrlActivity.isSupportedShareUrl(url)) {
            return true;
        }
        if (ParseUrlActivity.isSupportedStreamUrl(url)) {
            return true;
        }
        if (ParseUrlActivity.isSupportedPostUrl(url)) {
            return true;
        }

        return false;
    }

    public static boolean matchesRemoteRule(String url) {
        try {

            if (TextUtils.isEmpty(url) || loadedRemoteRules == null) {
                return false;
            }
            for (String ruleUrl : loadedRemoteRules) {
                if (TextUtils.isEmpty(ruleUrl)) {
                    continue;
                }
                // The first rule found inside the URL decides the result; for the special-cased
                // host a failed id check returns false at once, without trying later rules.
                if (url.toLowerCase().contains(ruleUrl.toLowerCase())) {
                    if (url.contains("vimeo.com/")) {
                        // vimeo links only count when they point to a numeric video id
                        Pattern p = Pattern.compile("/vimeo.com/([0-9]+)");
                        if (p.matcher(url).find()) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }

            }
            return false;
        }catch (Throwable throwable){

        }
        // Reached when a Throwable was caught above, which is swallowed so a rule check never
        // throws to its caller.
        return false;
    }

    public static void loadRemoteRules() {
        ArrayList<String> httpsUrlRules = null;
        try (okio.BufferedSource source = okio.Okio.buffer(okio.Okio.source(DownloadApp.appContext.getAssets().open(dbFileName)))) {
            String encryptedJsonStr = source.readUtf8();
            String jsonStr = decodeRule(encryptedJsonStr);
            httpsUrlRules = JsonUtils.fromJson(jsonStr, new TypeToken<List<String>>() {
            }.getType());
        } catch (Throwable e) {
            // the rules stay null when the asset can't be read or parsed
        }
        // Assigned even when reading or parsing failed, so the list becomes null in that case,
        // which is why the matchers check for null.
        loadedRemoteRules = httpsUrlRules;
    }

    public static void addKeywordSites() {
        keywordSites.add("youtube.com");
        keywordSites.add("soundcloud");
    }

    public static void addEncodedHostRules() {
        // Each entry uses the encoded form decodeRule expects: a six-character prefix, the payload
        // and a trailing "!?" marker.
        encodedHostRules.add("abc321eHZpZGVvcy5jb20=!?");
        encodedHostRules.add("321abceG54eC5jb20=!?");
        encodedHostRules.add("213cbacG9ybmh1Yi5jb20=!?");
        encodedHostRules.add("213cbacG9ybmh1Yi5jb20=!?");
        encodedHostRules.add("213cbacaHR0cHM6Ly92aW1lby5jb20=!?");
    }

    public static void addEncodedBlockRules() {
        encodedBlockRules.add("abc123aHR0cHM6Ly93d3cueHZpZGVvcy5jb20=!?");
        encodedBlockRules.add("acb123aHR0cHM6Ly93d3cueHZpZGVvcy5jb20v!?");
        encodedBlockRules.add("879761aHR0cHM6Ly93d3cueG54eC5jb20=!?");
        encodedBlockRules.add("xksi12aHR0cHM6Ly93d3cueG54eC5jb20v!?");
        encodedBlockRules.add("xklls1aHR0cHM6Ly93d3cucG9ybmh1Yi5jb20=!?");
        encodedBlockRules.add("alsli1aHR0cHM6Ly93d3cucG9ybmh1Yi5jb20v!?");
        encodedBlockRules.add("alsli1aaHR0cHM6Ly92aW1lby5jb20=!?");
        encodedBlockRules.add("alsli1aHR0cHM6Ly92aW1lby5jb20v!?");
    }

    public static void addSocialSites() {
        socialSites.add("facebook.com");
       socialSites.add("instagram.com");


    }


// Drops the 6-character prefix and the "!?" markers, then Base64-decodes the rest.
public static String decodeRule(String encStr) {
    // Input without the "!?" marker is returned unchanged. Marked input shorter than six
    // characters makes substring throw StringIndexOutOfBoundsException.
    if (TextUtils.isEmpty(encStr) || !encStr.contains("!?")) {
        return encStr;
    }
    // For example "abc123XYZ!?" becomes "XYZ" here before Base64 decoding; the String is then
    // built with the platform's default charset.
    String encoded = encStr.substring(6);
    encoded = encoded.replace("!?", "");
    try {
        return new String(Base64Decoder.decode(encoded));
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
    // When decoding throws UnsupportedEncodingException, the caller gets the stripped but still
    // encoded text.
    return encoded;
}

/**
 * Unlike decodeRule this skips the marker check, so any non-empty input loses its first six
 * characters, and one shorter than six throws.
 */
public static String stripRuleMarker(String encStr) {
    if (TextUtils.isEmpty(encStr)) {
        return encStr;
    }
    String encoded = encStr.substring(6);
    encoded = encoded.replace("!?", "");
    return encoded;
}
}
