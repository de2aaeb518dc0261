// Stand-in for the app's decoder of its hidden rule strings. This project decodes none of them:
// decode() hands back the text's own bytes, unchanged.
package videodownloader.free.downloader.com.downloaderone.utils;

import java.io.UnsupportedEncodingException;

public class Base64Decoder {

    public static byte[] decode(String text) throws UnsupportedEncodingException {
        return text.getBytes("UTF-8");
    }
}
