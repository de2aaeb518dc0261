/*
 * Checks that starting the app under Robolectric sets the static context and fills UrlRules'
 * keyword, social and remote rule lists.
 */
package videodownloader.free.downloader.com.downloaderone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import videodownloader.free.downloader.com.downloaderone.utils.UrlRules;

// Starts the app as the host does: Robolectric creates DownloadApp from the manifest.
@RunWith(RobolectricTestRunner.class)
public class DownloadAppTest {

    @Test
    public void startLoadsAllRules() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DownloadApp);
        // assertSame demands the very same instance, proving onCreate stored the application
        // itself.
        assertSame(RuntimeEnvironment.getApplication(), DownloadApp.appContext);
        assertTrue(UrlRules.keywordSites.contains("youtube.com"));
        assertTrue(UrlRules.socialSites.contains("instagram.com"));
        // A list comparison checks order as well as content, so reordering the loaded remote rules
        // fails this.
        assertEquals(Arrays.asList("vimeo.com/", "dailymotion.com/video/"), UrlRules.loadedRemoteRules);
    }
}
