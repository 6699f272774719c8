/* Stand-in for the Baidu map SDK's BitmapDescriptorFactory (the SDK is not rebuilt here). */
package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDescriptorFactory {
    /** The image in the app's assets under that name, or null when there is none. */
    public static BitmapDescriptor fromAsset(String name) {
        try (InputStream in = SDKInitializer.getContext().getAssets().open(name)) {
            return new BitmapDescriptor(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            return null;
        }
    }
}
