/*
 * Static path strings for the app's folder on external storage, worked out once when the class
 * loads, plus two image file names.
 */
package com.valvaria.carbaby.storage;

import android.os.Environment;

public class StoragePaths {
    public  static final  String rootDir= Environment.getExternalStorageDirectory().getPath()+"/carbaby/";
    public static  String  tempDir=rootDir+"/temp/";
    public static String cbbImageFile = "cbb.jpg";
    public static String carImageFile = "mycar.jpg";
}
