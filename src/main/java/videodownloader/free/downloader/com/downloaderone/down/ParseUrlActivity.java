/*
 * Static checks that decide whether a URL is one the downloader can handle. Host and page checks
 * use UrlRules' stored rules, while the media, embed, stream and post checks look only at the
 * lower-cased path of the parsed URI.
 */
package videodownloader.free.downloader.com.downloaderone.down;

import android.app.Activity;
import android.net.Uri;

import videodownloader.free.downloader.com.downloaderone.utils.UrlRules;

public class ParseUrlActivity extends Activity {

    /**
     * The url must not be null, since toLowerCase on it would throw; each host rule is decoded on
     * every call and matched as a case-insensitive substring anywhere in the URL, query included.
     */
    public static boolean isSupportedHostUrl(String url) {
        for (String hostRule : UrlRules.encodedHostRules) {
            if (url.toLowerCase().contains(UrlRules.decodeRule(hostRule).toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSupportedPageUrl(String url) {
        return UrlRules.matchesRemoteRule(url);
    }

    public static boolean isSupportedMediaUrl(String url) {
        String path = getPath(url);
        // Only the path is tested, so "/clip.MP4?sig=1" passes, while "/about?file=clip.mp4" fails
        // because its query is dropped.
        return path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".3gp") || path.endsWith(".mov");
    }

    public static boolean isSupportedEmbedUrl(String url) {
        return getPath(url).contains("/embed/");
    }

    public static boolean isSupportedShareUrl(String url) {
        return UrlRules.isSocialSite(url);
    }

    public static boolean isSupportedStreamUrl(String url) {
        return getPath(url).endsWith(".m3u8");
    }

    public static boolean isSupportedPostUrl(String url) {
        String path = getPath(url);
        // Matches a segment anywhere in the path, not only at its start.
        return path.contains("/post/") || path.contains("/status/");
    }

    // The URL's path in lower case, without its query; an opaque URL such as mailto: has none.
    private static String getPath(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path.toLowerCase();
    }
}
