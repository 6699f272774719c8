/* Small working replacement for Bither's NativeUtil (its libjpeg JNI library is not served): the
 * platform's JPEG encoder writes the bitmap instead. */
package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {
    /** Writes the bitmap to the path as a JPEG at the given quality; optimize (Huffman tables) has no platform twin. */
    public static void compressBitmap(Bitmap bitmap, int quality, String path, boolean optimize) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
