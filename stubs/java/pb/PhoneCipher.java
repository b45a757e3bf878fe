// Stand-in for the cipher library that AppConfig reads its encrypted "app_config" asset through.
// The app's settings stay hidden here: nothing is decoded, and decrypt yields an empty settings
// object, so every AppConfig value reads as unset (empty string, false, 0 or the code's default).
package pb;

public final class PhoneCipher {
    public static final String KEY = "";

    private PhoneCipher() {
    }

    public static String decrypt(String text, String key) {
        return "{}";
    }
}
