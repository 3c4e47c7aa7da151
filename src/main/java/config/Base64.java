package config;

/** Base64 text of raw bytes (used to send a photo inside a form field). */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
