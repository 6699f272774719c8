/* Stand-in for the zxing module's CaptureActivity (a camera scanner, not rebuilt here): a plain
 * screen the scan button opens; it scans nothing. */
package com.dtr.zxing.activity;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
