/*
 * Binds a static native method to the md5encrypt library, which is loaded during class
 * initialization.
 */
package tk.welnemex.encrypt;

public class MD5Client {
    static {
        System.loadLibrary("md5encrypt");
    }

    public native static String MD5Encrypt(Object context, String input, String salt);
}
